/*
 * Lets a plain function act as a LiveData Observer: each value given to onChanged goes straight to
 * callback, and the callback's return value is dropped. Through FunctionAdapter, two adapters that
 * wrap equal functions compare equal and hash alike, whatever their mode.
 */
package app.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function callback to the LiveData `Observer` API. Equality and
 * hash code follow the wrapped function.
 */
class LiveDataObserverAdapter(
    private val mode: Int,
    private val callback: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {


    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
     * instances of this class.
     */
    override fun equals(other: Any?): Boolean {
        return when (mode) {
            0 -> other is Observer<*> && other is FunctionAdapter && (this.callback == other.getFunctionDelegate())
            else -> other is Observer<*> && other is FunctionAdapter && this.callback == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (mode) {
            0 -> callback
            else -> callback
        }
    }

    override fun hashCode(): Int {
        return when (mode) {
            0 -> callback.hashCode()
            else -> callback.hashCode()
        }
    }

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                callback.invoke(value)
            }

            else -> {
                callback.invoke(value)
            }
        }
    }
}
