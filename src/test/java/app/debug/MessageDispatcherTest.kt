/*
 * Drives the shared message dispatcher with numeric message codes and checks the effects in shared
 * preferences, in SessionTracker and in the lines BackendServer records. Each test first starts
 * the server and stores the agreement flag. It then sends codes in the order a session needs: the
 * session-start code goes before the resume code, which settles the session id that later events
 * and the account change use. Markers built from System.nanoTime() keep one test's sent lines
 * apart from another's in the shared record file.
 */
package app.debug

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.gate.EventStore
import app.gate.SessionTracker
import app.prefs.PrefsUtil
import backend.BackendServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowApplication

@RunWith(RobolectricTestRunner::class)
class MessageDispatcherTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = PrefsUtil.getPreferences(app)

    private val dispatcher = SharedInstance.instance

    /**
     * commit() writes synchronously, so the agreement flag is in place before the store reloads;
     * the store and the tracker get the application context before that reload.
     */
    private fun agreeAndStartAgent(): EventStore {
        BackendServer.ensureStarted()
        prefs.edit().putBoolean("is_agreement", true).commit()
        EventStore.context = app
        SessionTracker.appContext = app
        return EventStore.getInstance(app).apply { reload() }
    }

    /**
     * Only lines that start with the unify_logs analytics tag count as sent events; the first one
     * holding the marker is returned, or null when none holds it.
     */
    private fun sentLine(marker: String) = BackendServer.recordFile().readLines().firstOrNull { marker in it && it.startsWith("analytics tag=unify_logs") }

    @Test
    fun sessionStartEventAndFlushKeepStateInPrefs() {
        val store = agreeAndStartAgent()

        dispatcher.handleMessage(4352, 5_000L)  // session start
        assertEquals(5_000L, prefs.getLong("session_start_time", 0))
        val sessionId = prefs.getString("session_id", null)
        assertNotNull(sessionId)
        assertTrue(SessionTracker.newSession && store.startHandled)

        dispatcher.handleMessage(4103, 5_100L)  // resume: versions seeded, new id kept in prefs
        assertFalse(SessionTracker.newSession)
        assertEquals(prefs.getString("session_id", null), SessionTracker.sessionId)

        val marker = "evt-" + System.nanoTime()
        // "__i" carries the session id the event belongs to; with -1 the event waits in the
        // agent_events preference until a flush.
        dispatcher.handleMessage(4098, JSONObject().put("id", marker).put("__i", "-1"))  // stored, not sent
        assertTrue(prefs.getString("agent_events", "")!!.contains(marker))

        dispatcher.handleMessage(4354, null)  // forced flush: sent to the backend, queue emptied
        assertEquals("[]", prefs.getString("agent_events", ""))
        assertNotNull(sentLine(marker))
    }

    @Test
    fun anEventOfAnotherProcessIsSentAtOnce() {
        agreeAndStartAgent()
        // A process name other than the package name puts the dispatcher in another process; the
        // finally block restores the name so later tests run as the main process.
        ShadowApplication.setProcessName(app.packageName + ":remote")
        try {
            val marker = "evt-" + System.nanoTime()
            dispatcher.handleMessage(4097, JSONObject().put("id", marker))
            assertNotNull(sentLine(marker))
        } finally {
            ShadowApplication.setProcessName(app.packageName)
        }
    }

    @Test
    fun accountChangeSendsTheOldSessionsEventsUnderTheOldId() {
        agreeAndStartAgent()
        dispatcher.handleMessage(4352, 5_000L)
        dispatcher.handleMessage(4103, 5_100L)
        val oldId = SessionTracker.sessionId!!
        val marker = "evt-" + System.nanoTime()
        dispatcher.handleMessage(4098, JSONObject().put("id", marker).put("__i", oldId))

        // The old session's queued event must go out carrying the old id before the tracker
        // switches to a fresh session id, which is then saved in prefs.
        dispatcher.handleMessage(4101, JSONObject().put("provider", "qq").put("uid", marker).put("ts", 6_000L))
        assertTrue(sentLine(marker)!!.contains("\"session_id\":\"$oldId\""))
        assertEquals("[]", prefs.getString("agent_events", ""))
        assertNotEquals(oldId, SessionTracker.sessionId)
        assertEquals(SessionTracker.sessionId, prefs.getString("session_id", null))
    }
}
