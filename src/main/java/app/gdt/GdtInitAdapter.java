package app.gdt;

import com.bytedance.sdk.openadsdk.mediation.bridge.Bridge;

/** GroMore custom-network init adapter of GDT: its init settings with their callback bridge. */
public final class GdtInitAdapter {
    public InitConfig initConfig;

    public static final class InitConfig {
        public Bridge initCallback;
    }
}
