package app.ads.overlay

/** What a screen does instead when no ad came for it (AdShowHandler got null). */
interface AdShowCallback {
    fun onAdFailed()
}
