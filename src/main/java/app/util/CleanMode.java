package app.util;

/** Clean mode of the agent: while active only the clean message (4357) is handled. */
public final class CleanMode {
    public static boolean active;
    public static final String prefsName = "agent_debug";

    public static boolean isActive() {
        return active;
    }
}
