package startup

import android.util.Log

/** Process-start hook of MyApplication.onCreate, run after MMKV and the app context are set. */
object AppInitializer {
    fun initialize() {
        Log.d("AppInitializer", "initialize")
    }
}
