package app.ads2

/** Lifecycle events of one full-screen ad: the screens and the log listener implement it. */
interface AdEventListener {
    fun onTrigger(adView: AdView?)
    fun onLoad(adView: AdView)
    fun onLoadError(adView: AdView)
    /** The reward was granted. */
    fun onSuccess(adView: AdView)
    fun onAdShow(adView: AdView)
    fun onAdClick(adView: AdView)
    fun onAdClose(adView: AdView)
    fun onSkipped()
    fun onNoAd() {}
    fun onTimeOut() {}
    fun onError(msg: String) {}
}
