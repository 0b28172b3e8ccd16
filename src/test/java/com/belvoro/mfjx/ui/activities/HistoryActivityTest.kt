/*
 * Checks the history screen against records written straight into MMKV under the key the screen
 * reads, so every test must save before building the activity. save serialises beans with Gson,
 * and row binds a new view holder to read one row's texts without relying on RecyclerView layout.
 * The tests cover the sort order and its toggle, the statistics dialog opened from actionImage,
 * and the toast shown when nothing is stored.
 */
package com.belvoro.mfjx.ui.activities

import android.widget.TextView
import com.belvoro.mfjx.R
import com.belvoro.mfjx.beans.CubeRecordBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import core.AppInitializer.formatTime
import guide.dialog.CubeHistoryDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    /**
     * Overwrites the whole stored list. Each pair gives time and createTime, and state cycles by
     * index as i % 3 + 1, so three records get states 1, 2 and 3.
     */
    private fun save(vararg timeAndCreated: Pair<Long, Long>) {
        val records = timeAndCreated.mapIndexed { i, (time, created) ->
            CubeRecordBean().apply { this.time = time; createTime = created; state = i % 3 + 1 }
        }
        MMKV.defaultMMKV().putString("key_cube_record_list", Gson().toJson(records))
    }

    /**
     * Binds into a holder created with view type 0, so it reads the row's content without needing
     * the list to lay it out; adapter is expected to be set by setup.
     */
    private fun row(activity: HistoryActivity, position: Int): Triple<String, String, String> {
        val adapter = activity.adapter!!
        val holder = adapter.onCreateViewHolder(activity.viewBinding.recordList, 0)
        adapter.onBindViewHolder(holder, position)
        fun text(id: Int) = holder.itemView.findViewById<TextView>(id).text.toString()
        return Triple(text(R.id.tv_times), text(R.id.record_create_time), text(R.id.record_state))
    }

    @Test
    fun listsNewestFirstAndFlipsTheOrder() {
        // The createTimes are saved out of order (1, 3, 2 million), so a sorted result shows the
        // adapter orders by createTime descending rather than by insertion.
        save(12340L to 1_000_000L, 9870L to 3_000_000L, 20000L to 2_000_000L)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()

        assertEquals(listOf(3_000_000L, 2_000_000L, 1_000_000L), activity.adapter!!.items.map { it.createTime })
        val (time, date, state) = row(activity, 0)
        assertEquals(formatTime(9870L), time)
        assertEquals(activity.adapter!!.dateFormat.format(3_000_000L), date)
        assertEquals("未完成", state)
        assertEquals("无处罚", row(activity, 2).third)

        // One click flips to ascending and turns the arrow image to 180 degrees; a second click
        // restores newest first.
        activity.viewBinding.secondActionLayout.performClick()
        assertEquals(listOf(1_000_000L, 2_000_000L, 3_000_000L), activity.adapter!!.items.map { it.createTime })
        assertEquals(180f, activity.viewBinding.secondImage.rotation)
        activity.viewBinding.secondActionLayout.performClick()
        assertEquals(3_000_000L, activity.adapter!!.items[0].createTime)
    }

    @Test
    fun statisticsDialogComputesFromRecords() {
        // With createTimes 1, 2 and 3, newest first is 20000, 9870, 12340. Best is the minimum
        // 9870, middle is 12340, average is 42210 / 3 = 14070, and halfway is 12340 + (-2470 / 2)
        // = 11105.
        save(12340L to 1L, 9870L to 2L, 20000L to 3L)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        activity.viewBinding.actionImage.performClick()

        val dialog = ShadowDialog.getLatestDialog() as CubeHistoryDialog
        assertTrue(dialog.isShowing)
        val b = dialog.viewbinding
        assertEquals("3", b.countText.text.toString())
        assertEquals(formatTime(9870L), b.bestTimeText.text.toString())
        assertEquals(formatTime(12340L), b.middleTimeText.text.toString())
        assertEquals(formatTime((12340L + 9870L + 20000L) / 3), b.averageTimeText.text.toString())
        assertEquals(formatTime(12340L + (9870L - 12340L) / 2), b.halfwayTimeText.text.toString())
    }

    @Test
    fun noRecordsShowsToast() {
        // With the stored list set to null, the test expects a toast rather than the statistics
        // dialog.
        MMKV.defaultMMKV().putString("key_cube_record_list", null)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        activity.viewBinding.actionImage.performClick()
        assertEquals("暂无记录", ShadowToast.getTextOfLatestToast())
    }
}
