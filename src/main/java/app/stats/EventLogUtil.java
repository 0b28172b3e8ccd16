/*
 * Sends analytics records either straight to upload or into a local SQLite table, and uploads
 * heartbeat and zcfg payloads after size and compression checks. dispatchLog is the entry point
 * for ordinary logs. It rejects an empty log type or a disallowed context with an error code.
 * Otherwise it either uploads through UploadUtil or stores the record via recordEvent and posts
 * callback 32785 so the record can be flushed later. uploadHeartbeat and uploadZcfg share one
 * pipeline: wrap the body in an envelope with an empty header, enforce a raw size limit, pack,
 * enforce a packed size limit, then upload. canUpload gates sending on network state, throttling
 * and a pending delay that it reads from NetworkState.
 */
package app.stats;

import app.gate.DatabaseHelperProvider;
import app.gate.PayloadCodec;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.upload.UploadUtil;
import app.env.EnvUtil;
import app.config.ConfigUtil;
import app.device.DeviceInfo;
import app.errors.ErrorLogger;
import app.size.SizeUtil;
import app.sdk.CompressedData;
import app.sdk.SdkInstance;
import app.prefs.PrefsUtil;

public abstract class EventLogUtil {
    /**
     * Written only through the synchronized setEnabled.
     */
    public static boolean enabled;

    // Stores the event in the local "stf" table and builds the reply for its event type.
    public static JSONObject recordEvent(Context context, JSONObject header, JSONObject body, String logType, String eventType, String sdkVersion) {
        PayloadCodec codec;
        JSONObject result;
        codec = PayloadCodec.getInstance(context);
        long currentTimeMillis = System.currentTimeMillis();
        UUID randomUUID = UUID.randomUUID();
        ContentValues contentValues = new ContentValues();
        contentValues.put("_tp", eventType);
        String headerText = header.toString();
        // getClass() on a null instance throws NullPointerException, so a missing codec fails here
        // before any column is encoded.
        codec.getClass();
        contentValues.put("_hd", PayloadCodec.encode(headerText));
        contentValues.put("_bd", PayloadCodec.encode(body.toString()));
        // Each stored row gets its own millisecond timestamp and random UUID, so two identical
        // events still produce distinct rows.
        contentValues.put("_ts", String.valueOf(currentTimeMillis));
        contentValues.put("_uuid", randomUUID.toString());
        contentValues.put("_re1", logType);
        contentValues.put("_re2", sdkVersion);
        // This null check sits outside the try below, so a null helper throws to the caller
        // instead of being swallowed.
        SQLiteOpenHelper helper = DatabaseHelperProvider.getInstance(context);
        helper.getClass();
        // Any failure while opening or writing the database is swallowed, so the reply below is
        // still built when nothing was stored.
        try {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            if (writableDatabase != null) {
                if (writableDatabase.isOpen()) {
                    try {
                        writableDatabase.beginTransaction();
                        writableDatabase.insert("stf", null, contentValues);
                        writableDatabase.setTransactionSuccessful();
                    } catch (Throwable ignored) {
                    }
                    // endTransaction runs after the inner catch, so a failed insert still ends the
                    // transaction; because setTransactionSuccessful was skipped, that insert is
                    // rolled back.
                    writableDatabase.endTransaction();
                    writableDatabase.close();
                }
            }
        } catch (Throwable ignored) {
        }
        // Types "i" and "p" get an empty reply, "s" gets the body's "share" object, and every
        // other type gets the body's "analytics" object under keys mapped by UploadUtil.key.
        if ("i".equalsIgnoreCase(eventType)) {
            return new JSONObject();
        }
        if ("s".equalsIgnoreCase(eventType)) {
            result = new JSONObject();
            try {
                result.put("header", new JSONObject());
                // If the body has no "share" object, getJSONObject throws and an empty object is
                // returned.
                result.put("share", body.getJSONObject("share"));
            } catch (JSONException ignored) {
                return new JSONObject();
            }
        } else if ("p".equalsIgnoreCase(eventType)) {
            return new JSONObject();
        } else {
            if ("t".equalsIgnoreCase(eventType)) {
                result = new JSONObject();
                try {
                    result.put(UploadUtil.key("header"), new JSONObject());
                    result.put(UploadUtil.key("analytics"), body.getJSONObject("analytics"));
                } catch (JSONException ignored) {
                    // If "analytics" is missing, the caller's body is returned unchanged rather
                    // than an empty object.
                    return body;
                }
            } else {
                // Any type other than i, s, p or t is handled exactly like "t".
                result = new JSONObject();
                try {
                    result.put(UploadUtil.key("header"), new JSONObject());
                    result.put(UploadUtil.key("analytics"), body.getJSONObject("analytics"));
                } catch (JSONException ignored) {
                    return body;
                }
            }
        }
        return result;
    }

