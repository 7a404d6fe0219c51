package vn.com.cyretro.sibling;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a sibling app's shared-account provider (the one LoginFragment reads at
 * "content://<authority>/cte", under one of the authorities it queries). Like the sibling app, it serves one
 * row per account it holds, column "LoginAccount" (the Base64 of the account's JSON, as the sibling wrote it).
 * It holds only the rows put in through insert (by a test or the start command); nothing is canned. Not part of
 * the app: the host registers it (Robolectric.setupContentProvider) only when asked to.
 */
public final class SharedAccountProvider extends ContentProvider {
    private final List<String> loginAccounts = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"LoginAccount"});
        synchronized (loginAccounts) {
            for (String account : loginAccounts) {
                cursor.addRow(new Object[]{account});
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        synchronized (loginAccounts) {
            loginAccounts.add(values.getAsString("LoginAccount"));
        }
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        synchronized (loginAccounts) {
            int count = loginAccounts.size();
            loginAccounts.clear();
            return count;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
