/*
 * Global-layout listener with four modes. Modes 0 and 1 watch the ad container of a
 * FunctionGuideDialog or an AgreementDialog. Once the container has a positive height, they set
 * the window height back to WRAP_CONTENT so the dialog grows to fit the ad. These two modes stay
 * registered. Mode 2 and the default wait until the media view of a NativeAdView or a NativeAdCard
 * is visible. They then bind the ad's media with the holder's video option, or a default one when
 * it is null, and remove themselves so the binding happens once.
 */
package guide.dialog;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.qq.e.ads.cfg.VideoOption;

import nativead.NativeAdCard;
import nativead.NativeAdView;

public final class HeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int mode;
public HeightListener(Object target, int mode){
    this.mode = mode; this.target = target;
}
    @Override
    public void onGlobalLayout() {
        switch (mode){
            case 0: FunctionGuideDialog d1 = (FunctionGuideDialog) target;
                // Stays 0 until the ad has rendered into the container, so early layout passes do
                // nothing.
                final int height = d1.adContainer.getHeight();
                if (height > 0) {
                    Log.d("", "广告高度变化: " + height);
                    // 获取 Dialog 窗口并调整布局
                    Window window = d1.getWindow();
                    // Skips setAttributes when the height is already WRAP_CONTENT, so the many
                    // later layout passes leave the window alone.
                    if (window != null && window.getAttributes().height != WindowManager.LayoutParams.WRAP_CONTENT) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 自适应广告高度
                        window.setAttributes(params);
                    }
                }
                break;
            case 1: AgreementDialog d = (AgreementDialog) target;
                if (d.adContainer.getHeight() > 0) {
                    // 获取 Dialog 窗口并调整布局
                    Window window = d.getWindow();
                    if (window != null && window.getAttributes().height != WindowManager.LayoutParams.WRAP_CONTENT) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 自适应广告高度
                        window.setAttributes(params);
                    }
                }
                break;
            case 2:
                NativeAdView adView = (NativeAdView) target;
                // While the media view is hidden nothing happens and the listener stays for the
                // next pass.
                if (adView.mediaView.getVisibility() == View.VISIBLE) {
                    // 绑定广告（仅执行一次）
                    if (adView.nativeAdData != null) {
                        VideoOption videoOption = adView.videoOption != null ? adView.videoOption : new VideoOption.Builder().build();
                        adView.nativeAdData.bindMediaView(adView.mediaView, videoOption, adView.mediaListener);
                    }
                    // 移除临时监听器
                    if (adView.mediaView.getViewTreeObserver() != null) {
                        // Removal happens even when nativeAdData was null, so a holder whose data
                        // arrives later is not bound by this listener.
                        adView.mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                } break;
            default:
                NativeAdCard holder = (NativeAdCard) target;
                if (holder.mediaView.getVisibility() == View.VISIBLE) {
                    // 绑定广告（仅执行一次）
                    if (holder.nativeAdData != null) {
                        VideoOption videoOption = holder.videoOption != null ? holder.videoOption : new VideoOption.Builder().build();
                        holder.nativeAdData.bindMediaView(holder.mediaView, videoOption, holder.mediaListener);
                    }
                    // 移除临时监听器
                    if (holder.mediaView.getViewTreeObserver() != null) {
                        holder.mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                } break;
        }

    }
}
