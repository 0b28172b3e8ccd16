package app.pattern

import android.util.Log
import rubik.state.ColorTracker

/** The palette's state is the shared ColorTracker (its colorList and selectedIndex); also a debug log and a coroutine starter. */
object PatternRepository {
    @JvmStatic
    fun getInstance(): ColorTracker = ColorTracker.instance

    @JvmStatic
    fun log(message: String) {
        Log.d("PatternRepository", message)
    }

    /** Runs a suspending block (a function of receiver and completion) at once; gives its result or the suspension marker. */
    @JvmStatic
    fun startScoped(completion: Any, receiver: Any?, block: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        return (block as (Any?, Any?) -> Any?).invoke(receiver, completion)
    }
}
