package errors

import android.util.Log

/** Logs a throwable that the caller caught and carries on from. */
fun Throwable.report() {
    Log.w("errors", "caught", this)
}