    /**
     * The event type comes from the payload: "t" if the header has "st", else "i" if the body has
     * "inner", else "a". For example, header {st:1} yields "t" even when the body also has
     * "inner".
     */
    public static JSONObject unifyLogs(Context context, JSONObject header, JSONObject body) {
        return dispatchLog(context, header, body, "unify_logs", header.has("st") ? "t" : body.has("inner") ? "i" : "a", "9.8.4");
    }

    public static JSONObject dispatchLog(Context context, JSONObject header, JSONObject body, String logType, String eventType, String sdkVersion) {
        // The checks run in order: an empty log type returns {exception:121} before the config is
        // consulted, and a disallowed context returns {exception:120}.
        if (TextUtils.isEmpty(logType)) {
            JSONObject errorResult = new JSONObject();
            try {
                errorResult.put("exception", 121);
            } catch (JSONException ignored) {
            }
            return errorResult;
        } else if (!ConfigUtil.isAllowed(context)) {
            JSONObject errorResult = new JSONObject();
            try {
                errorResult.put("exception", 120);
            } catch (JSONException ignored) {
            }
            return errorResult;
        } else if (EnvUtil.isUploadBlocked(context)) {
            // When uploads are blocked, the record is only stored locally, with no flush callback
            // posted.
            return recordEvent(context, header, body, logType, eventType, sdkVersion);
        } else {
            if (DatabaseHelperProvider.getInstance(context).canSendDirectly()) {
                // A record sent directly is never written to the local table.
                return UploadUtil.send(context.getApplicationContext(), header, body, logType, eventType, sdkVersion);
            }
            JSONObject recorded = recordEvent(context, header, body, logType, eventType, sdkVersion);
            // The flush callback is posted only when none is already pending, so a burst of stored
            // records queues a single 32785 message.
            if (!HistoryCallback.hasPending(32785)) {
                HistoryCallback.post(context, 32785, DeviceInfo.getInstance(context).callback, null);
            }
            return recorded;
        }
    }

    /**
     * A disallowed context returns {exception:120} without touching the network.
     */
    public static JSONObject uploadHeartbeat(Context context, JSONObject body) {
        if (!ConfigUtil.isAllowed(context)) {
            JSONObject errorResult = new JSONObject();
            try {
                errorResult.put("exception", 120);
            } catch (JSONException ignored) {
            }
            return errorResult;
        }
        Context applicationContext = context.getApplicationContext();
        try {
            JSONObject envelope = new JSONObject();
            envelope.put(UploadUtil.key("header"), new JSONObject());
            UploadUtil.merge(envelope, body);
            // The raw limit is 2097152 bytes. Exceeding it bumps the persisted "serial" counter
            // (default 1, so the first bump stores 2) and returns error 113 with the envelope.
            if (SizeUtil.exceeds(envelope.toString().getBytes().length, 2097152L)) {
                SharedPreferences prefs = PrefsUtil.getPreferences(applicationContext);
                if (prefs != null) {
                    int serial = prefs.getInt("serial", 1);
                    // commit() writes synchronously, so the bumped serial is persisted before the
                    // error is returned.
                    prefs.edit().putInt("serial", serial + 1).commit();
                }
                return UploadUtil.withError(113, envelope);
            }
            CompressedData packed = UploadUtil.pack(applicationContext, envelope.toString().getBytes());
            // If pack returns null, the result is error 111.
            if (packed == null) {
                return UploadUtil.withError(111, envelope);
            }
            // The packed size is limited to 204800 bytes; a larger payload gets error 114 and is
            // not uploaded.
            if (SizeUtil.exceeds(packed.toBytes().length, 204800L)) {
                return UploadUtil.withError(114, envelope);
            }
            int code = UploadUtil.upload(applicationContext, packed, "h==1.2.0", "", "heartbeat");
            // A zero code from upload means success, and the envelope is returned. Any other code
            // is attached to the envelope as the error.
            return code != 0 ? UploadUtil.withError(code, envelope) : envelope;
        } catch (Throwable t) {
            // Any throwable is logged and reported as error 110 on a fresh empty object, not on
            // the envelope.
            ErrorLogger.log(applicationContext, t);
            return UploadUtil.withError(110, new JSONObject());
        }
    }

