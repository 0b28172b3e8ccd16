package model

/** One row of the world-records table. */
class WorldRecord(val rank: String, val name: String, val time: String, val country: String)
