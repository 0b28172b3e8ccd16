package app.tasks;

/** A handle that cancels what it stands for. */
public interface Disposable {
    void dispose();
}
