/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt: just the members the app calls. */
package com.bytedance.sdk.openadsdk.mediation.manager;

/** What a shown ad reports about itself: its price, the serving slot and the request. */
public class MediationAdEcpmInfo {
    private final String ecpm;
    private final String slotId;
    private final String requestId;

    public MediationAdEcpmInfo(String ecpm, String slotId, String requestId) {
        this.ecpm = ecpm;
        this.slotId = slotId;
        this.requestId = requestId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getChannel() {
        return "pangle";
    }

    public String getRitType() {
        return "";
    }
}
