/*
 * Shows numbered ProgramData rows, each with a value and two clickable halves. The title comes
 * from the row position, not from the item, so after the list changes the numbers update only when
 * rows are rebound. The left half gets an ItemClickListener with this adapter and the item, and
 * the right half gets a MultiClickListener with the item.
 */
package com.belvoro.mfjx.ui.adapter

import model.ProgramData
import app.listeners.MultiClickListener
import app.ads.AdEventHandler
import click.ItemClickListener
import text.TextUtil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvoro.mfjx.R

import java.util.ArrayList

class ProgramAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nothing in this class assigns it, so it must be set from outside before anything reads it.
     */
    lateinit var adLoader: AdEventHandler
    val items = ArrayList<ProgramData>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_program, parent, false)
        return ProgramViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ProgramViewHolder
        val item = items[position]
        // Positions start at 0, so the first row passes 1 to TextUtil.appendNumber, the second 2,
        // and so on.
        viewHolder.titleView.text = TextUtil.appendNumber(position + 1, "方案")
        viewHolder.valueView.text = item.value.toString()

        // 设置点击监听
        viewHolder.leftLayout.setOnClickListener(ItemClickListener(1, this, item))

        viewHolder.rightLayout.setOnClickListener(MultiClickListener(item, 1))
    }

    inner class ProgramViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.program_title)
        val valueView: TextView = itemView.findViewById(R.id.program_value)
        val leftLayout: LinearLayout = itemView.findViewById(R.id.llLeft)
        val rightLayout: LinearLayout = itemView.findViewById(R.id.llRight)
    }
}
