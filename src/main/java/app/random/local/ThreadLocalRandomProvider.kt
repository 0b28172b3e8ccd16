/*
 * Returns the calling thread's ThreadLocalRandom, so each thread gets its own generator.
 */
package app.random.local

import app.random.BaseRandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : BaseRandomProvider() {
    override fun createRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
