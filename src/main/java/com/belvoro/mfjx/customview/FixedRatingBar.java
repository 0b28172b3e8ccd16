package com.belvoro.mfjx.customview;

import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Rating bar sized from the star count alone, at five pixels of width per star.
 */
public class FixedRatingBar extends AppCompatRatingBar {

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        int sumRating = getNumStars();
        getRating();

        // draw one bitmap per star
        for (int i = 0; i < sumRating; i++) {
            // Star i sits at x = i*5, so 5 stars span 0 to 25.
            canvas.drawBitmap(null,i*5,0,null);
        }
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // custom size
        setMeasuredDimension(getNumStars()*5, 0);
    }

    protected FixedRatingBar() {
        super(null);
    }
}
