/*
 * Checks that both random providers keep nextInt and nextDouble inside their ranges over 200 draws
 * each, and that RandomProvider returns the same Random instance on repeated calls from one
 * thread.
 */
package app.random

import app.random.local.ThreadLocalRandomProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RandomProviderTest {
    @Test
    fun bothProvidersGiveNumbersInRange() {
        for (provider in listOf(RandomProvider(), ThreadLocalRandomProvider())) {
            repeat(200) {
                assertTrue(provider.nextInt(6) in 0 until 6)
                assertTrue(provider.nextInt(3, 9) in 3 until 9)
                assertTrue(provider.nextDouble() in 0.0..1.0)
            }
        }
    }

    @Test
    fun randomProviderKeepsOneRandomPerThread() {
        val provider = RandomProvider()
        assertSame(provider.createRandom(), provider.createRandom())
    }
}
