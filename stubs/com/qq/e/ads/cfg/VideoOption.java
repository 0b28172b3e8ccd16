/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e), which is not rebuilt: just the members the app calls. */
package com.qq.e.ads.cfg;

/** Playback options of a native video ad; the stand-in keeps none. */
public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
