/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e), which is not rebuilt: just the members the app calls. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of a template-rendered native ad. */
public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }
}
