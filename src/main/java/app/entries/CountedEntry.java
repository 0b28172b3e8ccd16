package app.entries;

/** An item's count and its index in the list (KeyedComparator mode 14). */
public final class CountedEntry {
    public int count;
    public int index;
}
