/*
 * Adapts the listener's three-argument create and bind callbacks to two-argument versions, so a
 * row type only builds its holder and fills it.
 */
package binder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import model.SaishiItem

/** One row type of the competitions list, registered with the adapter's addItemType. */
interface ItemBinder : BaseMultiItemAdapter.OnMultiItemAdapterListener<SaishiItem, RecyclerView.ViewHolder> {
    fun onCreate(parent: ViewGroup, context: Context): RecyclerView.ViewHolder

    fun onBind(holder: RecyclerView.ViewHolder, data: Any?)

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreate(parent, context)

    /**
     * The position is dropped and the SaishiItem arrives as Any?, so the implementation casts it
     * and must handle null.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: SaishiItem?) = onBind(holder, item)
}
