/*
 * Shared base for the app's dialogs, shown in a full-screen style. onCreate checks the layout id,
 * sets it as content, caches the display metrics and then calls initViews, so subclasses can look
 * up views there. onAttachedToWindow runs later and reads those metrics to size the window. Its
 * width is getWidthRatio times the screen width, or WRAP_CONTENT when the ratio is 0. Its height
 * wraps its content and it sits centred.
 */
package guide.dialog;

import com.belvoro.mfjx.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {
    public final Context context;

    // 初始化视图（子类实现）
    public abstract void initViews();

    public int dialogWidth;
    public DisplayMetrics displayMetrics;

    // 宽度占屏幕宽度的比例，0 表示自适应内容
    public abstract float getWidthRatio();

    // 获取布局资源ID
    public abstract int getLayoutId();

    public BaseDialog(Context context) {
        super(context, R.style.FullScreenDialogStyle);
        this.context = context;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A zero or negative id fails here, before setContentView; getLayoutId is called twice, so
        // it must return the same value each time.
        if (getLayoutId() <= 0) throw new RuntimeException("layout resId undefind");
        setContentView(getLayoutId());
        displayMetrics = context.getResources().getDisplayMetrics();
        // 调用子类的界面初始化方法
        initViews();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        float ratio = this.getWidthRatio();
        // Example: ratio 0.8 on a 1080 px wide screen gives (int) 864.0 = 864 px; ratio 1 gives
        // the full 1080.
        if (0 == ratio) this.dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        else this.dialogWidth = ((int) (ratio * displayMetrics.widthPixels));
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值

        p.width = this.dialogWidth;    //宽度按屏幕宽度比例设置
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;   //高度自适应内容
        p.gravity = Gravity.CENTER;
        p.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        // OR-ed in, so any flags already set on the window are kept.
        p.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(p);
    }
}
