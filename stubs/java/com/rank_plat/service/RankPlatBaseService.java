/* Small working replacement for the RankPlat SDK, which can't be had here: registers scores, making and saving a user key on an app key's first registration. The ranking server is a plain stand-in that only logs the entry. */
package com.rank_plat.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.rank_plat.util.RankPlatDataBaseManager;

import java.util.UUID;

public abstract class RankPlatBaseService extends Service {
	private static final String TAG = "RankPlatBaseService";

	public abstract RankPlatDataBaseManager getRankPlatDataManager();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String appKey = intent.getStringExtra("appKey");
		RankPlatDataBaseManager dataManager = getRankPlatDataManager();
		String userKey = dataManager.getUserKey(appKey);
		if (userKey == null) {
			userKey = UUID.randomUUID().toString();
			dataManager.saveUserKey(appKey, userKey);
		}
		Long mode = intent.hasExtra("mode") ? intent.getLongExtra("mode", 0) : null;
		Long charaKey = intent.hasExtra("charaKey") ? intent.getLongExtra("charaKey", 0) : null;
		registerScore(appKey, userKey, intent.getStringExtra("userName"), mode, charaKey,
				intent.getLongExtra("score", 0), intent.getStringExtra("comment"));
		stopSelf(startId);
		// Not sticky, so the intent is never null.
		return START_NOT_STICKY;
	}

	/** Plain stand-in for the ranking server: only logs the entry. */
	private void registerScore(String appKey, String userKey, String userName, Long mode, Long charaKey, long score, String comment) {
		Log.i(TAG, "registerScore appKey=" + appKey + " userKey=" + userKey + " userName=" + userName
				+ " mode=" + mode + " charaKey=" + charaKey + " score=" + score + " comment=" + comment);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
