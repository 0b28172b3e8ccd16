package app.tasks;

/** A task posted to a Handler. */
public interface Task extends Runnable {
}
