package app.gate;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The event log's local database: table "stf" holds the stored, not yet sent log rows. */
public final class DatabaseHelperProvider extends SQLiteOpenHelper {
    private static DatabaseHelperProvider instance;
    private final Context context;

    private DatabaseHelperProvider(Context context) {
        super(context, "event_log.db", null, 1);
        this.context = context;
    }

    /** One helper per application context. */
    public static synchronized DatabaseHelperProvider getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DatabaseHelperProvider(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS stf (_tp TEXT, _hd TEXT, _bd TEXT, _ts TEXT, _uuid TEXT, _re1 TEXT, _re2 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long storedCount() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "stf");
    }

    /** A new log goes straight out only while no stored row waits, so rows leave in order. */
    public boolean canSendDirectly() {
        return storedCount() == 0;
    }
}
