/*
 * Runs the launcher activity under Robolectric and pumps the main looper until the start flow
 * opens the next activity, then opens that screen and records what it shows. The loop has to
 * accept the agreement dialog as soon as it appears, because the flow waits on it. BackendServer,
 * started in @BeforeClass, must be up before the flow asks it for its settings.
 */
package com.belvoro.mfjx

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.belvoro.mfjx.ui.activities.MainActivityNew
import guide.dialog.AgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Starts the app as a device would: the manifest's launcher activity, through MyApplication, with the backend
 * stand-in, on to the main screen (a person's taps on the agreement dialog included). It prints the main screen's
 * visible texts (also target/app-start.txt) and saves target/app-start.png; build/start.sh runs it as the start command
 * (with -Drobolectric.graphicsMode=NATIVE where Robolectric has native graphics, so that the picture shows the screen).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.ensureStarted()
        }
    }

    @Test
    fun launcherRunsTheStartFlowToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("no launcher activity in the manifest", launch)
        // The splash class comes from the manifest's launcher intent rather than a fixed class,
        // and the activity is built with that same intent.
        val splashClass = Class.forName(launch!!.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(splashClass, launch).setup().get()

        var next: Intent? = null
        var agreementTitle: String? = null
        // Polls for up to 60 s. Each pass advances the main looper by 100 ms and sleeps 20 ms so
        // that work on other threads can post back.
        val deadline = System.currentTimeMillis() + 60_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog is AgreementDialog && dialog.isShowing) {
                agreementTitle = dialog.titleText.text.toString()
                // The agreements row is clicked before the agree button; the title is kept for the
                // check after the loop.
                dialog.findViewById<View>(R.id.layout_agreements).performClick()
                dialog.findViewById<View>(R.id.btn_agree).performClick()
            }
            // nextStartedActivity removes the intent it returns from the shadow's queue, so it is
            // read once per pass and kept in next.
            next = shadowOf(splash).nextStartedActivity
            Thread.sleep(20)
        }
        assertNotNull("the start flow did not open the main screen", next)
        assertEquals(MainActivityNew::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        // The backend stand-in's switches (mode 0: privacy dialog) and its privacyId reached the screen
        assertEquals("您好(0001)", agreementTitle)

        val main = Robolectric.buildActivity(MainActivityNew::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = main.window.decorView
        val texts = visibleTexts(root)
        val report = "main screen (${main.javaClass.simpleName}) shows:\n" + texts.joinToString("\n") { "  $it" }
        println(report)
        File("target").mkdirs()
        File("target/app-start.txt").writeText(report + "\n")
        // The decor view must already be laid out here, because a bitmap needs a width and a
        // height above zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val tabs = (main as MainActivityNew).viewBinding.let { listOf(it.homeText, it.timeText, it.mineText) }
        // Each tab label must be among the visible texts, and at least one more text must be
        // shown, which the test takes as content on the home tab.
        assertTrue(texts.toString(), texts.containsAll(tabs.map { it.text.toString() }))
        assertTrue("the home tab shows no content: $texts", texts.size > tabs.size)
    }

    /**
     * Walks the view tree depth-first in child order. A view that isn't shown drops its whole
     * subtree, and only TextViews with non-blank text, buttons included, add an entry.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
