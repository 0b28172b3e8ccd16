package app.util;

/** App-wide constant read when the agreement links load the class. */
public final class AppConfig {
    public static final int flag = 0;
}
