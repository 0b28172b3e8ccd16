/*
 * Checks that values written through AppPrefsHolder and MMKVUtils are read back by new instances,
 * and that app mode "0" keeps MyApplication from counting started activities.
 */
package prefs

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.belvoro.mfjx.MyApplication
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPrefsHolderTest {
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()

    @Test
    fun valuesSurviveNewHolderAndMmkvInstances() {
        AppPrefsHolder.getPrefs().put("is_used_tab1", true)
        AppPrefsHolder.getInstance().setAppMode("2")
        MMKVUtils.saveObject("initSwitchResultBean", GetadswitchResultBean(adSwitch = "1", natureAdSwitch = "0"))

        // A new holder on the same application must read the stored values, so they cannot live
        // only in the singleton.
        val fresh = AppPrefsHolder(app)
        assertTrue(fresh.getBoolean("is_used_tab1"))
        assertEquals("2", fresh.prefs.getString("app_process", ""))
        // The saved object must come back with the natureAdSwitch "0" it was saved with.
        assertEquals("0", MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)?.natureAdSwitch)
    }

    @Test
    fun appModeZeroStopsTheApplicationCountingStarts() {
        // The activity is only built, not started; onActivityStarted is called by hand below.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        AppPrefsHolder.getInstance().setAppMode("0")
        // With mode "0", the call leaves activityCount at 0; after mode "1", the same call raises
        // it to 1.
        app.onActivityStarted(activity)
        assertEquals(0, app.activityCount)

        AppPrefsHolder.getInstance().setAppMode("1")
        app.onActivityStarted(activity)
        assertEquals(1, app.activityCount)
    }
}
