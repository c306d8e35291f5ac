package history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Saved playback positions, in milliseconds as Strings, by video id.
 */
public class HistoryRepository {
    public final HistoryDatabase database;

    public HistoryRepository(Context context) {
        database = new HistoryDatabase(context);
    }

    /** Stores the position, replacing an earlier one of the same video. */
    public void savePosition(String videoId, String position) {
        ContentValues values = new ContentValues();
        values.put("strVideoId", videoId);
        values.put("strPosition", position);
        database.getWritableDatabase().insertWithOnConflict("Position", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean hasSavedPosition(String videoId) {
        return getPosition(videoId) != null;
    }

    /** The saved position, or null when none is saved. */
    public String getPosition(String videoId) {
        Cursor cursor = database.getReadableDatabase()
                .rawQuery("select strPosition from Position where strVideoId=?", new String[]{videoId});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
