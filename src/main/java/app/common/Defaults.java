package app.common;

/** Default values of the agent's cross-process path. */
public final class Defaults {
    public static String[] values = new String[0];
}
