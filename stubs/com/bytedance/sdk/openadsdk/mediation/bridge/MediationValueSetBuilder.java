/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk.mediation), which is not rebuilt: just the members the app calls. */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import java.util.HashMap;
import java.util.Map;

public class MediationValueSetBuilder {
    private final Map<Integer, Object> values = new HashMap<>();

    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }

    public MediationValueSetBuilder add(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        return new ValueSet(new HashMap<>(values));
    }
}
