/*
 * Holds process-wide debug flags. The getters and enableDebug synchronize on lock, and enableDebug
 * copies "debugkey" only when the map has it, so otherwise the previous key stays. rtdValue is
 * resolved from NameRegistry under "rtd" at class load; MessageDispatcher uses it as the store
 * name for rtd entries.
 */
package app.debug;

import app.gate.NameRegistry;
import app.gate.SharedHolder;

import java.util.HashMap;

/**
 * 调试模式静态标志与会话状态字段。
 */
public abstract class DebugState {

    public static final String rtdValue;
    public static final Object lock = new Object();
    public static boolean debugEnabled = false;
    public static String debugKey = "";

    static {
        HashMap map = NameRegistry.names;
        SharedHolder.instance.getClass();
        rtdValue = NameRegistry.getName("rtd");
    }

    public static String getDebugKey() {
        synchronized (lock) {
            return debugKey;
        }
    }

    public static boolean isDebugEnabled() {
        synchronized (lock) {
            return debugEnabled;
        }
    }

    public static void enableDebug(HashMap map) {
        synchronized (lock) {
            debugEnabled = true;

            if (map.containsKey("debugkey")) {
                debugKey = (String) map.get("debugkey");
            }
        }
    }

    public static String cachedName;
    public static int sessionCount;
    public static boolean newSession;
    public static boolean resumed;

}
