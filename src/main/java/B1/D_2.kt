package B1

import kotlinx.coroutines.Dispatchers

/** The dispatcher the splash loads switch to. */
object D_2 {
    @JvmField
    val b = Dispatchers.Main
}
