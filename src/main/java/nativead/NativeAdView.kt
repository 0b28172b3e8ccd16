package nativead

import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData

/** Holds one self-rendered GDT ad shown in a dialog; HeightListener binds its video once laid out. */
class NativeAdView(@JvmField val mediaView: MediaView, @JvmField val mediaListener: NativeADMediaListener) {
    @JvmField
    var nativeAdData: NativeUnifiedADData? = null
    @JvmField
    var videoOption: VideoOption? = null
}
