/*
 * Runs the app's ad flow under Robolectric. initsdk fills the shared ad cache, screens built with
 * buildActivity show interstitials, reward videos or feed ads, and each test checks the views
 * shown, the activities started and the records GlobalApi logs. The helpers poll the main looper,
 * count cache entries under the prefetcher's lock, and pull the type=B codes and seq numbers out
 * of logged records. clearAdState resets the shared state before every test.
 */
package app.ads2

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.prefetch.AdPrefetcher
import app.ads.prefetch.PendingAds
import com.belvoro.mfjx.ui.activities.GongShiActivity
import com.belvoro.mfjx.ui.activities.HandsInputActivity
import com.belvoro.mfjx.ui.activities.MainActivityNew
import com.belvoro.mfjx.ui.activities.ProgramListActivity
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.valsazo.http.base.tool.lib_hlyj_base.ProductEnvConstance
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import prefs.AppPrefsHolder

@RunWith(RobolectricTestRunner::class)
class AdJobsTest {

    /**
     * The cache, counts, pending list and id lists live in objects that outlast a single test, so
     * each test empties them first. Logs are cleared so that records() sees only this test's
     * records.
     */
    @Before
    fun clearAdState() {
        TTAdSdk.reset()
        synchronized(AdPrefetcher.cacheLock) {
            AdPrefetcher.cacheLock.cache.clear()
            AdPrefetcher.cacheLock.counts.clear()
        }
        PendingAds.ads.clear()
        AdCache.ids = listOf()
        AdCache.rewardIds = listOf()
        ShadowLog.clear()
    }

