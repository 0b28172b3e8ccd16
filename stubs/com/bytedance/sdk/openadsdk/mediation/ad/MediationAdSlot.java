/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk.mediation), which is not rebuilt: just the members the app calls. */
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Mediation options of a load request; the stand-in ignores them. */
public class MediationAdSlot {
    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean notify) {
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
