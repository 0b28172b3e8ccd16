package com.hnyyac.ad.mds.ben

/** The ad SDK settings initsdk starts from: the debug flag and the GroMore app id. */
class Cfs(val debug: Boolean, val gromoreppId: String)
