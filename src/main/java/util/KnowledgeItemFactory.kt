package util

import model.KnowledgeItem

object KnowledgeItemFactory {
    /** Appends item to list and returns a new empty entry for the next one. */
    @JvmStatic
    fun add(list: ArrayList<KnowledgeItem>, item: KnowledgeItem): KnowledgeItem {
        list.add(item)
        return KnowledgeItem()
    }
}
