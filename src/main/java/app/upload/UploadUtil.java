/*
 * Turns one log into a JSON envelope, checks its size before and after gzip, and POSTs it to the
 * backend. send handles a single log and returns the envelope, marked with an "exception" code
 * when any step fails. sendStored walks the stored "stf" rows through send, deleting each one that
 * went out or can never fit, and stops at the first other failure, setting
 * NetworkState.delayPending. NetworkUtil.sending marks a running pass.
 */
package app.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.ok.common.api.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.zip.GZIPOutputStream;

import app.errors.ErrorLogger;
import app.gate.DatabaseHelperProvider;
import app.gate.PayloadCodec;
import app.prefs.PrefsUtil;
import app.sdk.CompressedData;
import app.size.SizeUtil;
import app.stats.EventLogUtil;
import app.stats.NetworkState;
import app.stats.NetworkUtil;

/**
 * Builds, packs (gzip) and uploads the event log's envelopes. Uploads go to the backend
 * (HttpHelper.BASE_URL) at "analytics?tag=…", which records them.
 */
public final class UploadUtil {
    public static String taskId;
    public static String caseId;

    /**
     * Both ids must be non-null and non-empty.
     */
    public static boolean hasTaskInfo() {
        return taskId != null && !taskId.isEmpty() && caseId != null && !caseId.isEmpty();
    }

    /** The wire name of an envelope key; names without their own wire name stand for themselves. */
    public static String key(String name) {
        return name;
    }

    /**
     * Copies every top-level key of from into into, replacing a same-named key; a key whose put
     * fails is skipped.
     */
    public static void merge(JSONObject into, JSONObject from) {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String name = keys.next();
            try {
                into.put(name, from.get(name));
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Marks a reply as failed by storing code under "exception", the field sendStored reads back;
     * json is changed in place.
     */
    public static JSONObject withError(int code, JSONObject json) {
        try {
            json.put("exception", code);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * Returns null when gzip writing fails; closing the stream first puts the gzip trailer into
     * out before toByteArray.
     */
    public static CompressedData pack(Context context, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            return null;
        }
        return new CompressedData(out.toByteArray());
    }

    /** POSTs the packed envelope; 0 on success, else the HTTP status (-1 without an answer). */
    public static int upload(Context context, CompressedData data, String version, String extra, String tag) {
        HttpURLConnection connection = null;
        try {
            // Each query value is URL-encoded; send passes logType as both tag and extra.
            String url = HttpHelper.INSTANCE.getBASE_URL() + "analytics?tag=" + Uri.encode(tag)
                    + "&ver=" + Uri.encode(version) + "&extra=" + Uri.encode(extra);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Content-Encoding", "gzip");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data.toBytes());
            }
            int status = connection.getResponseCode();
            // Only 200 counts as success; a 503, for example, comes back as 503 and becomes the
            // reply's exception code.
            if (status != HttpURLConnection.HTTP_OK) {
                return status;
            }
            // The success time is written synchronously, under NetworkUtil.lock.
            synchronized (NetworkUtil.lock) {
                SharedPreferences prefs = PrefsUtil.getPreferences(context);
                if (prefs != null) {
                    prefs.edit().putLong("last_successful_build_time", System.currentTimeMillis()).commit();
                }
            }
            return 0;
        } catch (IOException e) {
            // Connect, write and read failures, including the 10-second timeouts, all map to -1.
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Sends one log now: the header (with event type and SDK version) and the body in one envelope. */
    public static JSONObject send(Context context, JSONObject header, JSONObject body, String logType, String eventType, String sdkVersion) {
        try {
            // Working on a parsed copy keeps the caller's header unchanged while _tp and
            // sdk_version are added.
            JSONObject head = new JSONObject(header.toString());
            head.put("_tp", eventType);
            head.put("sdk_version", sdkVersion);
            JSONObject envelope = new JSONObject();
            envelope.put(key("header"), head);
            // Body keys sit beside "header" at the top level; a body key named "header" would
            // replace it.
            merge(envelope, body);
            byte[] raw = envelope.toString().getBytes(StandardCharsets.UTF_8);
            // Limits are 2097152 bytes raw, then 204800 bytes gzipped; past either, no upload is
            // tried and 113 or 114 is returned.
            if (SizeUtil.exceeds(raw.length, 2097152L)) {
                return withError(113, envelope);
            }
            CompressedData packed = pack(context, raw);
            if (packed == null) {
                return withError(111, envelope);
            }
            if (SizeUtil.exceeds(packed.toBytes().length, 204800L)) {
                return withError(114, envelope);
            }
            int code = upload(context, packed, sdkVersion, logType, logType);
            return code != 0 ? withError(code, envelope) : envelope;
        } catch (Throwable t) {
            ErrorLogger.log(context, t);
            // Any throw gives code 110 on a fresh empty object, not the envelope.
            return withError(110, new JSONObject());
        }
    }

    /**
     * Sends the stored "stf" rows oldest first, deleting each one that went out. A refused send
     * keeps the row and sets the retry delay; a row too large to ever go out is dropped.
     */
    public static void sendStored(Context context) {
        if (!EventLogUtil.canUpload(context, 1)) {
            return;
        }
        // isThrottled reports this flag, so a second pass is held back while this one runs;
        // finally clears it on every exit.
        NetworkUtil.sending = true;
        try {
            SQLiteDatabase db = DatabaseHelperProvider.getInstance(context).getWritableDatabase();
            try (Cursor rows = db.query("stf", new String[]{"_tp", "_hd", "_bd", "_uuid", "_re1", "_re2"},
                    null, null, null, null, "_ts")) {
                while (rows.moveToNext()) {
                    JSONObject reply = send(context, new JSONObject(PayloadCodec.decode(rows.getString(1))),
                            new JSONObject(PayloadCodec.decode(rows.getString(2))), rows.getString(4), rows.getString(0), rows.getString(5));
                    int code = reply.optInt("exception", 0);
                    // Example: replies 0, 114, -1 delete the first row, drop the second as too
                    // large, then keep the third and stop with delayPending set.
                    if (code != 0 && code != 113 && code != 114) {
                        synchronized (NetworkState.lock) {
                            NetworkState.delayPending = true;
                        }
                        break;
                    }
                    // Rows after a stop stay stored for the next pass.
                    db.delete("stf", "_uuid = ?", new String[]{rows.getString(3)});
                }
            }
        } catch (Throwable t) {
            // Rows not yet deleted stay in "stf".
            ErrorLogger.log(context, t);
        } finally {
            NetworkUtil.sending = false;
        }
    }
}
