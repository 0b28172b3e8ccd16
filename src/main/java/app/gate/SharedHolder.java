package app.gate;

/** The agent's shared holder, created with the class. */
public final class SharedHolder {
    public static final SharedHolder instance = new SharedHolder();
}
