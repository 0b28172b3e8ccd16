/*
 * Routes integer-coded SDK messages to event storage, session, account and profile updates,
 * working on static state in EventStore, SessionTracker, UserProfile, AccountStore and
 * SdkBootstrap.agent. handleMessage fetches the EventStore for appContext, which only initContext
 * sets. While CleanMode is active, only code 4357 gets past the first check. Codes 4352 and 4103
 * set startHandled and resumeHandled under the store's lock, and flushPending later turns those
 * flags into 4353 and 4354 messages to the shared instance. Many branches catch every Throwable
 * and simply end.
 */
package app.debug;

import app.account.AccountStore;
import app.dispatch.MessageHandler;
import app.dispatch.MessageQueue;
import app.stats.NetworkUtil;
import app.gate.AppContext;
import app.gate.EventStore;
import app.gate.JsonBuilder;
import app.gate.PageTracker;
import app.gate.PayloadCodec;
import app.gate.SessionHolder;
import app.gate.SessionTracker;
import app.gate.StartupReporter;
import app.header.HeaderConfig;
import datasource.ColorDataSource;
import app.prefs.PrefsUtil;
import app.ui.IdleState;
import app.size.SizeUtil;
import app.util.CleanMode;
import app.config.ConfigUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessageDispatcher implements MessageHandler {

    /**
     * Application context used for every EventStore.getInstance call here; it is set once, by
     * initContext.
     */
    public static Context appContext;

    /**
     * Keeps only the first non-null context, as its application context, and gives HistoryCallback
     * the same one; later calls change nothing.
     */
    public static void initContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
            HistoryCallback.context = appContext;
        }
    }

    @Override
    public void saveEvent(JSONObject json) {
        // The fetched instance is not used further; the event is written through the static
        // EventStore.saveEvent.
        EventStore persistent = EventStore.getInstance(appContext);
        persistent.getClass();
        EventStore.saveEvent(json);
    }

    @Override
    public JSONObject buildPayload(long time) {
        // Delegates to the store for appContext, which builds the payload for the given time.
        return EventStore.getInstance(appContext).buildPayload(time);
    }

    @SuppressWarnings("JavaReflectionMemberAccess")
    @Override
    public final void handleMessage(int what, Object obj) {
        Throwable th;
        EventStore persistent = EventStore.getInstance(appContext);
        persistent.getClass();
        // In CleanMode, every code except 4357 returns here. Code 4357 resets JsonBuilder and
        // commits "clean" = true into the CleanMode prefs, ignoring any failure, and then reaches
        // its empty case in the switch.
        if (CleanMode.isActive()) {
            if (what == 4357) {
                try {
                    JsonBuilder.reset(EventStore.context);
                    SharedPreferences debugPrefs = EventStore.context.getApplicationContext()
                            .getSharedPreferences(CleanMode.prefsName, 0);
                    if (debugPrefs != null) {
                        debugPrefs.edit().putBoolean("clean", true).commit();
                    }
                } catch (Throwable t) {
                }
            } else {
                return;
            }
        }

        switch (what) {
            // Account sign-in: the store is enabled, refreshed and reloaded first, and the account
            // change runs only when obj carries provider, uid and ts. A missing key makes
            // getString or getLong throw, and the catch ends the call.
            case 4101:
                persistent.setEnabled(true);
                try {
                    persistent.refresh(EventStore.context);
                    persistent.reload();
                    JSONObject accountObj = (JSONObject) obj;
                    if (accountObj != null && accountObj.length() > 0) {
                        String provider = accountObj.getString("provider");
                        String uid = accountObj.getString("uid");
                        long ts = accountObj.getLong("ts");
                        String[] cached = UserProfile.getAccount(EventStore.context);
                        // A new session is forced only when no account is cached or either part
                        // differs; signing in again with the same provider and uid leaves the
                        // session alone.
                        if (cached == null || !provider.equals(cached[0]) || !uid.equals(cached[1])) {
                            SessionTracker session = SessionHolder.tracker;
                            session.getClass();
                            SharedPreferences sessionPrefs = PrefsUtil.getPrefs(SessionTracker.appContext);
                            if (sessionPrefs != null) {
                                SharedPreferences.Editor editor = sessionPrefs.edit();
                                if (editor != null) {
                                    // The new start time is saved before the old session is ended,
                                    // and endSession's result decides whether a change
                                    // notification follows the restart.
                                    editor.putLong("session_start_time", ts);
                                    editor.commit();
                                }
                            }
                            AppContext.getInstance().resetSession(EventStore.context);
                            boolean flag = SessionTracker.endSession(EventStore.context, ts, false);
                            Context ctx = EventStore.context;
                            // The shared UserProfile.account array is overwritten in place even
                            // when provider or uid is empty; only the stored au_p and au_u copies
                            // require both to be non-empty.
                            String[] srcFallback = UserProfile.account;
                            srcFallback[0] = provider;
                            srcFallback[1] = uid;
                            if (ctx != null) {
                                AccountStore.getInstance(ctx).getClass();
                                if (!TextUtils.isEmpty(provider) && !TextUtils.isEmpty(uid)) {
                                    SharedPreferences.Editor editor3 = AccountStore.getPrefs().edit();
                                    editor3.putString("au_p", provider);
                                    editor3.putString("au_u", uid);
                                    editor3.commit();
                                }
                            }
                            SessionTracker.startSession(EventStore.context, ts, true);
                            if (flag) {
                                SessionTracker.notifySessionChanged(EventStore.context);
                            }
                        }
                    }
                    return;
                } catch (Throwable t) {
                    th = t;
                }
                break;
            // Sign-out: it acts only when obj has ts and a cached account has both provider and
            // uid, so with no account signed in it only refreshes and reloads the store.
            case 4102:
                persistent.setEnabled(true);
                try {
                    JSONObject accountObj = (JSONObject) obj;
                    if (accountObj != null && accountObj.length() > 0) {
                        long ts = accountObj.getLong("ts");
                        persistent.refresh(EventStore.context);
                        persistent.reload();
                        String[] cached2 = UserProfile.getAccount(EventStore.context);
                        if (cached2 != null
                                && !TextUtils.isEmpty(cached2[0])
                                && !TextUtils.isEmpty(cached2[1])) {
                            SessionTracker session = SessionHolder.tracker;
                            session.getClass();
                            SharedPreferences sessionPrefs2 = PrefsUtil.getPrefs(SessionTracker.appContext);
                            if (sessionPrefs2 != null) {
                                SharedPreferences.Editor editor = sessionPrefs2.edit();
                                if (editor != null) {
                                    editor.putLong("session_start_time", ts);
                                    editor.commit();
                                }
                            }
                            AppContext.getInstance().resetSession(EventStore.context);
                            boolean flag = SessionTracker.endSession(EventStore.context, ts, false);
                            Context ctx = EventStore.context;
                            String[] srcFallback = UserProfile.account;
                            // Clears both the in-memory account and the stored au_p and au_u
                            // entries before the new session starts.
                            srcFallback[0] = null;
                            srcFallback[1] = null;
                            if (ctx != null) {
                                AccountStore.getInstance(ctx).getClass();
                                SharedPreferences preference = AccountStore.getPrefs();
                                if (preference != null) {
                                    preference.edit().remove("au_p").remove("au_u").commit();
                                }
                            }
                            SessionTracker.startSession(EventStore.context, ts, true);
                            if (flag) {
                                SessionTracker.notifySessionChanged(EventStore.context);
                            }
                        }
                    }
                    return;
                } catch (Throwable t) {
                    th = t;
                }
                break;
            // Foreground handling: reconciles the stored version with the installed one, then
            // either ends the pending new session, creates a session id, or resumes the stored
            // session.
            case 4103: {
                SessionTracker session = SessionHolder.tracker;
                Context ctx = EventStore.context;
                session.getClass();
                try {
                    if (SessionTracker.appContext == null && ctx != null) {
                        SessionTracker.appContext = ctx.getApplicationContext();
                    }
                    // A null or non-Long obj throws here; the catch below absorbs it, and
                    // resumeHandled is still set.
                    long ts = (Long) obj;
                    SharedPreferences doPrefs = PrefsUtil.getPrefs(SessionTracker.appContext);
                    if (doPrefs != null) {
                        SharedPreferences.Editor editor = doPrefs.edit();
                        if (editor != null) {
                            String curName = doPrefs.getString("versionname", "");
                            String newName = ConfigUtil.getVersionName(SessionTracker.appContext);
                            // This branch runs only when a version was stored before and differs
                            // from the installed one. For example, with "1.0" stored and "1.1"
                            // installed, the old code becomes vers_code, "1.0" becomes vers_name
                            // and cur_version, and pre_date and pre_version move to vers_date and
                            // vers_pre_version. The new code and name are then stored.
                            if (!TextUtils.isEmpty(curName) && !curName.equals(newName)) {
                                // 版本变更：记录升级前的版本信息
                                int preCode = doPrefs.getInt("versioncode", 0);
                                String preDate = doPrefs.getString("pre_date", "");
                                String preVersion = doPrefs.getString("pre_version", "");
                                String curVersion = doPrefs.getString("versionname", "");
                                // Integer.parseInt throws on a non-numeric version code, and the
                                // outer catch then skips the rest of this branch.
                                editor.putInt("versioncode", Integer.parseInt(ConfigUtil.getVersionCode(ctx)));
                                editor.putString("versionname", newName);
                                editor.putString("vers_date", preDate);
                                editor.putString("vers_pre_version", preVersion);
                                editor.putString("cur_version", curVersion);
                                editor.putInt("vers_code", preCode);
                                editor.putString("vers_name", curName);
                                editor.commit();
                                if (SessionTracker.firstForeground) {
                                    SessionTracker.firstForeground = false;
                                }
                                // The newSession flag set by case 4352 is cleared first, so the
                                // pending session is ended with ts and a change is notified just
                                // once.
                                if (SessionTracker.newSession) {
                                    SessionTracker.newSession = false;
                                    SessionTracker.endSession(SessionTracker.appContext, ts, true);
                                    SessionTracker.notifySessionChanged(SessionTracker.appContext);
                                }
                            } else {
                                // First recorded run: the installed code and name are stored with
                                // no version history.
                                if (TextUtils.isEmpty(curName)) {
                                    editor.putInt("versioncode", Integer.parseInt(ConfigUtil.getVersionCode(ctx)));
                                    editor.putString("versionname", newName);
                                    editor.commit();
                                }
                                // A session begun at start gets a fresh id here. Otherwise the
                                // stored session_id is reused, and the active window restarts at
                                // ts with an end time of 0.
                                if (SessionTracker.newSession) {
                                    SessionTracker.newSession = false;
                                    if (SessionTracker.firstForeground) {
                                        SessionTracker.firstForeground = false;
                                    }
                                    SessionTracker.sessionId = SessionTracker.createSessionId(ctx);
                                } else {
                                    SessionTracker.sessionId = doPrefs.getString("session_id", null);
                                    editor.putLong("a_start_time", ts);
                                    editor.putLong("a_end_time", 0L);
                                    editor.commit();
                                    if (SessionTracker.firstForeground) {
                                        SessionTracker.firstForeground = false;
                                        // On the first foreground with header_foreground_count on,
                                        // the repeating 8213 counter is started with no delay.
                                        if (HeaderConfig.isEnabled("header_foreground_count")) {
                                            Context trackerCtx = SessionTracker.appContext;
                                            initContext(trackerCtx);
                                            MessageQueue.sendDelayed(trackerCtx, 771, 8213,
                                                    SharedInstance.instance, null, 0L);
                                        }
                                    }
                                    // The resumed session's store is refreshed, reloaded and
                                    // flushed with false.
                                    EventStore.getInstance(ctx).refresh(ctx);
                                    EventStore.getInstance(ctx).reload();
                                    EventStore.getInstance(SessionTracker.appContext).flush(false);
                                }
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                // Set whether or not the steps above threw, so flushPending will queue 4354.
                synchronized (persistent.lock) {
                    persistent.resumeHandled = true;
                }
                return;
            }
            // Pause handling is delegated to SessionTracker.onPause with the raw obj.
            case 4104: {
                SessionTracker session2 = SessionHolder.tracker;
                Context ctx = EventStore.context;
                session2.getClass();
                SessionTracker.onPause(ctx, obj);
                return;
            }
            // Only reloads the store.
            case 4105:
                persistent.reload();
                return;
            // An event carrying a non-empty "__ii" is handed to PayloadCodec.store under that id.
            case 4106:
                try {
                    JSONObject msgObj = (JSONObject) obj;
                    if (msgObj != null && msgObj.length() > 0 && msgObj.has("__ii")) {
                        String instanceId = msgObj.optString("__ii");
                        // msgObj and obj are the same object, so the text stored below no longer
                        // contains "__ii".
                        msgObj.remove("__ii");
                        if (!TextUtils.isEmpty(instanceId)) {
                            PayloadCodec codec = PayloadCodec.getInstance(EventStore.context);
                            codec.getClass();
                            PayloadCodec.store(instanceId, obj.toString(), 2);
                        }
                    }
                    return;
                } catch (Throwable t) {
                    th = t;
                }
                break;
            // Adds the properties in obj to the shared agent.
            case 8195: {
                SdkBootstrap.agent.addProperties(obj);
                return;
            }
            // In the main process only, removes the saved "sp_uapp" entry while holding the
            // agent's lock, the same lock 8197 takes. A null prefs object throws, and the error is
            // swallowed.
            case 8196: {
                HistoryCallback agent2 = SdkBootstrap.agent;
                synchronized (agent2) {
                    try {
                        Context ctx = HistoryCallback.context;
                        if (ctx != null && ConfigUtil.isMainProcess(ctx)) {
                            SharedPreferences historyPrefs = PrefsUtil.getPrefs(HistoryCallback.context);
                            SharedPreferences.Editor editor2 = historyPrefs.edit();
                            editor2.remove("sp_uapp");
                            editor2.commit();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
            // In the main process, saves the agent's properties as JSON text under "sp_uapp"; when
            // there are none, it creates an empty object and saves nothing.
            case 8197: {
                HistoryCallback agent3 = SdkBootstrap.agent;
                synchronized (agent3) {
                    try {
                        Context ctx = HistoryCallback.context;
                        if (ctx != null && ConfigUtil.isMainProcess(ctx)) {
                            if (agent3.properties != null) {
                                SharedPreferences historyPrefs2 = PrefsUtil.getPrefs(HistoryCallback.context);
                                SharedPreferences.Editor editor3 = historyPrefs2.edit();
                                editor3.putString("sp_uapp", agent3.properties.toString());
                                editor3.commit();
                            } else {
                                agent3.properties = new JSONObject();
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
            // Both codes set the agent's extra data to obj; 8201 clears it with null.
            case 8199:
            case 8200: {
                SdkBootstrap.agent.setExtraData(obj);
                return;
            }
            case 8201: {
                SdkBootstrap.agent.setExtraData(null);
                return;
            }
            // Queues 8209, which disables the store, and then 4354, which refreshes, reloads and
            // flushes with true, both to the shared instance and in that order.
            case 8208: {
                Context activityCtx = EventStore.context;
                initContext(activityCtx);
                MessageDispatcher sharedDispatcher = SharedInstance.instance;
                MessageQueue.send(activityCtx, 8209, sharedDispatcher, null);
                Context activityCtx2 = EventStore.context;
                initContext(activityCtx2);
                MessageQueue.send(activityCtx2, 4354, sharedDispatcher, null);
                return;
            }
            case 8209:
                persistent.setEnabled(false);
                return;
            // Flushes with true only in the main process, and only while the store's state is not
            // IdleState.
            case 8210:
                try {
                    if (ConfigUtil.isMainProcess(EventStore.context)
                            && !(persistent.stateHolder.getState() instanceof IdleState)) {
                        persistent.flush(true);
                    }
                    return;
                } catch (Throwable t) {
                    th = t;
                }
                break;
            // Repeating foreground counter: while header_foreground_count is on, each run adds one
            // to fg_count if a top activity exists (3 becomes 4) and schedules the next run 5000
            // ms later. The loop stops the first time the header check is false.
            case 8213:
                if (HeaderConfig.isEnabled("header_foreground_count")) {
                    Context activityCtx3 = EventStore.context;
                    if (SizeUtil.getTopActivity() != null) {
                        SharedPreferences countPrefs = PrefsUtil.getPrefs(SessionTracker.appContext);
                        if (countPrefs != null) {
                            long count = countPrefs.getLong("fg_count", 0L);
                            count++;
                            SharedPreferences.Editor editor = countPrefs.edit();
                            if (editor != null) {
                                editor.putLong("fg_count", count);
                                editor.commit();
                            }
                        }
                    }
                    Context activityCtx4 = EventStore.context;
                    initContext(activityCtx4);
                    MessageQueue.sendDelayed(activityCtx4, 771, 8213,
                            SharedInstance.instance, null, 5000L);
                }
                return;
            // Anything but a JSONObject is ignored. startTime, period and debugkey are saved under
            // the rtd store name only when all three are non-empty.
            case 8214:
                if (obj == null || !(obj instanceof JSONObject)) {
                    return;
                } else {
                    try {
                        String startTime = ((JSONObject) obj).optString("startTime");
                        String period = ((JSONObject) obj).optString("period");
                        String debugkey = ((JSONObject) obj).optString("debugkey");
                        if (!TextUtils.isEmpty(startTime)
                                && !TextUtils.isEmpty(period)
                                && !TextUtils.isEmpty(debugkey)) {
                            AccountStore.putValue(EventStore.context, DebugState.rtdValue, "startTime", startTime);
                            AccountStore.putValue(EventStore.context, DebugState.rtdValue, "period", period);
                            AccountStore.putValue(EventStore.context, DebugState.rtdValue, "debugkey", debugkey);
                        }
                    } catch (Throwable t) {
                        th = t;
                    }
                }
                break;
            // Clears the entries kept under the rtd store name through AccountStore.
            case 8215:
                AccountStore.clear(EventStore.context, DebugState.rtdValue);
                return;
            case 4097:
                try {
                    // Main process: the event is stored, then flushed unless "__i" is "-1". A null
                    // obj skips addEvent, then throws at optString; the catch absorbs it. Another
                    // process has no store of its own that is sent: its event goes out at once.
                    if (ConfigUtil.isMainProcess(EventStore.context)) {
                        if (obj != null) {
                            persistent.addEvent(obj);
                        }
                        String idVal = ((JSONObject) obj).optString("__i");
                        if (!"-1".equals(idVal)) {
                            persistent.flush(false);
                        }
                    } else {
                        Context sdkContext = EventStore.context;
                        ColorDataSource.load(sdkContext);
                        Context ctx = EventStore.context;
                        NetworkUtil.update(ctx);
                        // The single event is wrapped in a one-element array, stamped with the
                        // current time and sent under the current session id.
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(obj);
                        EventStore.send(ctx, SessionTracker.sessionId, EventStore.payload(jsonArray, System.currentTimeMillis()));
                    }
                } catch (Throwable th2) {
                    th = th2;
                }
                break;
            // Same as the main-process path of 4097, but with no process check.
            case 4098:
                try {
                    if (obj != null) {
                        persistent.addEvent(obj);
                    }
                    String idVal = ((JSONObject) obj).optString("__i");
                    if (!"-1".equals(idVal)) {
                        persistent.flush(false);
                    }
                    return;
                } catch (Throwable t) {
                    th = t;
                }
                break;
            case 4099:
                PageTracker.persist(EventStore.context);
                return;
            case 4100:
                StartupReporter.report(EventStore.context);
                return;
            // App start handling: decides whether this launch begins a new session, then sets
            // startHandled even if a step threw.
            case 4352: {
                SessionTracker session3 = SessionHolder.tracker;
                Context ctx = EventStore.context;
                session3.getClass();
                try {
                    if (SessionTracker.appContext == null) {
                        SessionTracker.appContext = AppContext.getApplicationContext(ctx);
                    }
                    // A null obj stands for the current time.
                    long ts = (obj == null) ? System.currentTimeMillis() : (Long) obj;
                    SharedPreferences hvPrefs = PrefsUtil.getPrefs(SessionTracker.appContext);
                    if (hvPrefs != null) {
                        // Read into SessionTracker.lastEndTime on every start where prefs exist,
                        // before the session decision.
                        SessionTracker.lastEndTime = hvPrefs.getLong("a_end_time", 0L);
                        String curName = hvPrefs.getString("versionname", "");
                        String newName = ConfigUtil.getVersionName(SessionTracker.appContext);
                        SharedPreferences.Editor ed = hvPrefs.edit();
                        if (ed != null) {
                            // With the version unchanged or never recorded, a new session starts
                            // only if the current one has expired; for example, "1.0" stored and
                            // installed with an expired session sets newSession and starts with
                            // false. A changed version always enables the store, resets and starts
                            // a new session with true.
                            if (TextUtils.isEmpty(curName) || curName.equals(newName)) {
                                if (AppContext.getInstance().isSessionExpired(SessionTracker.appContext)) {
                                    SessionTracker.newSession = true;
                                    ed.putLong("session_start_time", ts).commit();
                                    SessionTracker.startSession(SessionTracker.appContext, ts, false);
                                } else {
                                    SessionTracker.newSession = false;
                                }
                            } else {
                                ed.putLong("session_start_time", ts).commit();
                                EventStore.getInstance(SessionTracker.appContext).setEnabled(true);
                                AppContext.getInstance().resetSession(SessionTracker.appContext);
                                SessionTracker.newSession = true;
                                SessionTracker.startSession(SessionTracker.appContext, ts, true);
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                synchronized (persistent.lock) {
                    persistent.startHandled = true;
                }
                return;
            }
            // Re-enables the store; flushPending queues this once start has been handled.
            case 4353:
                persistent.setEnabled(true);
                return;
            // Refreshes, reloads and flushes with true; it is queued by flushPending after resume
            // and by 8208.
            case 4354:
                persistent.refresh(EventStore.context);
                persistent.reload();
                persistent.flush(true);
                return;
            // In the main process, the event is added and the store reloaded without a flush;
            // other processes send it at once, as in 4097.
            case 4355:
                try {
                    if (ConfigUtil.isMainProcess(EventStore.context)) {
                        if (obj != null) {
                            persistent.addEvent(obj);
                            persistent.reload();
                        }
                    } else {
                        Context sdkContext = EventStore.context;
                        ColorDataSource.load(sdkContext);
                        Context ctx = EventStore.context;
                        NetworkUtil.update(ctx);
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(obj);
                        EventStore.send(ctx, SessionTracker.sessionId, EventStore.payload(jsonArray, System.currentTimeMillis()));
                    }
                    return;
                } catch (Throwable t) {
                    th = t;
                }
                break;
            // Needs a non-null obj and both a resolved identity class and method; otherwise
            // nothing happens.
            case 4356:
                if (obj == null) return;
                if (EventStore.identityClass == null || EventStore.identityMethod == null) return;
                try {
                    String provider = "";
                    String uid = "";
                    if (obj instanceof JSONObject) {
                        JSONObject object = (JSONObject) obj;
                        // Both keys must be present for either to be used; otherwise empty strings
                        // are passed.
                        if (object.has("uid") && object.has("provider")) {
                            provider = object.getString("provider");
                            uid = object.getString("uid");
                        }
                        Class vendorClazz = EventStore.identityClass;
                        if (vendorClazz != null) {
                            Method identifyMethod = EventStore.identityMethod;
                            if (identifyMethod != null) {
                                // Arguments go in the order uid, provider, with the class object
                                // as the receiver.
                                identifyMethod.invoke(vendorClazz, uid, provider);
                            }
                        }
                    }
                    return;
                } catch (Throwable t) {
                    th = t;
                }
                break;
            // Sets a profile property only when an account with both parts is cached. The keys
            // "_$!mobile" and "_$!email" go to their own setters, and a non-String value for them
            // throws a ClassCastException, which is caught.
            case 4358:
                if (obj != null && obj instanceof JSONObject) {
                    try {
                        String propertyKey = ((JSONObject) obj).optString("pk");
                        Object propertyValue = ((JSONObject) obj).opt("pv");
                        if (!TextUtils.isEmpty(propertyKey)) {
                            String[] account = UserProfile.getAccount(EventStore.context);
                            if (account != null && !TextUtils.isEmpty(account[0])
                                    && !TextUtils.isEmpty(account[1])) {
                                if ("_$!mobile".equals(propertyKey)) {
                                    UserProfile.setMobile((String) propertyValue);
                                } else if ("_$!email".equals(propertyKey)) {
                                    UserProfile.setEmail((String) propertyValue);
                                } else {
                                    UserProfile.setProperty(propertyKey, propertyValue);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        th = t;
                    }
                }
                break;
            // The work for 4357 runs only in the CleanMode block above; unknown codes are ignored.
            case 4357:
            default:
                return;
        }
    }

    /**
     * Turns the handled flags into follow-up messages to the shared instance: 4353 after start and
     * 4354 after resume. Nothing is sent while EventStore.context is null. The flags are not reset
     * here, so each call sends again while they stay true.
     */
    public final void flushPending() {
        EventStore persistent = EventStore.getInstance(appContext);
        if (EventStore.context != null) {
            // Each flag is read under its own hold of the store's lock, the same lock its handler
            // takes to set it.
            synchronized (persistent.lock) {
                if (persistent.startHandled) {
                    Context ctx = EventStore.context;
                    initContext(ctx);
                    MessageQueue.send(ctx, 4353, SharedInstance.instance, null);
                }
            }
            synchronized (persistent.lock) {
                if (persistent.resumeHandled) {
                    Context ctx = EventStore.context;
                    initContext(ctx);
                    MessageQueue.send(ctx, 4354, SharedInstance.instance, null);
                }
            }
        } else {
            persistent.getClass();
        }
    }
}
