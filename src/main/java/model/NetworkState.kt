package model

/** One row of the world-records table. */
class NetworkState(val rank: String, val name: String, val time: String, val country: String)
