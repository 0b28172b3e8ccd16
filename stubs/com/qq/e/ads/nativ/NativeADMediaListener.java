/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e), which is not rebuilt: just the members the app calls. */
package com.qq.e.ads.nativ;

/** Video events of a self-rendered native ad (none is called in the app). */
public interface NativeADMediaListener {
}
