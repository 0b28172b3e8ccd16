package app.gdt;

import com.bytedance.sdk.openadsdk.mediation.bridge.Bridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

/** GroMore custom-network loader of a GDT banner: its banner, price and the mediation bridges. */
public final class GdtBannerLoader {
    /** The ad's bridge: exposure 1008, click 1009, close 1014, leave app 1016. */
    public Bridge mGMAd;
    /** True once success or failure was reported. */
    public boolean settled;
    public UnifiedBannerView bannerView;
    public final Config config = new Config();
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }

    /** The loader's mediation settings. */
    public static final class Config {
        public LoaderBridge bridge;
    }

    /** The mediation layer's side of a custom loader: bidding mode and load results. */
    public interface LoaderBridge {
        boolean isClientBidding();

        boolean isMultiBidding();

        void notifyAdSuccess(GdtBannerLoader loader, Bridge ad);

        void notifyAdFailed(int code, String message);
    }
}
