/*
 * Shows a static tutorial screen: createView inflates its layout binding, initData sets the
 * toolbar title, and no listeners are registered.
 */
package com.belvoro.mfjx.ui.activities

import android.view.View
import com.alledex.base.common.BaseActivity

class TipsActivity : BaseActivity() {

    override fun initData() {
        setToolbarTitle("教程说明")
    }

    override fun initListener() {

    }

    override fun createView(): View {
        val viewBinding =
            com.belvoro.mfjx.databinding.ActivityTipsBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
