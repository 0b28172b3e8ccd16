package app.entries;

/** An item's count and its original position (KeyedComparator mode 14). */
public final class CountedEntry {
    public int count;
    public int index;
}
