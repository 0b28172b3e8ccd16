package app.coroutines;

/** Marks an element that handles uncaught exceptions. */
public interface ExceptionHandler {
}
