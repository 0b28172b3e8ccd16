/*
 * Full-width dialog with a feed ad container, a button row and a close icon. initViews puts an
 * AdLayoutListener in mode 0 on the decor view, which reads `activity` at the first layout. If
 * activity is still null then, it only logs an error and loads no ad, so callers set activity
 * before showing the dialog. The row and the icon use AdButtonClickListener modes 0 and 1.
 */
package guide.dialog;

import com.belvoro.mfjx.R;

import app.gate.DialogCallback;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.valsazo.http.ad.NewGroMoreFeedAdManager;

public final class FunctionGuideDialog extends BaseDialog {
    public FrameLayout adContainer;
    public NewGroMoreFeedAdManager adManager;
    // 在 Dialog 内部添加按钮
    public RelativeLayout layoutButton;
    public ImageView closeButton; // 关闭按钮
    public DialogCallback adConfig;
    /**
     * Read by AdLayoutListener at first layout; a null value means no ad manager is created.
     */
    public FragmentActivity activity;
    public FunctionGuideDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_function_guide;
    }

    @Override
    public void initViews() {
        // 定位广告容器
        adContainer = findViewById(R.id.ad_container);
        Window window = getWindow();
        View v = window.getDecorView();
// 在 Dialog 的初始化阶段添加监听器
        v.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, v, 0));

        // 初始化广告容器
        adContainer = findViewById(R.id.ad_container);
        // 初始化按钮
        layoutButton = findViewById(R.id.layout_button); closeButton = findViewById(R.id.close_reward_button);
        // 按钮点击事件
        layoutButton.setOnClickListener(new AdButtonClickListener(this, 0));
        closeButton.setOnClickListener(new AdButtonClickListener(this, 1));
    }
    @Override
    public float getWidthRatio() {
        return 1f;}
}
