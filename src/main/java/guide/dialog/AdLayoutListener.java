/*
 * Loads a feed ad into a guide dialog once the dialog's window has been laid out. It is registered
 * on the decor view; on the first layout pass it removes itself, so setup runs once per
 * registration. It then builds an ad manager for the dialog's ad container, passes it the
 * container's measured width, starts loading, and adds a HeightListener of matching mode so the
 * window can grow when the ad arrives. Mode 0 needs a FunctionGuideDialog whose activity is set;
 * every other mode needs an AgreementDialog whose context is an Activity.
 */
package guide.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.valsazo.http.ad.NewGroMoreFeedAdManager;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final BaseDialog dialog;
/**
 * Picks the cast in onGlobalLayout: 0 casts the dialog to FunctionGuideDialog, anything else to
 * AgreementDialog, so a mismatched pair throws ClassCastException.
 */
public final int mode;
    public AdLayoutListener(BaseDialog dialog, View view, int mode) {
this.mode = mode;    this.dialog = dialog; this.view = view;
    }
    @Override
    public void onGlobalLayout() {
        switch (mode){
            case 0:
                // 移除监听器，防止重复回调
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 打印Dialog宽度
                Log.d("FunctionGuideDialog", "Dialog宽度: " + view.getWidth());
                FunctionGuideDialog d1 = (FunctionGuideDialog) dialog;
                // 初始化广告管理器
                if (d1.activity != null) d1.adManager = new NewGroMoreFeedAdManager(d1.activity, "YOUR_FEED_AD_UNIT_ID", d1.adContainer, 3);
                else {
                    Log.e("FunctionGuideDialog", "必须使用 Activity 的 Context");
                    return;}
                // The width is read here, after layout, so it is the container's real measured
                // width rather than 0. Mode 0 uses a fixed starting height of 350, while mode 1
                // uses the container's current height.
                final int AD_WIDTH = d1.adContainer.getWidth(), INIT_HEIGHT = 350;
                d1.adManager.setFeedAdWidth(AD_WIDTH,INIT_HEIGHT);
                // 设置监听器，处理广告宽高变化
                d1.adManager.loadAd();
                // Registered after loadAd so it sees the container's height change once the ad has
                // rendered; mode 0 matches the FunctionGuideDialog cast in HeightListener.
                d1.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new HeightListener(d1, 0));
                break;
            default:
                // 移除监听器，防止重复回调
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Log.d("FunctionGuideDialog", "Dialog宽度: " + view.getWidth());
                AgreementDialog d = (AgreementDialog) dialog;
                // Without an Activity no manager is built, and the early return skips the calls
                // below that would use adManager.
                if (d.context instanceof Activity) d.adManager = new NewGroMoreFeedAdManager((Activity) d.context, "YOUR_FEED_AD_UNIT_ID", d.adContainer, 8);
                else {
                    Log.e("FunctionGuideDialog", "必须使用 Activity 的 Context");
                    return;}

                final int AD_WIDTH_1 = d.adContainer.getWidth(), INIT_HEIGHT_1 = d.adContainer.getHeight();
                d.adManager.setFeedAdWidth(AD_WIDTH_1,INIT_HEIGHT_1);
                // 设置监听器，处理广告宽高变化
                d.adManager.loadAd();
                d.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new HeightListener(d, 1));
                break;
        }
    }
}
