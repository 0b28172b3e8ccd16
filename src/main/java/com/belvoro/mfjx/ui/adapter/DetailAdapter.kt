/*
 * Shows KnowledgeItem rows, each with text and an optional image. Callers fill the public items
 * list directly and must notify the adapter themselves, because nothing here does.
 */
package com.belvoro.mfjx.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvoro.mfjx.R

import java.util.ArrayList

import model.KnowledgeItem

class DetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mutable and public; the adapter reads it on every count and bind and never copies it.
     */
    val items = ArrayList<KnowledgeItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_detail, parent, false)
        return DetailViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DetailViewHolder
        val item = items[position]
        viewHolder.textView.text = item.text
        val imageSource = item.resId
        // setImageResource is called even for resId 0, before the visibility check below hides the
        // view.
        viewHolder.imageView.setImageResource(imageSource)
        // A resId of 0 hides the image. Visibility is reset on every bind so a recycled row
        // does not keep the previous state.
        viewHolder.imageView.visibility = if(imageSource == 0) View.GONE else View.VISIBLE
    }

    inner class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.content_desc)
        val imageView: ImageView = itemView.findViewById(R.id.ivImage)
    }
}
