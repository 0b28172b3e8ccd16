/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk.mediation), which is not rebuilt: just the members the app calls. */
package com.bytedance.sdk.openadsdk.mediation.bridge;

/** Video-progress reports of a custom-network ad. */
public interface IMediationCustomizeVideo {
    String getVideoUrl();

    void reportVideoStart();

    void reportVideoPause(long position);

    void reportVideoContinue(long position);

    void reportVideoFinish();

    void reportVideoBreak(long position);

    void reportVideoAutoStart();

    void reportVideoStartError(int code, int extra);

    void reportVideoError(long position, int code, int extra);
}
