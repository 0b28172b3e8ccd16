package app.gate;

/** The agent's event recorder slot (SdkBootstrap); events go through EventStore. */
public final class EventRecorder {
}
