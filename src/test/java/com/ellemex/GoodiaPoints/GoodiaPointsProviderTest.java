/*
 * Tests the points content provider through the app's ContentResolver. Points are written by
 * update with an encoded value and read back from the value column by query. The tests expect the
 * value to start at 0 and to be clamped to 0 through 9999.
 */
package com.ellemex.GoodiaPoints;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class GoodiaPointsProviderTest {
	private static final Uri POINTS = Uri.parse("content://com.ellemex.CatRail.GoodiaPoints.provider/goodiapoints");

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/** What another app sends: the decimal text XORed with "CatRail", then Base64. */
	private void send(int points) {
		// For 150 the text is "150", and its three bytes are XORed with the first three bytes of
		// the key. GoodiaPointsCrypto.decode undoes this, because XORing with the same key byte
		// restores each byte.
		byte[] data = String.valueOf(points).getBytes(StandardCharsets.UTF_8);
		byte[] key = "CatRail".getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < data.length; i++) {
			data[i] ^= key[i % key.length];
		}
		ContentValues values = new ContentValues();
		values.put("value", Base64.encodeToString(data, Base64.NO_WRAP));
		// Every update must report exactly one row changed, including out-of-range values.
		assertEquals(1, resolver.update(POINTS, values, null, null));
	}

	private int points() {
		try (Cursor cursor = resolver.query(POINTS, null, null, null, null)) {
			// The cursor starts before the first row, so moveToFirst is needed before the column,
			// looked up by name, can be read.
			cursor.moveToFirst();
			return cursor.getInt(cursor.getColumnIndexOrThrow("value"));
		}
	}

	@Test
	public void pointsStartAtZeroAndKeepWhatIsSent() {
		assertEquals(0, points());
		send(150);
		assertEquals(150, points());
	}

	@Test
	public void pointsAreKeptWithinZeroTo9999() {
		// Out-of-range values are clamped rather than rejected: 12000 reads back as 9999 and -5 as
		// 0.
		send(12000);
		assertEquals(9999, points());
		send(-5);
		assertEquals(0, points());
	}
}
