// Stand-in for the device's media store (authority "media") and contacts provider (authority
// "com.android.contacts"), which the Robolectric host does not have. One instance per authority
// keeps the rows inserted under it in memory and answers query, update, delete and getType on them.
// It understands the selections the app writes: none, or one "column = value" term, the value
// being "?" (first argument), a quoted string or a bare word.
package deviceproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RowStoreProvider extends ContentProvider {
    private static final Pattern TERM = Pattern.compile("\\s*(\\w+)\\s*=\\s*(\\?|\"[^\"]*\"|'[^']*'|\\S+)\\s*");
    private final List<ContentValues> rows = new ArrayList<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** All columns (_id first) unless a projection is given; a uri ending in an id names that row. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Set<String> columns = new LinkedHashSet<>();
        columns.add(BaseColumns._ID);
        for (ContentValues row : rows) {
            columns.addAll(row.keySet());
        }
        String[] names = projection != null ? projection : columns.toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(names);
        for (ContentValues row : matching(uri, selection, selectionArgs)) {
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                values[i] = row.get(names[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues();
        row.put(BaseColumns._ID, nextId++);
        putAll(row, values);
        rows.add(row);
        return ContentUris.withAppendedId(uri, row.getAsLong(BaseColumns._ID));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<ContentValues> hits = matching(uri, selection, selectionArgs);
        for (ContentValues row : hits) {
            putAll(row, values);
        }
        return hits.size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> hits = matching(uri, selection, selectionArgs);
        rows.removeAll(hits);
        return hits.size();
    }

    /** The stored MIME type of the row the uri names, as the media store answers; else null. */
    @Override
    public String getType(Uri uri) {
        if (!isRow(uri)) {
            return null;
        }
        List<ContentValues> hits = matching(uri, null, null);
        return hits.isEmpty() ? null : hits.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    private static boolean isRow(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    /** Booleans are kept as 1 and 0, as the device's SQLite keeps them. */
    private static void putAll(ContentValues row, ContentValues values) {
        for (String key : values.keySet()) {
            Object value = values.get(key);
            row.putObject(key, value instanceof Boolean ? (Integer) ((Boolean) value ? 1 : 0) : value);
        }
    }

    private List<ContentValues> matching(Uri uri, String selection, String[] selectionArgs) {
        String column = null;
        String value = null;
        if (selection != null) {
            Matcher term = TERM.matcher(selection);
            if (!term.matches()) {
                throw new IllegalArgumentException("Selection not understood by this stand-in: " + selection);
            }
            column = term.group(1);
            value = term.group(2).equals("?") ? selectionArgs[0] : term.group(2).replaceAll("^[\"']|[\"']$", "");
        }
        List<ContentValues> hits = new ArrayList<>();
        for (ContentValues row : rows) {
            if ((!isRow(uri) || uri.getLastPathSegment().equals(row.getAsString(BaseColumns._ID)))
                    && (column == null || value.equals(row.getAsString(column)))) {
                hits.add(row);
            }
        }
        return hits;
    }
}
