package app.gate;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Plain data encoding (Base64 of UTF-8) of stored payloads, and a store of encoded payloads by id. */
public final class PayloadCodec {
    private static PayloadCodec instance;
    private static Context context;

    public static synchronized PayloadCodec getInstance(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
        if (instance == null) {
            instance = new PayloadCodec();
        }
        return instance;
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** Keeps the encoded payload under its kind and id in the "agent_payloads" preferences. */
    public static void store(String id, String payload, int kind) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("agent_payloads", Context.MODE_PRIVATE);
        prefs.edit().putString(kind + "_" + id, encode(payload)).commit();
    }
}
