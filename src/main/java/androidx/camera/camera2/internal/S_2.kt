package androidx.camera.camera2.internal

/** The project's string helper (not an androidx class): appends s and c and returns the text. */
object S_2 {
    @JvmStatic
    fun m(sb: StringBuilder, s: String, c: Char): String = sb.append(s).append(c).toString()
}
