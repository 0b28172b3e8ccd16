/*
 * Exercises EventLogUtil against BackendServer. A recorded event is stored as one database row,
 * and UploadUtil.sendStored sends it and empties the table. Refused calls return a JSON object
 * whose exception field holds a code. The @Before method starts the server and stores the
 * agreement flag before each test.
 */
package app.stats

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.gate.DatabaseHelperProvider
import app.prefs.PrefsUtil
import app.upload.UploadUtil
import backend.BackendServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventLogUtilTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun agreed() {
        BackendServer.ensureStarted()
        PrefsUtil.getPreferences(app).edit().putBoolean("is_agreement", true).commit()
    }

    @Test
    fun storedRowIsUploadedToTheBackendAndCleared() {
        val marker = "stored-" + System.nanoTime()
        val body = JSONObject().put("analytics", JSONObject().put("ekv", org.json.JSONArray().put(JSONObject().put("id", marker))))
        EventLogUtil.recordEvent(app, JSONObject().put("app", "cube"), body, "unify_logs", "a", "9.8.4")
        // The count of 1 relies on the table being empty when the test starts.
        assertEquals(1L, DatabaseHelperProvider.getInstance(app).storedCount())

        UploadUtil.sendStored(app)

        assertEquals(0L, DatabaseHelperProvider.getInstance(app).storedCount())
        val line = BackendServer.recordFile().readLines().last { marker in it }
        assertTrue(line, line.startsWith("analytics tag=unify_logs"))
    }

    @Test
    fun refusalsComeBackAsCodes() {
        val header = JSONObject()
        // An empty tag gives 121, a body of about 2.1 million characters gives 113, and without
        // the agreement flag the call gives 120 and stores no row.
        assertEquals(121, EventLogUtil.dispatchLog(app, header, JSONObject(), "", "a", "1").getInt("exception"))
        val huge = JSONObject().put("blob", "x".repeat(2_100_000))
        assertEquals(113, EventLogUtil.uploadHeartbeat(app, huge).getInt("exception"))
        // The serial preference reads 2 after these refused calls, against the default of 1 passed
        // to getInt.
        assertEquals(2, PrefsUtil.getPreferences(app).getInt("serial", 1))

        PrefsUtil.getPreferences(app).edit().putBoolean("is_agreement", false).commit()
        assertEquals(120, EventLogUtil.dispatchLog(app, header, JSONObject(), "unify_logs", "a", "1").getInt("exception"))
        assertEquals(0L, DatabaseHelperProvider.getInstance(app).storedCount())
    }
}
