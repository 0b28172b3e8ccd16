package feed

import com.bytedance.sdk.openadsdk.TTFeedAd

/** Events of the feed (native express) ads that NewGroMoreFeedAdManager loads. */
interface FeedAdListener {
    fun onTrigger(adUnitId: String)
    fun onLoad(adUnitId: String)
    fun onAdShow(feedAd: TTFeedAd, adUnitId: String, ocode: Int)
    fun onAdClose(feedAd: TTFeedAd, adUnitId: String)
    fun onAdClick(feedAd: TTFeedAd, adUnitId: String)
    fun onSuccess()
    fun onError(message: String, adUnitId: String)
}
