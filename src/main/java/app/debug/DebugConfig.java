package app.debug;

/** Comparison helper of KeyedComparator. */
public final class DebugConfig {
    /** -1, 0 or 1 as a is less than, equal to or greater than b. */
    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }
}
