package vn.com.cyretro.c.amisasset.utilities;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's own shared-login provider, as the sibling apps expose theirs ("content://NAME.SharedProvider/cte",
 * see LoginFragment). AppHelper.logout deletes the shared row through CONTENT_URI.
 * Only delete is used by the app; the other provider operations do nothing.
 */
public final class SharedProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://vn.com.cyretro.c.amisasset.SharedProvider/cte");

    /**
     * The shared row lives in table "cte" (column LoginAccount, as the sibling apps read it).
     */
    static final String TABLE = "cte";

    private SQLiteOpenHelper database;

    @Override
    public boolean onCreate() {
        database = new Store(getContext());
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = database.getWritableDatabase();
        return db.delete(TABLE, selection, selectionArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    static final class Store extends SQLiteOpenHelper {
        Store(Context context) {
            super(context, "shared_provider.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, LoginAccount TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
