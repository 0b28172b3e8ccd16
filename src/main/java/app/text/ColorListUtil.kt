package app.text

object ColorListUtil {
    /** An event name from the "track_list" config as it is tracked: without surrounding blanks. */
    @JvmStatic
    fun normalize(name: String): String = name.trim()
}
