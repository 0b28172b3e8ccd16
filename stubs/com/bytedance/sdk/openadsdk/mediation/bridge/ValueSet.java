/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk.mediation), which is not rebuilt: just the members the app calls. */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import java.util.Map;

/** Values handed across the mediation bridge, keyed by number. */
public class ValueSet {
    final Map<Integer, Object> values;

    ValueSet(Map<Integer, Object> values) {
        this.values = values;
    }
}
