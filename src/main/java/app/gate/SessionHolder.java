package app.gate;

/** Holds the agent's session tracker. */
public final class SessionHolder {
    public static final SessionTracker tracker = new SessionTracker();
}
