/*
 * Checks two pieces of crash plumbing under Robolectric: that disposing a CallbackDisposable
 * removes only its own callback from a Handler, and how UncaughtHandlerBridge looks up and calls
 * the pre-handler depending on Build.VERSION.SDK_INT. The second test changes process-wide state,
 * the SDK level and the default uncaught handler, and puts both back in a finally block so that
 * later tests run unchanged.
 */
package app.crash

import android.os.Build
import android.os.Handler
import android.os.Looper
import app.tasks.Task
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CrashGlueTest {
    companion object {
        /**
         * Only preHandler's handler adds to this list, and it is never cleared, so the last
         * assertion of the pre-handler test relies on nothing else having added to it.
         */
        val forwarded = mutableListOf<Throwable>()

        @JvmStatic
        fun preHandler(): Thread.UncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> forwarded.add(e) }
    }

    @Test
    fun disposeRemovesOnlyItsPostedCallback() {
        val handler = Handler(Looper.getMainLooper())
        val ran = mutableListOf<String>()
        val cancelled = Task { ran.add("cancelled") }
        val kept = Task { ran.add("kept") }
        handler.postDelayed(cancelled, 100)
        handler.postDelayed(kept, 100)
        // Both callbacks share the handler and the 100 ms delay, so only removal by callback
        // instance leaves kept to run once the looper idles past that delay.
        CallbackDisposable(HandlerDispatcher(handler), cancelled).dispose()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("kept"), ran)
    }

    @Test
    fun preHandlerIsOnlyLookedUpOnApi26To27() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        val seen = mutableListOf<Throwable>()
        // A recording default handler catches any throwable the bridge might pass on instead; seen
        // staying empty shows that none is passed on.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen.add(e) }
        try {
            val bridge = UncaughtHandlerBridge()
            bridge.dispatchToPreHandler(IllegalStateException("outside 26-27"))
            // Before any lookup the field holds the bridge itself, so this shows that the default
            // SDK level triggered no lookup.
            assertEquals("no lookup outside API 26-27", bridge, ReflectionHelpers.getField<Any>(bridge, "_preHandler"))
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
            // The JVM's Thread has no getUncaughtExceptionPreHandler: the failed lookup is cached
            // as null and nothing is forwarded anywhere else.
            bridge.dispatchToPreHandler(IllegalStateException("api 27"))
            assertEquals(null, ReflectionHelpers.getField<Any>(bridge, "_preHandler"))
            assertEquals(emptyList<Throwable>(), seen)

            // Where the platform has the method (as on API 26-27), the handler it returns gets the throwable.
            ReflectionHelpers.setField(bridge, "_preHandler", CrashGlueTest::class.java.getMethod("preHandler"))
            val error = IllegalStateException("forwarded")
            bridge.dispatchToPreHandler(error)
            assertEquals(listOf<Throwable>(error), forwarded)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
