/*
 * Opens content screens that need no user input and checks what their adapters and views hold:
 * fixed pages, the world records table, the list with one ad row, and the knowledge list for each
 * type. open() builds an activity with or without an intent and runs it to resumed, so adapters
 * are filled and lists laid out before the checks.
 */
package com.belvoro.mfjx.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import com.belvoro.mfjx.R
import com.belvoro.mfjx.ui.adapter.SaiShiAdapter
import com.belvoro.mfjx.ui.adapter.SaiShiSpecialItemBinder
import com.chad.library.adapter4.viewholder.QuickViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup().get()

    @Test
    fun staticPagesShowTheirContent() {
        assertNotNull(open(TipsActivity::class.java).window.decorView)
        val gongShi = open(GongShiActivity::class.java)
        // The raw view ids are inclusive ranges: five text views here and eight image views below,
        // each of which must be non-empty.
        for (id in 2131297844..2131297848) assertTrue(gongShi.findViewById<TextView>(id).text.isNotEmpty())
        val types = open(MagiccubeTypeActivity::class.java)
        for (id in 2131296672..2131296679) assertNotNull(types.findViewById<ImageView>(id).drawable)
        assertNotNull(open(CameraInputActivity::class.java).findViewById<PreviewView>(2131296455))
    }

    @Test
    fun worldRecordsHighlightsTheFirstThreeOfTwelve() {
        val activity = open(WorldRecordsActivity::class.java)
        val adapter = activity.adapter!!
        assertEquals(12, adapter.itemCount)
        // one holder, recycled from row to row
        val holder = adapter.onCreateViewHolder(activity.viewBinding.recyclerView, 0) as QuickViewHolder
        fun highlighted(position: Int): Boolean {
            adapter.onBindViewHolder(holder, position)
            assertEquals(adapter.items[position].rank, holder.getView<TextView>(R.id.table_item_field5).text.toString())
            return holder.getView<View>(R.id.textSp).background != null
        }
        // Rows 0 to 2 get a background and rows 3 and 4 do not; the rank text is checked on each
        // bind.
        assertEquals(listOf(true, true, true, false, false), (0..4).map { highlighted(it) })
        assertEquals("Xuanyi Geng(耿暄)", adapter.items[0].name)
    }

    @Test
    fun saishiListsSixRowsWithOneAdRow() {
        val activity = open(SaishiActivity::class.java)
        val adapter = activity.adapter!!
        assertEquals(6, adapter.itemCount)
        val list = activity.viewBinding.recyclerList
        for (position in 0 until 6) {
            // Each position gets a holder of its own view type, so the ad row at position 2 comes
            // from the ad binder, and only ItemVH rows have a description to compare.
            val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            assertEquals(position == 2, holder is SaiShiSpecialItemBinder.AdVH)
            if (holder is SaiShiAdapter.ItemVH) assertEquals(adapter.items[position].desc, holder.binding.tvDesc.text.toString())
        }
    }

    @Test
    fun knowledgeShowsTheEntriesOfItsType() {
        val context = RuntimeEnvironment.getApplication()
        // Expected entry counts per type; type 9 yields an empty list.
        val sizes = mapOf(1 to 5, 2 to 6, 3 to 8, 4 to 10, 5 to 4, 9 to 0)
        for ((type, size) in sizes) {
            val intent = Intent(context, KnowledgeActivity::class.java).putExtra("type", type)
            val activity = open(KnowledgeActivity::class.java, intent)
            assertEquals(size, activity.detailAdapter!!.itemCount)
        }
        val shown = open(KnowledgeActivity::class.java, Intent(context, KnowledgeActivity::class.java).putExtra("type", 2))
        // A child count above zero shows that the list was laid out, not just filled.
        assertTrue(shown.viewBinding.recyclerList.childCount > 0)
        val first = shown.detailAdapter!!.items[0]
        assertTrue(first.text.isNotEmpty() && first.resId != 0)
    }
}
