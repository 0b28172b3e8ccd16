package app.gate

import app.ads2.AdType
import app.ads2.AdView

/**
 * Two roles under one name: the function guide dialog's holder (kind, dialog, the fragment that
 * opened it) and the ad cache store (AdPrefetcher.cacheLock) with a count per ad type.
 */
class DialogCallback(@JvmField val kind: Int = 0, @JvmField val dialog: Any? = null, @JvmField val fragment: Any? = null) {
    val cache: MutableList<AdView> = ArrayList()
    val counts: MutableMap<AdType, Int> = HashMap()

    /** Called after an ad left the cache: its type's count goes down by one, never below zero. */
    fun onRemoved(adView: AdView) {
        val count = counts[adView.adType] ?: 0
        counts[adView.adType] = maxOf(0, count - 1)
    }
}
