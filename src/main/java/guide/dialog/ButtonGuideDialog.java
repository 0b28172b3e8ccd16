package guide.dialog;

import com.belvoro.mfjx.R;

import app.listeners.SplashFlowCallback;

import android.content.Context;
import android.widget.Button;

/**
 * Guide dialog at 80% of the screen width. Its only button closes it and finishes the activity
 * held by flowCallback.
 */
public final class ButtonGuideDialog extends BaseDialog {
    public SplashFlowCallback flowCallback;

    public ButtonGuideDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {return  R.layout.dialog_button_guide;}

    @Override
    public void initViews() {
        Button closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new GuideClickListener(this, 0));
    }

    @Override
    public float getWidthRatio() {return 0.8f;}
}
