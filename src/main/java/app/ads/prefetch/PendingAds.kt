package app.ads.prefetch

import app.ads2.AdView
import java.util.Collections

/** Ads whose load is under way; AdCache.addToCache takes them out. */
object PendingAds {
    val ads: MutableList<AdView> = Collections.synchronizedList(ArrayList())
}
