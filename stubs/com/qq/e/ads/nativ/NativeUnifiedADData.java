/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e), which is not rebuilt: just the members the app calls. */
package com.qq.e.ads.nativ;

import com.qq.e.ads.cfg.VideoOption;

/** One self-rendered native ad; binding puts its placeholder video into the media view. */
public class NativeUnifiedADData {
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        android.widget.TextView video = new android.widget.TextView(mediaView.getContext());
        video.setText("广告");
        video.setBackgroundColor(android.graphics.Color.DKGRAY);
        video.setTextColor(android.graphics.Color.WHITE);
        mediaView.removeAllViews();
        mediaView.addView(video);
    }
}
