/*
 * Single SQLite helper for the process, holding two one-column tables of ids: live-channel
 * favourites and movie favourites. The id is the primary key, so each id appears at most once per
 * table. Lookups run a parameterised query and report whether any row came back; adds ignore an id
 * already present, and removes delete by id.
 */
package cn.com.gartarex.yellowiptv.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites: live channel ids in "favorite", movie ids in "favorite_movie".
 */
public class DBManager extends SQLiteOpenHelper
{
    private static final String FAVORITE = "favorite";
    private static final String FAVORITE_MOVIE = "favorite_movie";
    private static DBManager instance;

    private DBManager(Context context)
    {
        // Database file yellowiptv.db at schema version 1; onCreate runs only when the file is
        // first created.
        super(context, "yellowiptv.db", null, 1);
    }

    public static synchronized DBManager getInstance(Context context)
    {
        if (instance == null)
        {
            // The application context is stored, so the singleton never holds on to an activity.
            instance = new DBManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE " + FAVORITE + " (id TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE " + FAVORITE_MOVIE + " (id TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    private boolean contains(String table, String id)
    {
        // The id goes in as a selection argument, so quotes inside it need no escaping.
        Cursor c = getReadableDatabase().query(table, null, "id = ?", new String[] {id}, null,
                null, null);
        try
        {
            // moveToFirst is true when at least one row matched; the finally block closes the
            // cursor on every path.
            return c.moveToFirst();
        }
        finally
        {
            c.close();
        }
    }

    public boolean isFavorite(String id)
    {
        return contains(FAVORITE, id);
    }

    public boolean isFavoriteMoive(String id)
    {
        return contains(FAVORITE_MOVIE, id);
    }

    public void addFavoriteMovie(String id)
    {
        ContentValues values = new ContentValues();
        values.put("id", id);
        // CONFLICT_IGNORE turns adding an id that is already stored into a no-op rather than an
        // error.
        getWritableDatabase().insertWithOnConflict(FAVORITE_MOVIE, null, values,
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeFavoriteMovie(String id)
    {
        getWritableDatabase().delete(FAVORITE_MOVIE, "id = ?", new String[] {id});
    }
}
