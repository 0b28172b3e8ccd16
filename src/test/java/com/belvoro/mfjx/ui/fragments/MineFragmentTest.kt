/*
 * Drives the mine tab of MainActivityNew under Robolectric, checks what each of its rows does,
 * then checks the submit rules of FeedbackActivity. mine() builds the main activity, clicks the
 * tab and idles the main looper before it reads mineFragment. The first test clicks the rows in
 * turn and reads each launch from the application's shadow right after its click, so the launches
 * are checked in click order. The second test builds FeedbackActivity on its own and follows the
 * submit button's enabled state as the two fields change.
 */
package com.belvoro.mfjx.ui.fragments

import android.webkit.WebSettings
import android.content.ClipboardManager
import android.os.Looper
import android.content.Context
import com.alledex.base.common.CommonWebActivity
import com.belvoro.mfjx.R
import com.belvoro.mfjx.ui.activities.FeedbackActivity
import com.belvoro.mfjx.ui.activities.MainActivityNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    private fun mine(): MineFragment {
        val activity = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        activity.viewBinding.mineTab.performClick()
        // Idling the main looper runs the work the tab click posted, so the fragment is in place
        // before mineFragment is read; a null there fails the test at the !!.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.mineFragment!!
    }

    @Test
    fun rowsCopyOpenFeedbackAgreementsAndShowVersion() {
        val fragment = mine()
        val b = fragment.binding!!
        val app = RuntimeEnvironment.getApplication()
        // The application's shadow keeps the intents it was asked to start, and each
        // nextStartedActivity call takes the oldest one off, so every click below is read back in
        // order.
        val started = shadowOf(app)

        b.firstOptionItem.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is read from the first item of the clipboard's primary clip, and the
        // latest toast must confirm the copy.
        assertEquals("10000000", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制QQ号", ShadowToast.getTextOfLatestToast())

        b.secondOptionItem.performClick()
        assertEquals(FeedbackActivity::class.java.name, started.nextStartedActivity.component!!.className)

        // Both legal rows open CommonWebActivity and differ only in their extras, so one loop
        // checks both; each intent is then given to a real CommonWebActivity to see that its
        // WebView loads the URL the intent carries.
        for (row in listOf(b.agreementItem, b.policyItem)) {
            row.performClick()
            val intent = started.nextStartedActivity
            assertEquals(CommonWebActivity::class.java.name, intent.component!!.className)
            assertTrue(intent.getStringExtra("web_title")!!.isNotEmpty())
            assertTrue(intent.getStringExtra("web_url")!!.startsWith("https://"))
            val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
            assertEquals(intent.getStringExtra("web_url"), shadowOf(web.binding.webView).lastLoadedUrl)
            // a secure page loads no plain-http scripts or images
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.binding.webView.settings.mixedContentMode)
        }
        // The expected version is read from the package manager at run time, not written in the
        // test.
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, b.versionText.text.toString())
    }

    @Test
    fun feedbackSubmitNeedsBothFieldsThenClearsAndCloses() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val b = activity.viewBinding
        b.titleEdit.setText("标题")
        // Submit stays disabled while either field is empty: a title alone leaves it off, both
        // fields turn it on, and clearing the title turns it off again.
        assertFalse(b.submitButton.isEnabled)
        b.contentEdit.setText("内容")
        assertTrue(b.submitButton.isEnabled)
        b.titleEdit.setText("")
        assertFalse(b.submitButton.isEnabled)
        // The title is filled again so that the click below submits.
        b.titleEdit.setText("标题")

        b.submitButton.performClick()
        assertEquals("", b.titleEdit.text.toString())
        assertEquals("", b.contentEdit.text.toString())
        assertEquals(activity.getString(R.string.general_success), ShadowToast.getTextOfLatestToast())
        // A successful submit empties both fields, shows the general_success toast and finishes
        // the activity.
        assertTrue(activity.isFinishing)
    }
}
