package app.ads2

import android.app.Activity

/**
 * One loaded full-screen ad (interstitial or rewarded video) that reports its ids, ecpm and screen
 * position and shows itself.
 */
interface AdView {
    /** Gets this ad's show, click, close and reward events; set just before show. */
    var listener: AdEventListener?
    /** The ad-unit (code) id it was loaded with. */
    val showId: String
    val ecpm: Double
    val requestId: String
    val adType: AdType
    /** The screen slot it is shown for, logged as ocode. */
    val position: Int?
    val isValid: Boolean
    val showSlotId: String
    /** The records' placementid: the ad-unit id. */
    val placementId: String get() = showId
    /** The records' adsourceid: the slot that served the ad. */
    val adSourceId: String get() = showSlotId

    fun updatePosition(position: Int)
    fun show(activity: Activity)

    /** Hands the events to the given screen when it listens to ads; null detaches. */
    fun attach(activity: Activity?) {
        listener = activity as? AdEventListener
    }
}
