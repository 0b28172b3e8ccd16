/*
 * Binds WorldRecord entries into table rows that have four text cells and a marker view, and
 * styles the first three positions. BaseQuickAdapter calls onCreateViewHolder to inflate
 * item_worldrecords and onBindViewHolder with each position and its item. Positions 0, 1 and 2
 * each get their own rounded drawable on textSp and a dark text color on all four cells, while
 * later positions only have the marker background cleared. The style follows the row position, not
 * the item's rank text.
 */
package com.belvoro.mfjx.ui.adapter

import model.WorldRecord

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belvoro.mfjx.R

/**
 * Rows are inflated in onCreateViewHolder; the list starts empty.
 */
class WorldRecordsAdapter : BaseQuickAdapter<WorldRecord, QuickViewHolder>() {

    /**
     * item is nullable here; a null item sets all four cells to null text, which a TextView shows
     * as empty.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WorldRecord?) {
        when (position) {
            0 -> {
                holder.getView<View>(R.id.textSp).setBackgroundResource(R.drawable.shape_corners1)
                holder.setTextColor(R.id.table_item_field5,Color.parseColor("#232947"))
                holder.setTextColor(R.id.table_item_field4,Color.parseColor("#232947"))
                holder.setTextColor(R.id.table_item_field2,Color.parseColor("#232947"))
                holder.setTextColor(R.id.table_item_field, Color.parseColor("#232947"))
            }
            1 -> {
                holder.getView<View>(R.id.textSp).setBackgroundResource(R.drawable.shape_corners3)
                holder.setTextColor(R.id.table_item_field5,Color.parseColor("#232947"))
                holder.setTextColor(R.id.table_item_field4,Color.parseColor("#232947"))
                holder.setTextColor(R.id.table_item_field2,Color.parseColor("#232947"))
                holder.setTextColor(R.id.table_item_field,Color.parseColor("#232947"))
            }
            2 -> {
                holder.getView<View>(R.id.textSp).setBackgroundResource(R.drawable.shape_corners6)
                holder.setTextColor(R.id.table_item_field5,Color.parseColor("#232947"))
                holder.setTextColor(R.id.table_item_field4,Color.parseColor("#232947"))
                holder.setTextColor(R.id.table_item_field2,Color.parseColor("#232947"))
                holder.setTextColor(R.id.table_item_field,Color.parseColor("#232947"))
            }
            // A recycled holder of a medal row loses its background.
            else -> holder.getView<View>(R.id.textSp).background = null
        }
        (holder.getView<View>(R.id.table_item_field5) as TextView).text = item?.rank
        (holder.getView<View>(R.id.table_item_field4) as TextView).text = item?.name
        (holder.getView<View>(R.id.table_item_field2) as TextView).text = item?.time
        (holder.getView<View>(R.id.table_item_field) as TextView).text = item?.country
    }

    override fun onCreateViewHolder(context: Context, group: ViewGroup, viewType: Int): QuickViewHolder {
        // Inflated against group without attaching it, so the row gets the list's layout params;
        // the context parameter is not used, and group's context is used instead.
        val view = LayoutInflater.from(group.context).inflate(R.layout.item_worldrecords, group, false)
        return QuickViewHolder(view)
    }
}
