package app.ks

import com.kwad.sdk.api.KsNativeAd

/** A Kuaishou feed ad served through the mediation layer. */
class KsFeedAd {
    var nativeAd: KsNativeAd? = null
}
