package history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Watched videos (table History, one row per video opened in the player) and their last
 * playback positions (table Position, one row per video).
 */
public class HistoryDatabase extends SQLiteOpenHelper {

    public HistoryDatabase(Context context) {
        super(context, "VideoHistory.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE History (strVideoId TEXT PRIMARY KEY, strFolderName TEXT, strTumbPath TEXT,"
                + " strDisplayName TEXT, strSize TEXT, strDuration TEXT, strDateModification TEXT, strTitle TEXT,"
                + " strVideoUri TEXT, strResolution TEXT, strOrientation INTEGER)");
        db.execSQL("CREATE TABLE Position (strVideoId TEXT PRIMARY KEY, strPosition TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS History");
        db.execSQL("DROP TABLE IF EXISTS Position");
        onCreate(db);
    }
}
