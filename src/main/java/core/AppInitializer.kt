package core

import java.util.Locale

object AppInitializer {
    /** A solve time for the LCD display: mm:ss.cc (minutes, seconds, hundredths). */
    @JvmStatic
    fun formatTime(ms: Long): String {
        val minutes = ms / 60000
        val seconds = ms / 1000 % 60
        val hundredths = ms % 1000 / 10
        return String.format(Locale.US, "%02d:%02d.%02d", minutes, seconds, hundredths)
    }
}
