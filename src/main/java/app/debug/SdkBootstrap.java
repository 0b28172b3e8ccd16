/*
 * Builds the process-wide HistoryCallback agent at class load. It installs a new CrashHandler as
 * the default uncaught-exception handler, keeping the prior default in previousHandler. The agent
 * gets a page tracker, a recorder and the shared session tracker, with every other field cleared,
 * and becomes the handler's callback. MessageDispatcher reaches it through agent.
 */
package app.debug;

import app.gate.CrashHandler;
import app.gate.EventRecorder;
import app.gate.PageTracker;
import app.gate.SessionHolder;

public abstract class SdkBootstrap {
    public static final HistoryCallback agent;

    static {
        HistoryCallback agent2 = new HistoryCallback();

        CrashHandler handler = new CrashHandler();
        Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
        if (ueh != handler) {
            handler.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }

        agent2.pageTracker = new PageTracker();
        agent2.recorder = new EventRecorder();
        agent2.sessionTracker = SessionHolder.tracker;
        agent2.listener = null;
        agent2.initialized = false;
        agent2.properties = null;
        agent2.extraData = null;
        agent2.options = null;
        agent2.started = false;
        agent2.config = null;
        agent2.pendingData = null;
        agent2.lastData = null;

        handler.callback = agent2;

        agent = agent2;
    }
}
