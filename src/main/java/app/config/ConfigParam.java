package app.config;

/** One online config value. */
public final class ConfigParam {
    public String value;
}
