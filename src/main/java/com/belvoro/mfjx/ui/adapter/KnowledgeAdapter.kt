/*
 * Shows KnowledgeCard rows with a title, subtitle and icon, and makes each row clickable. The
 * public items list is read directly on each count and bind, so callers that change it must notify
 * the adapter. Every bind attaches a new ItemClickListener, which replaces the one left from the
 * row's previous item.
 */
package com.belvoro.mfjx.ui.adapter

import model.KnowledgeCard
import click.ItemClickListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvoro.mfjx.R

import java.util.ArrayList

class KnowledgeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<KnowledgeCard>()

    override fun getItemCount(): Int = items.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_knowledge, parent, false)
        return KnowledgeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as KnowledgeViewHolder
        val item = items[position]
        viewHolder.titleView.text = item.title
        viewHolder.subtitleView.text = item.subtitle

        // 设置图标
        val context = holder.itemView.context

        val imageResId: Int = item.iconRes
        viewHolder.iconView.setImageResource(imageResId)

        // The first argument is 0 here and 1 in ProgramAdapter, where the other arguments differ;
        // here the listener gets this row's card and the context taken from the row's view.
        viewHolder.itemView.setOnClickListener(ItemClickListener(0, item, context))
    }

    inner class KnowledgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.knowledge_title)
        val subtitleView: TextView = itemView.findViewById(R.id.content_desc)
        val iconView: ImageView = itemView.findViewById(R.id.ivIcon)
    }
}
