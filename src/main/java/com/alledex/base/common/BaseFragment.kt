/*
 * Base fragment whose subclasses supply a ConstraintLayout root, then load data and set up views
 * once that root exists.
 */
package com.alledex.base.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    abstract fun createRootView(inflater: LayoutInflater): ConstraintLayout
    abstract fun initView()

    /**
     * Marked final so subclasses cannot hook attach; it only forwards to the superclass.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    /**
     * The container is not passed on, so createRootView inflates without a parent view.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createRootView(inflater)
    }

    open fun initData() {

    }

    /**
     * initData runs before initView, so view setup can rely on data a subclass prepared; initData
     * does nothing by default.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

}