    /** Runs the main looper until cond holds; the fills run on background coroutines. */
    private fun waitFor(cond: () -> Boolean) {
        // Up to 300 rounds of 10 ms, about 3 s in all. Each round idles the main looper so that
        // callbacks posted by the background fills run.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * Counts under the prefetcher's own lock, because fills add entries from other threads.
     */
    private fun cached(type: AdType) = synchronized(AdPrefetcher.cacheLock) { AdPrefetcher.cacheLock.cache.count { it.adType == type } }

    /** The stand-in's full-screen placeholder over the activity's content, if shown. */
    private fun placeholder(activity: Activity): View? {
        val content: ViewGroup = activity.findViewById(android.R.id.content)
        // Only direct children of the content view are checked.
        return (0 until content.childCount).map { content.getChildAt(it) }
            .firstOrNull { it is TextView && it.text.startsWith("广告") }
    }

    /** The records sent through GlobalApi.sendLog, as logged there. */
    private fun records(): List<String> =
        ShadowLog.getLogsForTag("GlobalApi").map { it.msg }.filter { it.contains("logSend logParams") }

    /**
     * Collects every B code from every record; for example, a record containing "type=B0102" gives
     * "B0102".
     */
    private fun types() = records().flatMap { Regex("type=(B\\d+)").findAll(it).map { m -> m.groupValues[1] }.toList() }

    private fun initAds(keepInterstitials: Boolean = true) {
        // initsdk needs an activity, so a bare one serves as host.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProductEnvConstance.initsdk(host, null)
        // Clears the interstitial ids after init, so only the reward video has to arrive before
        // the wait ends.
        if (!keepInterstitials) AdCache.ids = listOf()
        waitFor { cached(AdType.reward_video) == 1 && (!keepInterstitials || cached(AdType.interstitial) == 1) }
    }

    @Test
    fun afterInitTheScreensInterstitialShowsAndCloses() {
        initAds()
        val screen = Robolectric.buildActivity(HandsInputActivity::class.java).setup().get()
        waitFor { placeholder(screen) != null }
        waitFor { "B0102" in types() }
        // The show record for this screen carries ocode=6.
        assertTrue(records().any { it.contains("type=B0102") && it.contains("ocode=6") })

        placeholder(screen)!!.performClick()
        waitFor { "B0106" in types() }
        assertNull(placeholder(screen))
        // the shown ad is replaced in the cache
        waitFor { cached(AdType.interstitial) == 1 }
        assertTrue(types().containsAll(listOf("B0101", "B0104", "B0102", "B0106")))
    }

    @Test
    fun homeRewardVideoClosesThenOpensItsScreen() {
        // In app mode 1, the home entry card first plays a reward video and opens its screen only
        // after the ad closes.
        initAds(keepInterstitials = false)
        AppPrefsHolder.getInstance().setAppMode("1")
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        val fragment = main.homeFragment!!
        fragment.binding!!.entryCard.performClick()
        assertEquals("还原魔方", fragment.pendingAdTag)
        waitFor { placeholder(main) != null }
        // No activity starts while the ad is on screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        placeholder(main)!!.performClick()
        waitFor { "B0106" in types() }
        assertTrue("B0107" in types())
        assertEquals(
            HandsInputActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun withNoFillTheScreensFallbackRuns() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProductEnvConstance.initsdk(host, null)
        AdCache.ids = listOf()
        AdCache.rewardIds = listOf("")
        AppPrefsHolder.getInstance().setAppMode("1")
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        main.homeFragment!!.binding!!.entryCard.performClick()

        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(
            HandsInputActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className
        )
        assertNull(placeholder(main))
        // the refill's empty id gets no fill, so nothing is cached or shown
        waitFor { PendingAds.ads.isNotEmpty() }
        // One more idle runs the callbacks still queued before the cache is counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, cached(AdType.reward_video))
        assertTrue(records().none { it.contains("type=B0102") && it.contains("adformat=reward_video") })
        // an ad that never loaded is not valid, and its last failed retry is reported
        assertTrue(PendingAds.ads.none { it.isValid })
        // B0105 records the failed load, along with its no-fill message.
        waitFor { "B0105" in types() }
        assertTrue(records().any { it.contains("type=B0105") && it.contains("no fill") })
    }

    @Test
    fun withoutAnInterstitialGongShiFallsBackToItsFeedAd() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProductEnvConstance.initsdk(host, null)
        // With only an empty interstitial id, GongShiActivity shows its feed ad in frameContainer
        // instead.
        AdCache.ids = listOf("")
        val screen = Robolectric.buildActivity(GongShiActivity::class.java).setup().get()
        val container = screen.viewBinding.frameContainer
        waitFor { container.childCount == 1 }
        assertEquals("广告 YOUR_FEED_AD_ID", (container.getChildAt(0) as TextView).text.toString())
        assertNull(placeholder(screen))
    }

    @Test
    fun feedAdFillsTheScreensAdContainer() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProductEnvConstance.initsdk(host, null)
        // ProgramListActivity fills adContainer with a native ad, whose show record carries
        // ocode=20.
        val screen = Robolectric.buildActivity(ProgramListActivity::class.java).setup().get()
        val container = screen.viewBinding.adContainer
        waitFor { container.childCount == 1 }
        assertTrue((container.getChildAt(0) as TextView).text.startsWith("广告"))
        waitFor { "B0102" in types() }
        assertTrue(records().any { it.contains("type=B0102") && it.contains("adformat=native") && it.contains("ocode=20") })
        assertTrue(types().containsAll(listOf("B0101", "B0104")))
    }

    @Test
    fun fillsShareOneSweepLoopAndSeqKeepsCounting() {
        initAds()
        // the fills started by init already run the sweep loop, so another one returns at once
        runBlocking { withTimeout(1000) { AdPrefetcher.prefetchLoop() } }

        // Collects every seq value from the records; requiring at least two and no duplicates
        // checks that the counter never repeats across fills.
        val seqs = records().flatMap { Regex("seq=(\\d+)").findAll(it).map { m -> m.groupValues[1].toInt() }.toList() }
        assertTrue(seqs.size >= 2)
        assertEquals(seqs.size, seqs.toSet().size)
        // A load listener stays registered on AdController after the fills.
        assertNotNull(AdController.loadListener)
    }
}
