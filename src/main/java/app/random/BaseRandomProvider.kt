/*
 * Adapts a java.util.Random to Kotlin's Random API, asking createRandom() for a source on every
 * call.
 */
package app.random

import kotlin.random.Random

/** A kotlin Random whose numbers come from the java.util.Random that createRandom() hands out. */
abstract class BaseRandomProvider : Random() {
    abstract fun createRandom(): java.util.Random

    /**
     * Keeps the top bitCount bits: for 8 the int shifts right by 24, giving 0..255; for 0 the mask
     * is 0, so 0 comes back.
     */
    override fun nextBits(bitCount: Int): Int = createRandom().nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override fun nextInt(): Int = createRandom().nextInt()

    override fun nextInt(until: Int): Int = createRandom().nextInt(until)

    override fun nextLong(): Long = createRandom().nextLong()

    override fun nextBoolean(): Boolean = createRandom().nextBoolean()

    override fun nextDouble(): Double = createRandom().nextDouble()

    override fun nextFloat(): Float = createRandom().nextFloat()
}
