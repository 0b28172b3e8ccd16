/*
 * Declares five log level constants, from debug through none, with no behavior attached.
 */
package app.config;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone,
}
