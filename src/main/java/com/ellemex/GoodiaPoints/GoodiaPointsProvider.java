/*
 * Serves one stored points value through a content provider that recognises only CONTENT_URI.
 * query returns the value column of the row keyed "goodiapoints". update decodes the incoming
 * value with GoodiaPointsCrypto and the app name, parses and clamps it, then writes it to that
 * row. Both use the GoodiaPointsSQLite helper made in onCreate, and neither adds rows, so they
 * rely on the row seeded when the database is created.
 */
package com.ellemex.GoodiaPoints;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class GoodiaPointsProvider extends ContentProvider {
    // authority is the symbolic name for your provider
    // To avoid conflicts with other providers, you should use
    // Internet domain ownership (in reverse) as the basis of your provider
    // authority.
	private static final String appName = "CatRail";

    /**
     * Builds both CONTENT_URI and the matcher entry, so the two always agree; a URI with any other
     * authority or path gets no match.
     */
    private static final String authority = "com.ellemex." + appName + ".GoodiaPoints.provider";
    private static final String uri = "content://" + authority + "/goodiapoints";

    public static final Uri CONTENT_URI = Uri.parse(uri);

    public static final String SELECTION = null;
    public static final String[] SELECTION_ARGS = null;
    public static final String SORT_ORDER = null;

    private static int GOODIAPOINT_ID = 1;

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        uriMatcher.addURI(authority, "goodiapoints", GOODIAPOINT_ID);
    }

    private String TAG = "GoodiaPointsProvider";

    private GoodiaPointsSQLite db = null;

    @Override
    public boolean onCreate() {
        Log.v(TAG, "onCreate");
        db = new GoodiaPointsSQLite(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Log.v(TAG, "query()");

        Cursor c = null;
        // Any other URI returns a null cursor. The caller's projection, selection and sort order
        // are ignored in favour of the fixed key filter and the value column.
        if (uriMatcher.match(uri) == GOODIAPOINT_ID) {
            String where = GoodiaPointsSQLite.KEY_ID_GOODIAPOINTS + "='" + GoodiaPointsSQLite.KEY_GOODIAPOINTS + "'";
            c = db.getWritableDatabase().query(GoodiaPointsSQLite.TABLE_GOODIAPOINTS,
                    GoodiaPointsSQLite.PROJECTION_GOODIAPOINTS, where, null, null, null, null);
        }
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Log.v(TAG, "update()");

        int cont = 0;
        // Decoding and parsing run before the URI check. A decoded value that is not a whole
        // number makes parseInt throw NumberFormatException, so nothing is written, whatever the
        // URI.
        String value = values.getAsString(GoodiaPointsSQLite.GoodiaPointsColums.COL_VALUE);
        value = GoodiaPointsCrypto.decode(appName, value);
        int points = Integer.parseInt(value);

        points = limitedGoodiaPoints(points);
        ContentValues finalValues = new ContentValues();
        finalValues.put(GoodiaPointsSQLite.GoodiaPointsColums.COL_VALUE, points + "");
        
        if (uriMatcher.match(uri) == GOODIAPOINT_ID) {
            String where = GoodiaPointsSQLite.KEY_ID_GOODIAPOINTS + "='" + GoodiaPointsSQLite.KEY_GOODIAPOINTS + "'";
            cont = db.getWritableDatabase().update(GoodiaPointsSQLite.TABLE_GOODIAPOINTS, finalValues, where, null);
        }
        return cont;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Log.v(TAG, "delete()");
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        Log.v(TAG, "getType()");
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Log.v(TAG, "insert()");

        return null;
    }

    /**
     * Clamps to the range 0 to 9999: 12000 becomes 9999, -5 becomes 0 and 350 stays 350.
     */
    private int limitedGoodiaPoints(int points) {
        if (points >= 9999) {
            points = 9999;
        } else if (points <= 0) {
            points = 0;
        }
        return points;
    }
}
