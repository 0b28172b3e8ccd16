package app.describe.array

/** Iterates over the elements of any array (object or primitive). */
class ArrayCursor(private val array: Any) : Iterator<Any?> {
    private var index = 0

    override fun hasNext(): Boolean = index < java.lang.reflect.Array.getLength(array)

    override fun next(): Any? = java.lang.reflect.Array.get(array, index++)
}
