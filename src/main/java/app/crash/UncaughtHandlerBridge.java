/*
 * On API levels 26 and 27 only, forwards a throwable to the handler returned by the static
 * Thread.getUncaughtExceptionPreHandler, which is found by reflection. The lookup result is kept
 * in _preHandler. That field starts as this instance, meaning "not looked up yet", and after the
 * first lookup holds either the Method or null. The class is also a context element keyed by
 * ExceptionHandlerKey.instance.
 */
package app.crash;

import app.coroutines.ContextElement;
import app.coroutines.ExceptionHandler;
import app.tasks.ExceptionHandlerKey;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 仅在 API 26–27 调用 Thread.getUncaughtExceptionPreHandler() 返回的处理器。
 */
public final class UncaughtHandlerBridge extends ContextElement implements ExceptionHandler {

    // volatile 保证可见性
    private volatile Object _preHandler = this;

    public UncaughtHandlerBridge() {
        super(ExceptionHandlerKey.instance);
    }

    public final void dispatchToPreHandler(
            Throwable throwable
    ) throws IllegalAccessException, InvocationTargetException {
        int api = Build.VERSION.SDK_INT;
        if (api < 26 || api >= 28) return;

        // 懒加载反射（只读取一次）
        Object m = _preHandler;
        // Any value other than the marker is the cached lookup, including null, so a failed lookup
        // is never repeated.
        Method getPre = (m != this) ? (Method) m : resolveGetUncaughtExceptionPreHandler();

        Thread.UncaughtExceptionHandler h = null;

        if (getPre != null) {
            // invoke(null) needs a static method, which the modifier check during resolution
            // ensures; a result that is not an UncaughtExceptionHandler is ignored.
            final Object result = getPre.invoke(null);
            if (result instanceof Thread.UncaughtExceptionHandler) {
                h = (Thread.UncaughtExceptionHandler) result;
            } else {
                h = null;
            }
        }
        if (h != null) h.uncaughtException(Thread.currentThread(), throwable);
    }

    @SuppressWarnings("JavaReflectionMemberAccess")
    private Method resolveGetUncaughtExceptionPreHandler() {
        Method method = null;
        try {
            method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");

            if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                method = null;
            }
        } catch (Throwable ignore) {
            // 失败记为 null，后续不再尝试
            method = null;
        }
        this._preHandler = method;
        return method;
    }
}
