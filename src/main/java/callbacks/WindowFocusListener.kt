package callbacks

import android.app.Activity
import android.util.Log
import android.view.ViewTreeObserver
import com.belvoro.mfjx.MyApplication

/**
 * Watches the window focus of a resumed activity. MyApplication adds one on every resume, so it
 * removes itself once its activity is finishing.
 */
class WindowFocusListener(private val activity: Activity, private val app: MyApplication) :
    ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        Log.d("WindowFocus", "${activity.javaClass.simpleName} focus=$hasFocus background=${app.isInBackground}")
        if (activity.isFinishing) {
            activity.window.decorView.rootView.viewTreeObserver.removeOnWindowFocusChangeListener(this)
        }
    }
}
