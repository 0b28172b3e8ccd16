/*
 * A fun interface, so a two-argument lambda can implement it.
 */
package app.function

fun interface TwoArgFunction {
    fun invoke(first: Any?, second: Any?): Any?
}
