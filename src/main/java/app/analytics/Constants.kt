package app.analytics

object Constants {
    /** Names a custom event or property may not take: the fields the event record itself uses. */
    @JvmField
    val BLACK_EVENT_LIST: Array<String> = arrayOf("id", "ts", "du", "ds", "pn", "__t", "__i", "_\$sp", "\$st_fl")
}
