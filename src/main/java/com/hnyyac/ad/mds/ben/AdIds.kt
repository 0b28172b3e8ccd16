package com.hnyyac.ad.mds.ben

/** The asset ad_config.json: the rewarded-video (videos) and interstitial (chapins) ad-unit ids. */
class AdIds(val ids: Ids) {
    class Ids(val videos: List<String>, val chapins: List<String>)
}
