/*
 * Gives BaseRandomProvider the Random held by a ThreadLocalHolder built with 1.
 */
package app.random

import threading.ThreadLocalHolder
import java.util.Random

class RandomProvider : BaseRandomProvider() {

    private val random = ThreadLocalHolder(1)

    override fun createRandom(): Random {
        return random.get()
    }
}
