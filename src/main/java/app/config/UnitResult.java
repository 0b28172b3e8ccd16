package app.config;

import java.util.Map;

/** An online config answer: its values (ConfigParam) by name. */
public final class UnitResult {
    public Map<?, ?> params;
}
