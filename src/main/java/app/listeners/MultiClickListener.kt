/*
 * One click listener serves many widgets. The type code decides both how target is cast and what
 * the click does, so a code paired with a target of the wrong kind throws ClassCastException. Most
 * branches close a screen or dialog. Code 1 copies program text to the clipboard, code 4 records
 * agreement, and code 5 paints a cube sticker with the colour selected in the shared ColorTracker
 * while keeping the per-colour counts there.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.belvoro.mfjx.R
import com.belvoro.mfjx.ui.activities.FeedbackActivity
import com.belvoro.mfjx.ui.views.RubikBlockView
import com.google.android.material.datepicker.MaterialDatePicker
import com.alledex.base.common.BaseActivity
import com.alledex.base.common.CommonWebActivity
import appcontext.AppContextHolder
import guide.dialog.AgreementDialog
import guide.dialog.BadFormatDialog
import guide.dialog.CubeHistoryDialog
import model.ProgramData
import rubik.state.ColorTracker
import prefs.AppPrefsHolder

class MultiClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val feed  = target as FeedbackActivity

                feed.viewBinding.contentEdit.setText(null)
                feed.viewBinding.titleEdit.setText(null)

                feed.viewBinding.submitButton.isEnabled = false
                Toast.makeText(feed, R.string.general_success, Toast.LENGTH_SHORT).show()
                feed.finish()
            }
            1 -> {
                val data  = target as ProgramData

                val content = data.content
                // The clipboard and the toast both use the application context, so this branch
                // needs no activity.
                val clipboard = AppContextHolder.context.getSystemService(
                    Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", content)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(AppContextHolder.context, "已复制", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val dialog  = target as BadFormatDialog

                dialog.dismiss()
            }
            3 -> {
                val dialog  = target as CubeHistoryDialog

                dialog.dismiss()
            }
            4 -> {
                val dialog  = target as AgreementDialog

                // Together with the line below, this leaves the box checked before the dialog
                // closes.
                if (!dialog.checkBox.isChecked) {
                    dialog.checkBox.isChecked = !dialog.checkBox.isChecked
                }
                dialog.dismiss()
                // The flag is stored before the callback runs, so the agreement is already saved
                // when the callback sees true.
                AppPrefsHolder.prefs.put("is_agreement", true)
                dialog.callback.onResult(true)
            }
            5 -> { // <<< 选中颜色之后，用户点击这个扣面，更改色块
                val block  = target as RubikBlockView

                if (!block.canChangeColor) {
                    return // <<< 不允许修改，直接返回
                }

                // 获取旧有的颜色，方便这个扣面上原有的颜色被操作，被扣面数量-1
                val preColor   = block.mFinalClickColor

                val tracker = ColorTracker.instance  // ColorTracker单例

                // When no colour is selected (index -1), the click changes nothing.
                if (tracker.selectedIndex != -1) { // index表示选择的色块颜色
                    val now = tracker.colorList[tracker.selectedIndex] // 获取选中的颜色
                    // Getting past this check needs preColor to be non-null with the same id as
                    // the selected colour.
                    if (preColor != null && preColor.id == now.id) {
                        // 如果当前点击的色块颜色和用户想要更改的色块颜色一致——取消选择
                        tracker.decrementCount(now.id)
                        block.binding?.rlView?.setBackgroundResource(R.drawable.guide_color_background_black)
                        block.mFinalClickColor = null // 清空扣面
                        return
                    }

                    // The cap of 8 is checked only against the count of the active mode. For
                    // example, with 8 reds already placed, a click to paint a ninth red does
                    // nothing.
                    val count = if (tracker.alternateMode) {
                        tracker.alternateCounts[now.id] ?: 0
                    } else {
                        tracker.normalCounts[now.id] ?: 0
                    }

                    // 每种颜色最多 8 块
                    if (count < 8)
                    {
                        // <<< 去除原有的颜色
                        if (block.mFinalClickColor != null) {
                            // The old colour is released before the new one is counted, so
                            // repainting a blue sticker red moves one from blue's count to red's.
                            tracker.decrementCount(block.mFinalClickColor!!.id)
                        }
                        block.setColor(now) // <<< 把当前挑选的颜色加上
                        // 更新个数
                        if (tracker.alternateMode) {
                            // A missing key starts at 1, so the first red placement stores 1 and
                            // the next stores 2.
                            tracker.alternateCounts[now.id] = if (tracker.alternateCounts.containsKey(now.id))
                                tracker.alternateCounts[now.id]!! + 1 else 1
                        } else {
                            tracker.normalCounts[now.id] = if (tracker.normalCounts.containsKey(now.id))
                                tracker.normalCounts[now.id]!! + 1 else 1
                        }
                    }
                }
            }
            // The cast only checks the target's type. The toggle acts on the clicked view, and a
            // view that is not Checkable is left unchanged.
            6 -> {
                // The picker's header toggle: the library keeps its mode switch private, so only the toggle button flips.
                target as MaterialDatePicker<*>
                (view as? android.widget.Checkable)?.toggle()

            }
            7 -> {
                val activity  = target as BaseActivity
                activity.finish()
            }
            else -> {
                // Any unlisted code only finishes the target, but here the target must be a
                // CommonWebActivity.
                val activity  = target as CommonWebActivity
                activity.finish()
            }
        }
    }
}
