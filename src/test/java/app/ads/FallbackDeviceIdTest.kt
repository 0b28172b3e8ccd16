package app.ads

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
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

        // A new handler (the next start) finds the stored id and keeps it; an empty OAID falls back too.
        AdEventHandler(app, 18).onOAIDGetComplete("")
        assertEquals(id, guidPrefs.getString("uuid", ""))
        assertEquals(id, GuidFiles.locate(app)!!.readText())
    }
}
