package app.random

import app.random.local.ThreadLocalRandomProvider

/** The app's shared random source. */
object RandomTools {
    val instance: BaseRandomProvider = ThreadLocalRandomProvider()
}
