package sorting

object ListSorter {
    /** Sorts list in place with a comparator of its elements (raw Java comparators included). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> sort(list: MutableList<T>, cmp: Comparator<*>) {
        list.sortWith(cmp as Comparator<in T>)
    }
}
