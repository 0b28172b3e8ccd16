package app.ui;

/** The event store's state while nothing waits to be sent. */
public final class IdleState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }
}