    /**
     * Same pipeline as uploadHeartbeat, except that task and case ids are added to the body and
     * the upload carries ConfigUtil's extra parameter.
     */
    public static JSONObject uploadZcfg(Context context, JSONObject body) {
        if (!ConfigUtil.isAllowed(context)) {
            JSONObject errorResult = new JSONObject();
            try {
                errorResult.put("exception", 120);
            } catch (JSONException ignored) {
            }
            return errorResult;
        }
        Context applicationContext = context.getApplicationContext();
        try {
            JSONObject envelope = new JSONObject();
            envelope.put(UploadUtil.key("header"), new JSONObject());
            try {
                if (UploadUtil.hasTaskInfo()) {
                    // This mutates the caller's body object; a failure here is ignored so the
                    // upload still proceeds.
                    body.put("umTaskId", UploadUtil.taskId);
                    body.put("umCaseId", UploadUtil.caseId);
                }
            } catch (Throwable ignored) {
            }
            UploadUtil.merge(envelope, body);
            if (SizeUtil.exceeds(envelope.toString().getBytes().length, 2097152L)) {
                SharedPreferences prefs = PrefsUtil.getPreferences(applicationContext);
                if (prefs != null) {
                    int serial = prefs.getInt("serial", 1);
                    prefs.edit().putInt("serial", serial + 1).commit();
                }
                return UploadUtil.withError(113, envelope);
            }
            CompressedData packed = UploadUtil.pack(applicationContext, envelope.toString().getBytes());
            if (packed == null) {
                return UploadUtil.withError(111, envelope);
            }
            if (SizeUtil.exceeds(packed.toBytes().length, 204800L)) {
                return UploadUtil.withError(114, envelope);
            }
            int code = UploadUtil.upload(applicationContext, packed, "z==1.2.0", ConfigUtil.getExtraParam(applicationContext), "zcfg");
            return code != 0 ? UploadUtil.withError(code, envelope) : envelope;
        } catch (Throwable t) {
            ErrorLogger.log(applicationContext, t);
            return UploadUtil.withError(110, new JSONObject());
        }
    }

    /**
     * Returns 0 for a null context or when no build time was saved. The read happens under
     * NetworkUtil.lock, serializing it with other code that holds that lock.
     */
    public static long getLastBuildTime(Context context) {
        if (context == null) {
            return 0;
        }
        Context applicationContext = context.getApplicationContext();
        synchronized (NetworkUtil.lock) {
            return PrefsUtil.getPreferences(applicationContext).getLong("last_successful_build_time", 0);
        }
    }

    /**
     * A null context yields defaultValue without creating the SDK instance.
     */
    public static String getConfigValue(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        Context applicationContext = context.getApplicationContext();
        SdkInstance instance = SdkInstance.getInstance(applicationContext);
        return instance.config.getString(key, defaultValue);
    }

    // Decides whether cached data may be sent now; a pending delay schedules message 770 instead.
    public static boolean canUpload(Context context, int mode) {
        // The ConnectivityManager is fetched lazily, and NetworkState is registered only on the
        // call that first obtains it.
        if (NetworkState.connectivityManager == null && context != null && (NetworkState.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity")) != null) {
            NetworkState.register(context);
        }
        boolean allowed = false;
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            boolean networkAvailable = NetworkUtil.isNetworkAvailable(applicationContext);
            int cachedCount = NetworkUtil.getCachedCount(applicationContext);
            // Without network the result is always false. Mode 2 consults only throttling, while
            // other modes first check for a pending delay.
            if (networkAvailable) {
                if (mode == 2) {
                    if (!NetworkUtil.isThrottled(applicationContext, mode)) {
                        allowed = true;
                    }
                } else {
                    Object lock = NetworkState.lock;
                    boolean delayed;
                    synchronized (lock) {
                        delayed = NetworkState.delayPending;
                    }
                    // While a delay is pending the answer is false, and message 770 is scheduled
                    // after delayMillis unless one is already queued.
                    if (delayed) {
                        int delay;
                        synchronized (lock) {
                            delay = NetworkState.delayMillis;
                        }
                        long delayMillis = delay;
                        Handler handler = HistoryCallback.handler;
                        if (handler != null && !handler.hasMessages(770)) {
                            Message obtainMessage = HistoryCallback.handler.obtainMessage();
                            obtainMessage.what = 770;
                            HistoryCallback.handler.sendMessageDelayed(obtainMessage, delayMillis);
                        }
                    } else if (!NetworkUtil.isThrottled(applicationContext, mode) && !EnvUtil.isUploadBlocked(context)) {
                        allowed = true;
                    }
                }
            }
            // Cached data is flushed whenever the network is up and the cached count is positive,
            // whether or not this call returned true.
            if (networkAvailable && cachedCount > 0) {
                NetworkState.flush();
            }
        }
        return allowed;
    }

    /**
     * A null context gives 0; any other context gives the fixed value 1482752.
     */
    public static long getBuildNumber(Context context) {
        if (context == null) {
            return 0;
        }
        context.getApplicationContext();
        return 1482752;
    }

    /**
     * Synchronized on the class, so concurrent setters are serialized.
     */
    public static synchronized void setEnabled(boolean enabled) {
        EventLogUtil.enabled = enabled;
    }
}
