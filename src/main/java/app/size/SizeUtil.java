package app.size;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.Map;

/** Size limits of the event log, and the activity on top. */
public final class SizeUtil {
    public static boolean exceeds(long size, long limit) {
        return size > limit;
    }

    /** The resumed activity of this process, or null when none is or it can't be read. */
    public static Activity getTopActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            for (Object record : ((Map<?, ?>) activitiesField.get(thread)).values()) {
                Field paused = record.getClass().getDeclaredField("paused");
                paused.setAccessible(true);
                if (!paused.getBoolean(record)) {
                    Field activity = record.getClass().getDeclaredField("activity");
                    activity.setAccessible(true);
                    return (Activity) activity.get(record);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
