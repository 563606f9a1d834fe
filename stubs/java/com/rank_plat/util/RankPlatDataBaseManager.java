/* Small working replacement for the RankPlat SDK, which can't be had here: keeps the user key per app key in JSON save data and builds ranking page URLs. */
package com.rank_plat.util;

import android.net.Uri;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class RankPlatDataBaseManager {
	private static final String TAG = "RankPlatDataBaseManager";
	private static final String RANKING_PAGE_URL = "http://localhost:8765/ranking";
	/** Save data: {"userKeys": {appKey: userKey, ...}} */
	private static final String USER_KEYS = "userKeys";

	private SaveDataUtil saveDataUtil;

	protected void setSaveDataUtil(SaveDataUtil saveDataUtil) {
		this.saveDataUtil = saveDataUtil;
	}

	/** Unreadable save data is logged and taken as empty. */
	private JSONObject load() {
		try {
			String text = saveDataUtil.read();
			return text.isEmpty() ? new JSONObject() : new JSONObject(text);
		} catch (IOException | JSONException e) {
			Log.w(TAG, "save data unreadable, starting empty", e);
			return new JSONObject();
		}
	}

	public String getUserKey(String appKey) {
		JSONObject userKeys = load().optJSONObject(USER_KEYS);
		return userKeys == null ? null : userKeys.optString(appKey, null);
	}

	public void saveUserKey(String appKey, String userKey) {
		JSONObject data = load();
		try {
			JSONObject userKeys = data.optJSONObject(USER_KEYS);
			if (userKeys == null) {
				userKeys = new JSONObject();
				data.put(USER_KEYS, userKeys);
			}
			userKeys.put(appKey, userKey);
			saveDataUtil.write(data.toString());
		} catch (JSONException | IOException e) {
			Log.e(TAG, "could not save the user key for " + appKey, e);
		}
	}

	public String getRankingPageUrl(String appKey, Integer mode) {
		Uri.Builder builder = Uri.parse(RANKING_PAGE_URL).buildUpon().appendQueryParameter("appKey", appKey);
		if (mode != null) {
			builder.appendQueryParameter("mode", mode.toString());
		}
		return builder.build().toString();
	}
}
