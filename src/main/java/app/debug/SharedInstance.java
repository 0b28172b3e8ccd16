/*
 * Creates the MessageDispatcher that MessageDispatcher itself passes as the target of its queued
 * messages.
 */
package app.debug;

/**
 * 单例分发器。实例化唯一，永不重置。
 */
public abstract class SharedInstance {
    public static final MessageDispatcher instance;

    static {
        instance = new MessageDispatcher();
    }
}
