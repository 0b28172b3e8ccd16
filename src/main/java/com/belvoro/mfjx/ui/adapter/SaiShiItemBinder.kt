/*
 * Creates and fills rows for SaishiItem data through the ItemBinder interface, wrapping each row
 * in SaiShiAdapter.ItemVH. onCreate inflates the row layout and checks that each required child
 * exists before it builds the binding. onBind casts the holder and the data back, then copies the
 * icon, name, description and rating into the row. The item's level picks the row's rounded
 * background.
 */
package com.belvoro.mfjx.ui.adapter

import model.SaishiItem

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ItemSaishi1Binding

import binder.ItemBinder

class SaiShiItemBinder : ItemBinder {
    /** The row is inflated for parent without being attached to it. */
    override fun onCreate(parent: ViewGroup, context: Context): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_saishi1, parent, false)
        // id follows the view being looked up, so a failed lookup falls through to the exception,
        // which reports that view's resource name.
        var id = 2131296712
        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, 2131296712)
        if (ivIcon != null) {
            id = 2131297584
            val ratingBar = ViewBindings.findChildViewById<RatingBar>(view, 2131297584)
            if (ratingBar != null) {
                val root = view as RelativeLayout
                id = 2131297647
                val tvName = ViewBindings.findChildViewById<TextView>(view, 2131297647)
                if (tvName != null) {
                    id = 2131297892
                    val tvDesc = ViewBindings.findChildViewById<TextView>(view, 2131297892)
                    if (tvDesc != null) {
                        // root is passed twice in this call, so two fields of the binding refer to
                        // the same RelativeLayout.
                        val binding = ItemSaishi1Binding(root, ivIcon, ratingBar, root, tvName, tvDesc)
                        return SaiShiAdapter.ItemVH(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBind(viewHolder: RecyclerView.ViewHolder, data: Any?) {
        // Throws ClassCastException if the holder was not created by this binder's onCreate.
        val holder = viewHolder as SaiShiAdapter.ItemVH
        // data must be a non-null SaishiItem. A null value throws NullPointerException at the
        // icon!! below.
        val item = data as SaishiItem?
        val icon = item?.iconRes
        holder.binding.ivIcon.setImageResource(icon!!)
        holder.binding.tvName.text = item!!.name
        holder.binding.tvDesc.text = item.desc
        // The rating is converted to Float because RatingBar.rating takes a Float.
        holder.binding.ratingBar.rating = item.rating.toFloat()
        // Only levels 0 to 3 set a background; any other level keeps whatever background the
        // recycled row already had.
        when(item.level) {
            0 -> holder.binding.rlRoot.setBackgroundResource(R.drawable.shape_corners1)
            1 -> holder.binding.rlRoot.setBackgroundResource(R.drawable.shape_corners3)
            2 -> holder.binding.rlRoot.setBackgroundResource(R.drawable.shape_corners7)
            3 -> holder.binding.rlRoot.setBackgroundResource(R.drawable.shape_corners2)
        }
    }
}
