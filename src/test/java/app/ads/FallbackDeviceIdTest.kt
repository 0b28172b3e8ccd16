package app.ads

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.deviceid.DeviceIds
import app.runtime.GuidFiles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FallbackDeviceIdTest {
    @Test
    fun generatedIdIsStoredOnceAndSurvivesARestart() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(app.contentResolver, "android_id", "")
        val guidPrefs = app.getSharedPreferences("GUID", Context.MODE_PRIVATE)

        AdEventHandler(app, 18).onOAIDGetError(null)
        val id = guidPrefs.getString("uuid", "")!!
        assertTrue(id.isNotEmpty())
        assertEquals(id, GuidFiles.locate(app)!!.readText())
        assertEquals(id, DeviceIds.current.oaid)

        // A new handler (the next start) finds the stored id and keeps it; an empty OAID falls back too.
        AdEventHandler(app, 18).onOAIDGetComplete("")
        assertEquals(id, guidPrefs.getString("uuid", ""))
        assertEquals(id, GuidFiles.locate(app)!!.readText())

        // A device with an android_id goes by it.
        Settings.Secure.putString(app.contentResolver, "android_id", "a1b2c3")
        AdEventHandler(app, 18).onOAIDGetError(null)
        assertEquals("a1b2c3", DeviceIds.current.oaid)
    }
}
