/*
 * Camera input screen that inflates activity_camera_input and sets its toolbar title. initView
 * does nothing. createRootView builds no binding object: it checks a fixed list of child IDs and
 * returns the inflated root only when each of them is found.
 */
package com.belvoro.mfjx.ui.activities

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.alledex.base.common.BaseActivity
import com.belvoro.mfjx.R

class CameraInputActivity : BaseActivity() {

    override fun initView() {}

    override fun initData() {
        setToolbarTitle("相机输入")
    }

    override fun createRootView(): View {
        val view = layoutInflater.inflate(R.layout.activity_camera_input, null, false)
        // The first required child view that is missing from the layout
        val missingId = when {
            ViewBindings.findChildViewById<View>(view, 2131296267) == null -> 2131296267
            ViewBindings.findChildViewById<View>(view, 2131296268) == null -> 2131296268
            ViewBindings.findChildViewById<View>(view, 2131296269) == null -> 2131296269
            ViewBindings.findChildViewById<View>(view, 2131296270) == null -> 2131296270
            ViewBindings.findChildViewById<View>(view, 2131296280) == null -> 2131296280
            ViewBindings.findChildViewById<View>(view, 2131296281) == null -> 2131296281
            ViewBindings.findChildViewById<View>(view, 2131296282) == null -> 2131296282
            ViewBindings.findChildViewById<View>(view, 2131296283) == null -> 2131296283
            ViewBindings.findChildViewById<PreviewView>(view, 2131296455) == null -> 2131296455
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296456) == null -> 2131296456
            ViewBindings.findChildViewById<ViewPager>(view, 2131296527) == null -> 2131296527
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296589) == null -> 2131296589
            ViewBindings.findChildViewById<ImageView>(view, 2131296698) == null -> 2131296698
            ViewBindings.findChildViewById<TextView>(view, 2131297487) == null -> 2131297487
            ViewBindings.findChildViewById<View>(view, 2131297724) == null -> 2131297724
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297807) == null -> 2131297807
            else -> return view as ConstraintLayout
        }
        val resourceName = view.resources.getResourceName(missingId)
        // getResourceName turns the numeric ID into its full resource name for the message, and
        // the exception stops the screen from being set up.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


}
