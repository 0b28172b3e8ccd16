package app.tasks;

/** The context key of the exception handler element. */
public final class ExceptionHandlerKey {
    public static final ExceptionHandlerKey instance = new ExceptionHandlerKey();

    private ExceptionHandlerKey() {
    }
}
