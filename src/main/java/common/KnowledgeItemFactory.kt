package common

object KnowledgeItemFactory {
    /** Kind 1: the middle entry of a sorted list (the median record); any other kind the first. */
    @JvmStatic
    fun getItem(kind: Int, list: List<Any?>): Any? =
        if (kind == 1) list[list.size / 2] else list.firstOrNull()
}
