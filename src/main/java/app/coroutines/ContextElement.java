package app.coroutines;

/** A context element stored under its key. */
public abstract class ContextElement {
    public final Object key;

    protected ContextElement(Object key) {
        this.key = key;
    }
}
