package app.proxy;

import java.net.Proxy;

// Maps Proxy.Type ordinals to the case labels of a switch over the proxy type.
public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] map = new int[Proxy.Type.values().length];
        try {
            // A constant missing from the runtime enum throws NoSuchFieldError and leaves its slot
            // 0.
            map[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$java$net$Proxy$Type = map;
    }
}
