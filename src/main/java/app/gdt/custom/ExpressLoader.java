package app.gdt.custom;

import com.bytedance.sdk.openadsdk.mediation.bridge.Bridge;

/** GroMore custom-network loader; results go to its bridge. */
public final class ExpressLoader {
    public Bridge bridge;
}
