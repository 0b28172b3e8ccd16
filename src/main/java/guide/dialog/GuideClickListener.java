/*
 * Handles clicks in two ways, chosen by mode. Mode 0 dismisses a ButtonGuideDialog and finishes
 * the activity held by its flowCallback. Any other mode toggles a SmoothCheckBox and plays its
 * animation. target is typed as KeyEvent.Callback because both a Dialog and a View implement it.
 */
package guide.dialog;

import android.animation.ValueAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import checkbox.CheckBoxAnimatorListener;
import checkbox.CheckBoxEndRunnable;

import com.alledex.base.views.SmoothCheckBox;

public final class GuideClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int mode;
public GuideClickListener(KeyEvent.Callback target, int mode){
    this.mode = mode;
    this.target = target;
}
    @Override
    public void onClick(View v) {switch (mode){
        case 0: ButtonGuideDialog d = (ButtonGuideDialog) target;
            d.dismiss();
            // This also finishes the hosting activity, so flowCallback and its activity must be set
            // before the click.
            d.flowCallback.activity.finish(); break;
        // After the toggle, the tick state is cleared so the tick is drawn again from zero;
        // scb.checked already holds the new state.
        default: SmoothCheckBox scb =  (SmoothCheckBox) target;
            scb.toggle();
            scb.tickDrawn = false;
            scb.drawProgress = 0;
            if (scb.checked){
                ValueAnimator alpha = ValueAnimator.ofFloat(1, 0);
                // Integer math: with animDuration 300 the fade lasts 300 / 3 * 2 = 200 ms; with
                // 100 it is 33 * 2 = 66 ms.
                alpha.setDuration(scb.animDuration / 3 * 2);
                alpha.setInterpolator(new LinearInterpolator());
                alpha.addUpdateListener(new CheckBoxAnimatorListener(scb, 0));
                alpha.start();
                ValueAnimator scale = ValueAnimator.ofFloat(1, 0.8f, 1);
                scale.setDuration(scb.animDuration);
                scale.setInterpolator(new LinearInterpolator());
                scale.addUpdateListener(new CheckBoxAnimatorListener(scb, 1));
                scale.start();
                // The end runnable runs only on the checking path, once the full animDuration has
                // passed. Unchecking posts none and uses animator listener modes 2 and 3 instead
                // of 0 and 1.
                scb.postDelayed(new CheckBoxEndRunnable(scb, 1), scb.animDuration);
            }else {
                ValueAnimator alpha = ValueAnimator.ofFloat(0, 1);
                alpha.setDuration(scb.animDuration);
                alpha.setInterpolator(new LinearInterpolator());
                alpha.addUpdateListener(new CheckBoxAnimatorListener(scb, 2));
                alpha.start();
                ValueAnimator scale = ValueAnimator.ofFloat(1, 0.8f, 1);
                scale.setDuration(scb.animDuration);
                scale.setInterpolator(new LinearInterpolator());
                scale.addUpdateListener(new CheckBoxAnimatorListener(scb, 3));
                scale.start();}
        break;
    }
    }
}
