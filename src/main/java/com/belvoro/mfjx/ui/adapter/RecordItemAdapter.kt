/*
 * Lists CubeRecordBean results, showing each time in a font from the assets, the record's creation
 * time and a state label. setData replaces the whole list and redraws every row. The time text
 * comes from AppInitializer.formatTime, and the creation time comes from a SimpleDateFormat in the
 * device's default locale.
 */
package com.belvoro.mfjx.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvoro.mfjx.R
import com.belvoro.mfjx.beans.CubeRecordBean

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import core.AppInitializer

class RecordItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<CubeRecordBean>()
    /**
     * Built once with the locale current at construction, so a later locale change does not affect
     * it.
     */
    val dateFormat = SimpleDateFormat("yyyy/MM/dd/ HH:mm:ss", Locale.getDefault())

    /**
     * Copies data into items, so later changes to the caller's list do not show until setData is
     * called again.
     */
    fun setData(data: List<CubeRecordBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_record_item, parent, false)
        return RecordItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RecordItemViewHolder
        val item = items[position]
        // The font is looked up in the assets folder by file name; if the file is missing,
        // createFromAsset throws.
        val typeface = Typeface.createFromAsset(holder.itemView.context.assets, "LCDMU-16.ttf")
        viewHolder.timeView.typeface = typeface
        viewHolder.timeView.text = AppInitializer.formatTime(item.time)
        viewHolder.createTimeView.text = dateFormat.format(item.createTime)

        // 处理不同状态显示
        val stateText = when {
            item.state == 1 -> "无处罚"
            item.state == 2 -> "未完成"
            item.state == 3 -> "Miss+2"
            else -> ""
        }
        viewHolder.stateView.text = stateText
    }

    override fun getItemCount(): Int = items.size

    inner class RecordItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeView: TextView = view.findViewById(R.id.tv_times)
        val createTimeView: TextView = view.findViewById(R.id.record_create_time)
        val stateView: TextView = view.findViewById(R.id.record_state)
    }
}
