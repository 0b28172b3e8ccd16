package selectors

import com.chad.library.adapter4.BaseMultiItemAdapter
import model.SaishiItem

/** Row type of a competition: 1 for the special (ad) row, 0 otherwise. */
class ItemTypeSelector(private val specialType: Int) : BaseMultiItemAdapter.OnItemViewTypeListener<SaishiItem> {
    override fun onItemViewType(position: Int, list: List<SaishiItem>): Int =
        if (list[position].special) specialType else 0
}
