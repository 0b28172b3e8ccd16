/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e), which is not rebuilt: just the members the app calls. */
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int type);
}
