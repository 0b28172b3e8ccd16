package backend

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire listener: starts the backend stand-in before the first test class, so that whichever
 * test first loads HttpHelper (which reads "backend.url" once) points it at the stand-in.
 */
class BackendStarter : RunListener() {
    override fun testRunStarted(description: Description?) {
        BackendServer.ensureStarted()
    }
}
