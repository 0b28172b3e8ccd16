/*
 * Runs the cold start from SplashActivity against BackendServer, whose answers are picked by the
 * system properties backend.mode and backend.natureAdSwitch. Each test sets these before launch,
 * and @After clears them. Results are read from the app_process preference, the intent started
 * when the splash finishes, and the lines the server appends to its record file. The hot splash
 * tests instead stop and restart a plain Activity and adjust MyApplication's lastStopTime to
 * decide whether HotSplashActivity is started. Splash ads are waited for in the container, then
 * clicked to skip, with the looper idled so the delayed close can run.
 */
package com.belvoro.mfjx.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.belvoro.mfjx.MyApplication
import com.belvoro.mfjx.R
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.valsazo.http.base.tool.lib_hlyj_base.ProductEnvConstance
import guide.dialog.AgreementDialog
import guide.dialog.ButtonGuideDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.belvoro.mfjx.waitFor
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefsHolder
import java.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import splash.loadBothAds

/** Cold start from SplashActivity against the backend stand-in, and the hot splash on return. */
@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {

    @Before
    fun startBackend() {
        // The server is started, or reused if already running, before each test.
        BackendServer.ensureStarted()
        // a new process: the ad SDK is not started until the start flow starts it
        TTAdSdk.reset()
    }

    @After
    fun resetSettings() {
        // Clearing both properties keeps one test's backend answers from leaking into the next.
        System.clearProperty("backend.mode")
        System.clearProperty("backend.natureAdSwitch")
    }

    /**
     * Returns an empty list when the record file does not exist yet, so a count taken before the
     * first write is 0.
     */
    private fun records() = BackendServer.recordFile().takeIf { it.exists() }?.readLines() ?: emptyList()

    private fun launchSplash(mode: String): SplashActivity {
        // The mode is set before setup runs, so it is already in place when the splash begins its
        // start flow.
        System.setProperty("backend.mode", mode)
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    private fun agreementDialog(): AgreementDialog {
        // The dialog can appear after setup returns, so the test waits for it instead of reading
        // it at once.
        waitFor("the agreement dialog") { ShadowDialog.getLatestDialog() is AgreementDialog }
        return ShadowDialog.getLatestDialog() as AgreementDialog
    }

    private fun assertOpened(from: Activity, screen: Class<*>): Intent {
        // isFinishing is taken as the sign that the splash has moved on; the started intent is
        // then read once and its target checked.
        waitFor("${screen.simpleName} to open") { from.isFinishing }
        return shadowOf(from).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }
    }

    /** Opens the main screen and its Mine tab, whose feed ad loads on every visit. */
    private fun openMain(intent: Intent): MainActivityNew {
        // Built with the splash's intent, so the main screen receives what the splash passed
        // along.
        val main = Robolectric.buildActivity(MainActivityNew::class.java, intent).setup().get()
        main.viewBinding.mineTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** Waits for the stand-in splash ad in the container, taps it (skip) and lets the close run. */
    private fun skipSplashAd(container: FrameLayout) {
        waitFor("the splash ad") { container.childCount > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        container.getChildAt(0).performClick()
        // The 400 ms idle lets the close that the click schedules run on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun agreeingInModeZeroOpensMainAfterItsDelay() {
        val splash = launchSplash("0")
        val dialog = agreementDialog()
        assertEquals("您好(0001)", dialog.titleText.text.toString())

        // Agreeing dismisses the dialog at once. The splash is still open after 1500 ms and has
        // opened main after 2100 ms, which brackets its delay.
        dialog.checkLayout.performClick()
        assertFalse(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(splash.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val main = openMain(assertOpened(splash, MainActivityNew::class.java))
        assertTrue(AppPrefsHolder.getInstance().getBoolean("is_agreement"))
        // no ads in mode 0: the home and Mine feed ads get no fill from the unstarted SDK
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, main.homeFragment!!.binding!!.adContainer.childCount)
        assertEquals(0, main.mineFragment!!.binding!!.adContainer.childCount)
    }

    @Test
    fun decliningClosesTheApp() {
        val splash = launchSplash("0")
        // Declining finishes the splash without starting any screen.
        agreementDialog().disagreeButton.performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun modeOneShowsTheSplashAdAndLogsItsEvents() {
        // Lines already in the record file are counted first, so only lines added during this test
        // are searched.
        val before = records().size
        val splash = launchSplash("1")
        skipSplashAd(splash.viewBinding.adContainer)
        val main = openMain(assertOpened(splash, MainActivityNew::class.java))
        // app_process holds the mode the backend returned, here "1".
        assertEquals("1", AppPrefsHolder.getInstance().prefs.getString("app_process", ""))
        waitFor("the Mine tab's feed ad") { main.mineFragment!!.binding!!.adContainer.childCount == 1 }
        waitFor("the B0101/B0102/B0106 records") {
            // Only lines starting with "log " count, and each event code must appear in double
            // quotes.
            val logs = records().drop(before).filter { it.startsWith("log ") }.joinToString()
            listOf("B0101", "B0102", "B0106").all { logs.contains("\"$it\"") }
        }
    }

    @Test
    fun modeTwoAsksFirstThenNatureAdSwitchPicksTheSplashAd() {
        // In mode 2 the agreement dialog comes first. With natureAdSwitch "1" a splash ad follows
        // and app_process becomes "2"; the next test sets "0" and gets no ad and "0".
        System.setProperty("backend.natureAdSwitch", "1")
        val splash = launchSplash("2")
        agreementDialog().checkLayout.performClick()
        skipSplashAd(splash.viewBinding.adContainer)
        assertOpened(splash, MainActivityNew::class.java)
        assertEquals("2", AppPrefsHolder.getInstance().prefs.getString("app_process", ""))
    }

    @Test
    fun modeTwoWithNatureAdSwitchZeroGoesStraightToMain() {
        System.setProperty("backend.natureAdSwitch", "0")
        val splash = launchSplash("2")
        agreementDialog().checkLayout.performClick()
        assertOpened(splash, MainActivityNew::class.java)
        assertEquals(0, splash.viewBinding.adContainer.childCount)
        assertEquals("0", AppPrefsHolder.getInstance().prefs.getString("app_process", ""))
    }

    @Test
    fun aFailedSwitchRequestStillLeavesForMain() {
        // The test expects mode "9" to make the switch request fail; main still opens, and
        // app_process is "0" with no dialog.
        val splash = launchSplash("9")
        assertOpened(splash, MainActivityNew::class.java)
        assertEquals("0", AppPrefsHolder.getInstance().prefs.getString("app_process", ""))
    }

    @Test
    fun offlineShowsTheNetworkDialogWhoseButtonClosesTheApp() {
        System.setProperty("backend.mode", "1")
        // Only create runs here, so the active network can be cleared on both the activity's and
        // the application's ConnectivityManager before start and resume.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        val splash = controller.get()
        for (context in listOf<Context>(splash, splash.application)) {
            shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        }
        controller.start().resume().visible()
        waitFor("the offline dialog") { ShadowDialog.getLatestDialog() is ButtonGuideDialog }
        val dialog = ShadowDialog.getLatestDialog() as ButtonGuideDialog
        // Offline, app_process stays empty because no value is written.
        assertEquals("", AppPrefsHolder.getInstance().prefs.getString("app_process", ""))

        dialog.findViewById<Button>(R.id.btn_close).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun returnFromBackgroundShowsTheHotSplashThenTheScreenLeft() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        AppPrefsHolder.getInstance().setAppMode("1")
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        ProductEnvConstance.initsdk(screen.get())
        // quickReturnShowsNoHotSplash repeats these steps without the 2000 ms shift to
        // lastStopTime, so that shift alone decides whether the hot splash is started.
        app.isSplashPending = false
        screen.pause().stop()
        // Moving the stop time 2000 ms back makes the time in the background look that much
        // longer.
        app.lastStopTime -= 2000
        screen.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()

        val hotIntent = shadowOf(screen.get()).nextStartedActivity
        assertEquals(HotSplashActivity::class.java.name, hotIntent.component!!.className)
        val hot = Robolectric.buildActivity(HotSplashActivity::class.java, hotIntent).setup().get()
        skipSplashAd(hot.viewBinding.splashContainer)

        val next = shadowOf(hot).nextStartedActivity
        assertEquals(Activity::class.java.name, next.component!!.className)
        // The hot splash returns to the screen that was left, using FLAG_ACTIVITY_CLEAR_TOP, and
        // finishes itself.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(hot.isFinishing)
    }

    @Test
    fun whenTheFirstSplashLoadFailsTheOtherAdShows() {
        ProductEnvConstance.initsdk(Robolectric.buildActivity(Activity::class.java).setup().get())
        shadowOf(Looper.getMainLooper()).idle()
        val hot = Robolectric.buildActivity(HotSplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val splash = hot.splashAd
        // Before the race, the splash holder carries the main ad's label.
        assertEquals("主广告", splash.name)

        // the main ad's load fails first, the backup's succeeds
        splash.mainAd = null
        // The first deferred completes false (main load failed) and the second true, so
        // loadBothAds switches the holder to the backup ad's label.
        runBlocking { loadBothAds(splash, CompletableDeferred(false), CompletableDeferred(true)) }
        assertEquals("备用广告", splash.name)
    }

    @Test
    fun quickReturnShowsNoHotSplash() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        AppPrefsHolder.getInstance().setAppMode("1")
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        app.isSplashPending = false
        // Stop and restart follow at once, so no hot splash intent is recorded.
        screen.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(screen.get()).nextStartedActivity)
    }
}
