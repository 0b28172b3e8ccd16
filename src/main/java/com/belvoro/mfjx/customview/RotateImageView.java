/*
 * Spins the image with an ObjectAnimator on its rotation property. The animator is created on
 * start and dropped on stop, so isRotate reads the running state from whether one exists and has
 * started.
 */
package com.belvoro.mfjx.customview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that turns round and round while isRotate is true, as a loading sign.
 */
public class RotateImageView extends AppCompatImageView {
    private ObjectAnimator animator;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRotate() {
        return animator != null && animator.isStarted();
    }

    public void setRotate(boolean rotate) {
        if (rotate && !isRotate()) {
            // One turn from 0 to 360 degrees takes 1000 ms and repeats without end at a constant
            // speed, so the wrap from 360 back to 0 shows no jump.
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else if (!rotate && animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
