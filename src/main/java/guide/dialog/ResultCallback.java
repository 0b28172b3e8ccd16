/*
 * Receives the agreement dialog's outcome: true after the user agrees, false after declining.
 */
package guide.dialog;

public interface ResultCallback {
    void onResult(Boolean result);
}
