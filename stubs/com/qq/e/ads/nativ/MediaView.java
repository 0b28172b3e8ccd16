/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e), which is not rebuilt: just the members the app calls. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** The container a self-rendered native ad plays its video in. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
