/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk.mediation), which is not rebuilt: just the members the app calls. */
package com.bytedance.sdk.openadsdk.mediation.bridge;

/** The mediation layer's call-in point for custom-network adapters: an event code with its values. */
public interface Bridge {
    <T> T call(int code, ValueSet values, Class<T> type);
}
