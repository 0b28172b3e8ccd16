/*
 * Base for fragments: after the view is created, a child with ID status_View, if present, gets the
 * status bar height from CubeRecordRepository.
 */
package com.belvoro.mfjx.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import repository.CubeRecordRepository
import com.belvoro.mfjx.R
import com.alledex.base.common.BaseFragment

abstract class CommonBaseFragment : BaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val status = view.findViewById<View?>(R.id.status_View)
        status?.layoutParams
            ?.apply { height = CubeRecordRepository.getStatusBarHeight(context).toInt() }
    }
}
