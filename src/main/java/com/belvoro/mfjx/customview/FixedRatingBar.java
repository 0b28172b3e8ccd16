/*
 * Rating bar that paints its own stars: the constructor decodes one bitmap from a drawable
 * resource, and both measuring and drawing rely on that bitmap and the star count.
 */
package com.belvoro.mfjx.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.belvoro.mfjx.R;

public class FixedRatingBar extends AppCompatRatingBar {

    private final Bitmap star;

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        int sumRating = getNumStars();
        getRating();

        // draw one bitmap per star
        for (int i = 0; i < sumRating; i++) {
            // Stars are placed 5 pixels apart, which matches the width onMeasure reports: with 5
            // stars, x runs 0, 5, 10, 15 and 20 inside a view 25 pixels wide.
            canvas.drawBitmap(star,i*5,0,null);
        }
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // custom size: one star high
        setMeasuredDimension(getNumStars()*5, star.getHeight());
    }

    public FixedRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        star = BitmapFactory.decodeResource(getResources(), R.drawable.rating_star);
    }
}
