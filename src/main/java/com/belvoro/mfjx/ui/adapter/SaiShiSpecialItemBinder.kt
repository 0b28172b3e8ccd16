package com.belvoro.mfjx.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import binder.ItemBinder
import com.belvoro.mfjx.databinding.ItemSaishi2Binding
import com.belvoro.mfjx.ui.activities.SaishiActivity
import com.valsazo.http.ad.NewGroMoreFeedAdManager

/** The special competitions row: a frame that holds a feed ad. */
class SaiShiSpecialItemBinder(val adapter: SaiShiAdapter, val activity: SaishiActivity) : ItemBinder {
    class AdVH(val binding: ItemSaishi2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(parent: ViewGroup, context: Context): RecyclerView.ViewHolder {
        val frame = FrameLayout(context)
        frame.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return AdVH(ItemSaishi2Binding(frame))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, data: Any?) {
        val frame = (holder as AdVH).binding.rootFrame
        // The ad is requested once per row view; position 29 sits beside Saishi's interstitial 28.
        if (frame.childCount == 0) {
            NewGroMoreFeedAdManager(activity, "YOUR_FEED_AD_ID", frame, 29).loadAd()
        }
    }
}
