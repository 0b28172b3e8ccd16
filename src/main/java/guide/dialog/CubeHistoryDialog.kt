/*
 * Builds a bottom sheet-style dialog that summarises the stored cube solve records. onCreate binds
 * six views, places the window at the bottom at full width with a transparent background and a
 * custom animation, then reads every record from CubeRecordRepository. From the records it derives
 * a count, a best time (element 0 after sorting), an average, a middle time chosen by
 * KnowledgeItemFactory, and a value halfway between middle and best. Each figure is shown through
 * AppInitializer.formatTime in an LCD font loaded from the assets.
 */
package guide.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.listeners.MultiClickListener
import app.stats.KeyedComparator
import core.AppInitializer
import records.CubeRecordRepository
import common.KnowledgeItemFactory
import sorting.ListSorter
import com.belvoro.mfjx.R
import com.belvoro.mfjx.beans.CubeRecordBean
import com.belvoro.mfjx.databinding.DialogHistoryBinding

class CubeHistoryDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    lateinit var viewbinding: DialogHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 加载布局并绑定视图，缺少视图时抛出异常
        val view = layoutInflater.inflate(R.layout.dialog_history, null, false)
        val closeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131296696)
            ?: throw missingView(view, 2131296696)
        val averageTimeText = ViewBindings.findChildViewById<TextView>(view, 2131297849)
            ?: throw missingView(view, 2131297849)
        val middleTimeText = ViewBindings.findChildViewById<TextView>(view, 2131297850)
            ?: throw missingView(view, 2131297850)
        val halfwayTimeText = ViewBindings.findChildViewById<TextView>(view, 2131297854)
            ?: throw missingView(view, 2131297854)
        val countText = ViewBindings.findChildViewById<TextView>(view, 2131297865)
            ?: throw missingView(view, 2131297865)
        val bestTimeText = ViewBindings.findChildViewById<TextView>(view, 2131297866)
            ?: throw missingView(view, 2131297866)
        val layout = view as LinearLayout
        viewbinding = DialogHistoryBinding(layout, closeIcon, averageTimeText, middleTimeText, halfwayTimeText, countText, bestTimeText)
        //设置弹窗位置相关信息
        setContentView(layout)
        // Window changes are made after setContentView so they apply to the window that now holds
        // the layout.
        window?.setGravity(Gravity.BOTTOM)
        // A transparent window background lets the layout's own background show at the edges.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        // The attributes object is assigned back so the MATCH_PARENT width takes effect on the
        // window.
        window?.attributes = attributes
        window?.setWindowAnimations(R.style.dialog_anim)
        //获取数据
        val records = CubeRecordRepository.getRecords()
        // Sorting is only needed with two or more records. Sorted fastest first, records[0] is
        // the best time.
        if (records.size > 1) {
            ListSorter.sort(records, KeyedComparator(8))
        }
        // Times are summed as Int and then divided with integer division, so the average
        // truncates; for times 10 and 11 the total is 21 and the average is 10.
        var totalTime = 0
        for (record in records) {
            totalTime += record.time.toInt()
        }
        val averageTime = totalTime / records.size
        val middleTime = (KnowledgeItemFactory.getItem(1, records) as CubeRecordBean).time
        val bestTime = records[0].time

        // Each call loads the same font asset again; createFromAsset throws if the file is absent.
        viewbinding.countText.typeface = Typeface.createFromAsset(context.assets, "LCDMU-16.ttf")
        viewbinding.middleTimeText.typeface = Typeface.createFromAsset(context.assets, "LCDMU-16.ttf")
        viewbinding.bestTimeText.typeface = Typeface.createFromAsset(context.assets, "LCDMU-16.ttf")
        viewbinding.averageTimeText.typeface = Typeface.createFromAsset(context.assets, "LCDMU-16.ttf")
        viewbinding.halfwayTimeText.typeface = Typeface.createFromAsset(context.assets, "LCDMU-16.ttf")
        // The count is the number of records read, with no filtering.
        viewbinding.countText.text = records.size.toString()
        viewbinding.middleTimeText.text = AppInitializer.formatTime(middleTime)
        viewbinding.bestTimeText.text = AppInitializer.formatTime(bestTime)
        viewbinding.averageTimeText.text = AppInitializer.formatTime(averageTime.toLong())
        // The halfway value lies between middle and best; with middle 40000 and best 30000 it is
        // 40000 + (-10000) / 2 = 35000.
        viewbinding.halfwayTimeText.text = AppInitializer.formatTime(middleTime + (bestTime - middleTime) / 2)
        viewbinding.closeIcon.setOnClickListener(MultiClickListener(this, 3))
    }

    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
