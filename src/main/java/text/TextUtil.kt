package text

object TextUtil {
    /** prefix followed by n, e.g. "方案1". */
    @JvmStatic
    fun appendNumber(n: Int, prefix: String): String = prefix + n
}
