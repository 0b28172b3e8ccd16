/*
 * Supplies one Comparator whose ordering rule is chosen by the mode fixed at construction. Each
 * compare call switches on that mode and casts both arguments to the type the mode expects, so
 * mixing modes and element types throws ClassCastException. Modes 13 and 14 cover natural ordering
 * and CountedEntry ranking. Any mode value without its own case falls to the MethodEntry rule.
 */
package app.stats;

import com.belvoro.mfjx.beans.CubeRecordBean;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Comparator;

import app.entries.CountedEntry;
import app.reflection.MethodEntry;

// Modes 0-4 order files by modification time, 5-10 order records by time,
// 11, 12, 15 and the default order reflective members by name.
public final class KeyedComparator implements Comparator {
    public final int mode;

    public KeyedComparator(int mode){
        this.mode=mode;
    }
    @Override
    public final int compare(Object a, Object b) {
        switch (mode) {
            case 0: {
                // The time difference is reduced to its sign. With a modified at 2000 and b at
                // 1000, diff is 1000 and the result is 1, so older files sort first.
                long diff = ((File)a).lastModified() - ((File)b).lastModified();
                if (diff > 0L) {
                    return 1;
                } else {
                    return diff == 0L ? 0 : -1;
                }
            }
            // Modes 1, 2 and 3 repeat mode 0 exactly.
            case 1: {
                long diff = ((File)a).lastModified() - ((File)b).lastModified();
                if (diff > 0L) {
                    return 1;
                } else {
                    return diff == 0L ? 0 : -1;
                }
            }
            case 2: {
                long diff = ((File)a).lastModified() - ((File)b).lastModified();
                if (diff > 0L) {
                    return 1;
                } else {
                    return diff == 0L ? 0 : -1;
                }
            }
            case 3: {
                long diff = ((File)a).lastModified() - ((File)b).lastModified();
                if (diff > 0L) {
                    return 1;
                } else {
                    return diff == 0L ? 0 : -1;
                }
            }
            case 4: {
                int result;
                // If either argument is null the result is 1. Otherwise an older file gives -1 and
                // equal times give 0.
                if (a != null && b != null && ((File)a).lastModified() < ((File)b).lastModified()) {
                    result = -1;
                } else if (a != null && b != null && ((File)a).lastModified() == ((File)b).lastModified()) {
                    result = 0;
                } else {
                    result = 1;
                }

                return result;
            }
            case 5: {
                int result;
                // Arguments are passed to Long.compare as b then a, so later times sort first.
                // With a.time 5 and b.time 9 the result is 1, placing b ahead.
                result = Long.compare(((CubeRecordBean)b).getTime(), ((CubeRecordBean)a).getTime());
                return result;
            }
            case 6: {
                int result;
                // Descending by creation time, so the newest record comes first; mode 9 is
                // identical.
                result = Long.compare(((CubeRecordBean)b).getCreateTime(), ((CubeRecordBean)a).getCreateTime());
                return result;
            }
            case 7: {
                int result;
                // Ascending by creation time, so the oldest record comes first.
                result = Long.compare(((CubeRecordBean)a).getCreateTime(), ((CubeRecordBean)b).getCreateTime());
                return result;
            }
            case 8: {
                int result;
                // Ascending by time; mode 10 below instead matches mode 5's descending order.
                result = Long.compare(((CubeRecordBean)a).getTime(), ((CubeRecordBean)b).getTime());
                return result;
            }
            case 9: {
                int result;
                result = Long.compare(((CubeRecordBean)b).getCreateTime(), ((CubeRecordBean)a).getCreateTime());
                return result;
            }
            case 10: {
                int result;
                result = Long.compare(((CubeRecordBean)b).getTime(), ((CubeRecordBean)a).getTime());
                return result;
            }
            case 11: {
                // Orders by name hash first, then by name, then by full signature.
                if (((Method)a).getName().hashCode() != ((Method)b).getName().hashCode()) {
                    return ((Method)a).getName().hashCode() < ((Method)b).getName().hashCode() ? -1 : 1;
                }

                int result;
                // Names that differ but share a hash fall back to plain name order. Identical
                // names, such as overloads, fall back to toString(), which includes parameter
                // types.
                if ((result = ((Method)a).getName().compareTo(((Method)b).getName())) == 0) {
                    result = ((Method)a).toString().compareTo(((Method)b).toString());
                }

                return result;
            }
            case 12: {
                int result;
                // Mode 11 without the hash step, giving plain alphabetical order by name and then
                // by signature.
                if ((result = ((Method)a).getName().compareTo(((Method)b).getName())) == 0) {
                    result = ((Method)a).toString().compareTo(((Method)b).toString());
                }

                return result;
            }
            case 13: {
                int result;
                // Relies on a's natural ordering, so a must implement Comparable.
                result = ((Comparable)a).compareTo((Comparable)b);
                return result;
            }
            case 14: {
                // Higher count first, then lower index.
                CountedEntry first = (CountedEntry)a;
                CountedEntry second = (CountedEntry)b;
                int result;
                if (first.count < second.count) {
                    result = 1;
                } else if (first.count == second.count) {
                    result = 0;
                } else {
                    result = -1;
                }

                // With counts 5 and 3, the count-5 entry sorts first. With equal counts and
                // indices 2 and 7, the result is -5, so index 2 sorts first.
                return result == 0 ? first.index - second.index : result;
            }
            case 15: {
                // Orders by field name only, so two fields with the same name compare as equal.
                int result = ((Field)a).getName().compareTo(((Field)b).getName());
                return result;
            }
            default: {
                // Unwraps each MethodEntry and applies mode 12's rule, name first and then
                // signature, to the wrapped methods.
                MethodEntry first = (MethodEntry)a;
                MethodEntry second = (MethodEntry)b;
                Method firstMethod = first.method;
                Method secondMethod = second.method;
                int result = firstMethod.getName().compareTo(secondMethod.getName());
                return result == 0 ? firstMethod.toString().compareTo(secondMethod.toString()) : result;
            }
        }
    }
}
