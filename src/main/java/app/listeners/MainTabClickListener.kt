/*
 * Switches MainActivityNew to tab 0, tab 1, or tab 2 for any other value. It also records the tab
 * name in currentTab and calls showTabAdIfUnused for that index.
 */
package app.listeners

import android.view.View
import com.belvoro.mfjx.ui.activities.MainActivityNew

class MainTabClickListener(
    private val activity: MainActivityNew,
    private val tab: Int
) : View.OnClickListener {
    companion object {
        val defaultIndex: Int = 0
    }

    override fun onClick(v: View) {
        when (tab) {
            0 -> {
                activity.selectTab(defaultIndex)
                activity.currentTab = "tab1"
                activity.showTabAdIfUnused(defaultIndex)
            }

            // Tabs 1 and 2 call showTabAdIfUnused before setting currentTab, while tab 0 sets it
            // first.
            1 -> {
                activity.selectTab(1)
                activity.showTabAdIfUnused(1)
                activity.currentTab = "tab2"
            }

            else -> {
                activity.selectTab(2)
                activity.showTabAdIfUnused(2)
                activity.currentTab = "tab3"
            }
        }
    }
}
