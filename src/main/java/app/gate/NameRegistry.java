package app.gate;

import java.util.HashMap;

/** Name table of the agent's storage names. Holds no plain names: a key without an entry stands for itself. */
public final class NameRegistry {
    public static final HashMap<String, String> names = new HashMap<>();

    public static String getName(String key) {
        String name = names.get(key);
        return name != null ? name : key;
    }
}
