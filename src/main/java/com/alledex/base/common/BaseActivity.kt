package com.alledex.base.common

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import app.listeners.MultiClickListener
import com.belvoro.base.R

/**
 * Base of every screen. onCreate shows the view of whichever create hook the subclass gives, then
 * runs the set-up hooks in this order: initData, setupView, initView, initListener,
 * setupListeners, onPostInit. Each hook is a no-op unless overridden.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (createContentView() ?: createView() ?: createRootView())?.let { setContentView(it) }
        initData()
        setupView()
        initView()
        initListener()
        setupListeners()
        onPostInit()
    }

    open fun createContentView(): View? = null

    open fun createView(): View? = null

    open fun createRootView(): View? = null

    open fun initData() {}

    open fun setupView() {}

    open fun initView() {}

    open fun initListener() {}

    open fun setupListeners() {}

    open fun onPostInit() {}

    /** Shows title in the toolbar (R.id.toolbar_title) and wires its back arrow. */
    fun setToolbarTitle(title: String) {
        setupToolbar()
        findViewById<TextView?>(R.id.toolbar_title)?.text = title
    }

    fun setPageTitle(title: String) = setToolbarTitle(title)

    /** The toolbar's back arrow (R.id.iv_back), where the layout has one, closes the screen. */
    fun setupToolbar() {
        findViewById<View?>(R.id.iv_back)?.setOnClickListener(MultiClickListener(this, 7))
    }

    /** Draws the screen under a transparent status bar. */
    fun applyImmersiveMode() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }
}
