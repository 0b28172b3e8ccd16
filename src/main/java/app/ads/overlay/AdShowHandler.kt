package app.ads.overlay

import androidx.fragment.app.FragmentActivity
import app.ads2.AdEventListener
import app.ads2.AdView

class AdShowHandler(
    private val listener: AdEventListener,
    private val activity: FragmentActivity,
    private val fallbackAction: FallbackAction,
    private val mode: Int
) : (AdView?) -> Unit {
    /**
     * A non-null AdView gets the listener before show() so that callbacks from showing reach it. A
     * null AdView makes fallbackAction start its own load.
     */
    override fun invoke(it: AdView?) {
        when (mode) {
            0 -> {
                if (it != null) {
                    it.listener = listener
                    it.show(activity)
                } else fallbackAction.initAndLoad()
            }

            else -> {
                val listener = listener
                if (it != null) {
                    it.listener = listener
                    it.show(activity)
                } else fallbackAction.initAndLoad()
            }
        }
    }
}
