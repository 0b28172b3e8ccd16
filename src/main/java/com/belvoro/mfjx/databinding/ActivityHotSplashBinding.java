/*
 * Groups the hot splash screen's ConstraintLayout root with a frame container and a Lottie loading
 * animation view, so the screen reaches both through one object.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of activity_hot_splash; HotSplashActivity looks them up and passes them in.
 */
public final class ActivityHotSplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout splashContainer;
    public final LottieAnimationView loadingAnimation;

    /**
     * The references are stored as given. getRoot returns the same ConstraintLayout passed in
     * here.
     */
    public ActivityHotSplashBinding(ConstraintLayout rootView, FrameLayout splashContainer, LottieAnimationView loadingAnimation) {
        this.rootView = rootView;
        this.splashContainer = splashContainer;
        this.loadingAnimation = loadingAnimation;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
