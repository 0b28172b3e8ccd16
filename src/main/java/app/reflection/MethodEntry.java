package app.reflection;

import java.lang.reflect.Method;

/** A reflective method (KeyedComparator's default mode). */
public final class MethodEntry {
    public Method method;
}
