/*
 * Binds the splash screen: an ad frame and a LottieAnimationView inside a FrameLayout root.
 * inflate creates the layout detached and passes it to bind. bind looks up both children and
 * either returns the binding or throws with the name of the missing id.
 */
package com.belvoro.mfjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.mfjx.R;

/**
 * Views of activity_splash; the splash ad is shown in adContainer.
 */
public final class ActivitySplashBinding implements ViewBinding {
    /**
     * getRoot hands this view back. bind assumes it is a FrameLayout and casts it without a check.
     */
    private final FrameLayout rootView;
    public final FrameLayout adContainer;
    public final LottieAnimationView lottieView;

    public ActivitySplashBinding(FrameLayout rootView, FrameLayout adContainer, LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.lottieView = lottieView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false yields a standalone tree that the caller attaches.
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id;
        // The lookup order is ad_container, then lottie_view. That order decides which id is
        // reported if both are absent.
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }
            return new ActivitySplashBinding((FrameLayout) rootView, adContainer, lottieView);
        }
        // The NullPointerException carries the resource name of the id that failed, read from the
        // root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
