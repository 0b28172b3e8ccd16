package com.belvoro.mfjx.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.belvoro.mfjx.databinding.ItemSaishi1Binding
import com.chad.library.adapter4.BaseMultiItemAdapter
import model.SaishiItem

/** The competitions list: row types are added with addItemType, chosen by onItemViewType. */
class SaiShiAdapter(items: List<SaishiItem>) : BaseMultiItemAdapter<SaishiItem>(items) {
    class ItemVH(val binding: ItemSaishi1Binding) : RecyclerView.ViewHolder(binding.root)
}
