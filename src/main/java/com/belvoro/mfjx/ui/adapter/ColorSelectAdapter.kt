/*
 * Lists the colors from the shared PatternRepository singleton and marks the one at its
 * selectedIndex with a rounded border. Both the item count and each bind read the repository
 * directly, so the adapter keeps no copy, and whoever changes the list or the selection must
 * notify it. Each row's click goes to a ColorClickListener built with this adapter and the row's
 * position.
 */
package com.belvoro.mfjx.ui.adapter

import app.pattern.PatternRepository
import app.ads.AdEventHandler
import click.ColorClickListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.belvoro.mfjx.R

class ColorSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nothing in this class assigns it, so it must be set from outside before anything reads it or
     * the lateinit access throws.
     */
    lateinit var adLoader: AdEventHandler

    override fun getItemCount(): Int {
        return PatternRepository.getInstance().colorList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_color1, parent, false)
        return ColorViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val colorHolder = holder as ColorViewHolder
        val color = PatternRepository.getInstance().colorList[position].value
        colorHolder.colorView.setBackgroundResource(color)

        // 设置选中状态
        val selectedBg = PatternRepository.getInstance().selectedIndex
        if (selectedBg == position) {
            colorHolder.container.setBackgroundResource(R.drawable.rounded_border)
        } else {
            // Resource 0 clears the border, so a recycled row that was once selected does not keep
            // it.
            colorHolder.container.setBackgroundResource(0)
        }

        // 设置点击事件
        colorHolder.itemView.setOnClickListener(ColorClickListener(this, position))
    }

    inner class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val colorView: View = view.findViewById(R.id.color_view)
        val container: ConstraintLayout = view.findViewById(R.id.container)
    }
}
