package debug

/** Debug switches, off in the app, and the cached screen width (0 until read). */
object DebugConfig {
    var enabled = false
    var logEnabled = false
    var screenWidth = 0
}
