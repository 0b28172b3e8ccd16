/*
 * Consent dialog at full screen width with a feed ad on top. initViews binds the views, puts an
 * AdLayoutListener in mode 1 on the decor view so the ad loads after the first layout, and sends
 * each link and button to AgreementClickListener. Modes 0 and 1 open the two agreement pages, 2
 * agrees and 3 declines. adManager is filled in later by that layout listener, not here. callback
 * must be set before agree or decline is clicked, since both call it.
 */
package guide.dialog;

import com.belvoro.mfjx.R;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.MultiClickListener;

import com.valsazo.http.ad.NewGroMoreFeedAdManager;

public final class AgreementDialog extends BaseDialog {
    public FrameLayout adContainer;
    public NewGroMoreFeedAdManager adManager;
    public TextView userAgreementText, privacyPolicyText, titleText, agreeButton, disagreeButton;
    /**
     * Mode 2 saves the is_agreement flag and then reports true; mode 3 reports false without
     * saving anything.
     */
    public ResultCallback callback;
    public RelativeLayout checkLayout;
    public CheckBox checkBox;

    public AgreementDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public void initViews() {
        // 定位广告容器
        adContainer = findViewById(R.id.ad_container);
        Window window = getWindow();
        // The decor view is watched because its layout pass finishes only after the whole window,
        // ad container included, has a size.
        View v = window.getDecorView();
// 在 Dialog 的初始化阶段添加监听器
        v.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, v, 1));

        userAgreementText = findViewById(R.id.tv_user_agreement);
        privacyPolicyText = findViewById(R.id.tv_privacy_policy);
        titleText = findViewById(R.id.tv_title);
        agreeButton = findViewById(R.id.btn_agree);
        disagreeButton = findViewById(R.id.btn_disagree);
        checkLayout = findViewById(R.id.layout_agreements);
        checkBox = findViewById(R.id.checkbox_agree);
        checkLayout.setOnClickListener(new MultiClickListener(this, 4));
        checkLayout.setVisibility(View.VISIBLE);
        // 默认隐藏同意按钮
        agreeButton.setVisibility(View.GONE);
        // 设置点击事件
        userAgreementText.setOnClickListener(new AgreementClickListener(this, 0));
        privacyPolicyText.setOnClickListener(new AgreementClickListener(this, 1));
        // The agree button is GONE at this point, so the user can reach this listener only after
        // the button is made visible again.
        agreeButton.setOnClickListener(new AgreementClickListener(this, 2));
        // Mode 3 closes the dialog and reports false through the callback.
        disagreeButton.setOnClickListener(new AgreementClickListener(this, 3));
    }

    @Override
    public float getWidthRatio() {
        return 1f;
    }


}
