package app.ads.overlay

import androidx.fragment.app.FragmentActivity
import app.ads2.AdEventListener
import app.ads2.AdView

class AdShowHandler(
    private val listener: AdEventListener?,
    private val activity: FragmentActivity,
    private val fallbackAction: AdShowCallback,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * A non-null AdView gets the listener before show() so that callbacks from showing reach it. A
     * null AdView runs the screen's fallback instead.
     */
    override fun invoke(ad: Any?) {
        val adView = ad as AdView?
        when (mode) {
            0 -> {
                if (adView != null) {
                    adView.listener = listener
                    adView.show(activity)
                } else fallbackAction.onAdFailed()
            }

            else -> {
                if (adView != null) {
                    adView.listener = listener
                    adView.show(activity)
                } else fallbackAction.onAdFailed()
            }
        }
    }
}
