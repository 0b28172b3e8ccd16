package com.belvoro.mfjx.ui.adapter

import model.NetworkState

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belvoro.mfjx.R

/**
 * Rows are inflated in h, so the layout id given to the base constructor is 0.
 */
class WorldRecordsAdapter : BaseQuickAdapter<NetworkState, QuickViewHolder>(0) {

    override fun f(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        holder as QuickViewHolder
        item as NetworkState?
        when (position) {
            0 -> {
                holder.a(R.id.textSp).setBackgroundResource(2131231161)
                holder.b(R.id.table_item_field5,Color.parseColor("#232947"))
                holder.b(R.id.table_item_field4,Color.parseColor("#232947"))
                holder.b(R.id.table_item_field2,Color.parseColor("#232947"))
                holder.b(R.id.table_item_field, Color.parseColor("#232947"))
            }
            1 -> {
                holder.a(R.id.textSp).setBackgroundResource(R.drawable.shape_corners3)
                holder.b(R.id.table_item_field5,Color.parseColor("#232947"))
                holder.b(R.id.table_item_field4,Color.parseColor("#232947"))
                holder.b(R.id.table_item_field2,Color.parseColor("#232947"))
                holder.b(R.id.table_item_field,Color.parseColor("#232947"))
            }
            2 -> {
                holder.a(R.id.textSp).setBackgroundResource(R.drawable.shape_corners6)
                holder.b(R.id.table_item_field5,Color.parseColor("#232947"))
                holder.b(R.id.table_item_field4,Color.parseColor("#232947"))
                holder.b(R.id.table_item_field2,Color.parseColor("#232947"))
                holder.b(R.id.table_item_field,Color.parseColor("#232947"))
            }
        }
        (holder.a(R.id.table_item_field5) as TextView).text = item?.rank
        (holder.a(R.id.table_item_field4) as TextView).text = item?.name
        (holder.a(R.id.table_item_field2) as TextView).text = item?.time
        (holder.a(R.id.table_item_field) as TextView).text = item?.country
    }

    /**
     * The context parameter is not used; inflation uses group's context instead.
     */
    override fun h(context: Context, viewType: Int, group: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.item_worldrecords, group, false)
        return QuickViewHolder(view)
    }
}
