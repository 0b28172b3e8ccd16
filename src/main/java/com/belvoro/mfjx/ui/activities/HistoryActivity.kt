/*
 * Shows the stored records in a list, with a feed ad in a separate container. createContentView
 * inflates the layout, checks that each required child view exists and builds viewBinding.
 * initData and initListener both read viewBinding, which is lateinit, so createContentView must
 * run first or they throw UninitializedPropertyAccessException. initData takes the list from
 * CubeRecordRepository, sorts it when it has more than one entry and hands it to the adapter. It
 * then starts the feed ad load. initListener gives each of three views its own
 * HistoryClickListener.
 */
package com.belvoro.mfjx.ui.activities

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ActivityHistoryBinding
import com.belvoro.mfjx.ui.adapter.RecordItemAdapter
import com.belvoro.mfjx.viewmodel.HistoryViewModel
import com.alledex.base.common.BaseActivity
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import app.stats.KeyedComparator
import app.listeners.HistoryClickListener
import records.CubeRecordRepository
import sorting.ListSorter

class HistoryActivity : BaseActivity() {

    /**
     * Assigned only when every lookup in createContentView succeeds; on any missing view the
     * method throws before assigning it.
     */
    lateinit var viewBinding: ActivityHistoryBinding
    /**
     * Created in initData and used there only as a non-null gate around loading records; none of
     * its members are called in this class.
     */
    var viewModel: HistoryViewModel? = null
    var adapter: RecordItemAdapter? = null

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_history, null, false)
        // 绑定布局中的视图，缺少必需视图时抛出异常
        var id = 2131296529
        // Each step stores the ID in id before looking it up, so when a lookup returns null,
        // control falls out of the nesting with id still naming that view, and the exception below
        // reports its resource name.
        val firstActionLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131296529)
        if (firstActionLayout != null) {
            id = 2131296611
            val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131296611)
            if (frameContainer != null) {
                id = 2131296698
                // This view is only checked for presence and is not passed to the binding; the
                // same holds for several later checks.
                if (ViewBindings.findChildViewById<ImageView>(view, 2131296698) != null) {
                    id = 2131296710
                    val actionImage = ViewBindings.findChildViewById<ImageView>(view, 2131296710)
                    if (actionImage != null) {
                        id = 2131297431
                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131297431) != null) {
                            id = 2131297638
                            val recordList = ViewBindings.findChildViewById<RecyclerView>(view, 2131297638)
                            if (recordList != null) {
                                id = 2131297696
                                val secondImage = ViewBindings.findChildViewById<ImageView>(view, 2131297696)
                                if (secondImage != null) {
                                    id = 2131297724
                                    if (ViewBindings.findChildViewById<View>(view, 2131297724) != null) {
                                        id = 2131297789
                                        val secondActionLayout =
                                            ViewBindings.findChildViewById<LinearLayout>(view, 2131297789)
                                        if (secondActionLayout != null) {
                                            id = 2131297807
                                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297807)
                                                != null
                                            ) {
                                                id = 2131297855
                                                if (ViewBindings.findChildViewById<TextView>(view, 2131297855) != null) {
                                                    id = 2131297994
                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131297994)
                                                        != null
                                                    ) {
                                                        // Reached only after all twelve lookups succeed; the
                                                        // binding keeps the root and six of the views, and
                                                        // the cast throws ClassCastException if the inflated
                                                        // root is not a ConstraintLayout.
                                                        viewBinding = ActivityHistoryBinding(
                                                            view as ConstraintLayout,
                                                            firstActionLayout, frameContainer, actionImage,
                                                            recordList, secondImage, secondActionLayout
                                                        )
                                                        return viewBinding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        setPageTitle("历史记录")
        viewModel = HistoryViewModel()
        adapter = RecordItemAdapter() // RecyclerView Adapter，后续可以设置数据

        viewBinding.recordList.adapter = adapter
        // The default LinearLayoutManager lays the records out as a vertical list.
        viewBinding.recordList.layoutManager = LinearLayoutManager(this)

        // 加载数据
        viewModel?.let { viewModel ->
            val mutableList = CubeRecordRepository.getRecords()
            // An empty or single-record list is passed on unsorted; otherwise the same list is
            // sorted in place with KeyedComparator(6) before setData receives it.
            if(mutableList.size>1)
                ListSorter.sort(mutableList,KeyedComparator(6))
            adapter?.setData(mutableList)
        }
        // A new feed ad manager is built and loaded into frameContainer on each initData call,
        // after the adapter has its data.
        NewGroMoreFeedAdManager(this, "YOUR_FEED_AD_ID", viewBinding.frameContainer, 34).loadAd()

    }

    override fun initListener() {
        // All three listeners share this activity and differ only by the index 0, 1 or 2.
        viewBinding.firstActionLayout.setOnClickListener(HistoryClickListener(this, 0))
        viewBinding.secondActionLayout.setOnClickListener(HistoryClickListener(this, 1))
        viewBinding.actionImage.setOnClickListener(HistoryClickListener(this, 2))
    }
}
