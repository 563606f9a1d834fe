package com.ellemex.Advertising;

import android.content.Context;
import android.util.Log;

import com.ellemex.CatRail.R;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the recommendation config; a failed read leaves an empty config, so checkFlg is false.
 */
public class CheckRecomJson {
	private static final String TAG = "CheckRecomJson";
	/**
	 * Never null: readJson returns an empty object at the least, so the getters below need no null
	 * check.
	 */
	private JSONObject json;

	public CheckRecomJson(Context context) {
		this(context, R.string.recom_json_url);
	}

	protected CheckRecomJson(Context context, int urlId) {
		json = readJson(context.getResources().getString(urlId));
	}

	public boolean checkFlg() {
		// Only the exact text "1" turns the flag on. A missing key reads as "", so it is false.
		return "1".equals(json.optString("flg"));
	}

	public String getScheme() {
		// Null when the key is absent, as in the two getters below.
		return json.optString("scheme", null);
	}

	public String getTitle() {
		return json.optString("title", null);
	}

	public String getUrl() {
		return json.optString("url", null);
	}

	/**
	 * Reads the JSON object at the URL on a worker thread, since the network may not be used on the
	 * UI thread, and waits for it, because the callers read the values right after.
	 */
	static JSONObject readJson(final String url) {
		// A one-element array lets the worker thread hand back its result. It stays an empty
		// object if the read or parse fails.
		final JSONObject[] json = {new JSONObject()};
		Thread reader = new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					try {
						// Lines are joined without their breaks; JSON needs none outside strings.
						BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
						StringBuilder text = new StringBuilder();
						String line;
						while ((line = in.readLine()) != null) {
							text.append(line);
						}
						// The body must be one JSON object. An array or bad text throws and leaves
						// the empty default.
						json[0] = new JSONObject(text.toString());
					} finally {
						connection.disconnect();
					}
				} catch (Exception e) {
					// An HTTP error status also lands here, because getInputStream throws on it. A
					// 404 therefore gives the empty config.
					Log.e(TAG, "readJson() " + url + " :: " + e.toString());
				}
			}
		});
		reader.start();
		try {
			// join has no timeout, so the caller waits as long as the connection takes.
			reader.join();
		} catch (InterruptedException e) {
			// On interrupt the current value is returned at once, which may still be the empty
			// object.
			Log.e(TAG, "IE:" + e.toString());
		}
		return json[0];
	}
}
