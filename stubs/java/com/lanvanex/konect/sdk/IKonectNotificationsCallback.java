/* Small working replacement for the Konect notification SDK, which can't be had here: callbacks for app launches from a notification or message. */
package com.lanvanex.konect.sdk;

import org.json.JSONObject;

public interface IKonectNotificationsCallback {
	void onLaunchFromNotification(String id, String message, JSONObject extra);

	void onLaunchFromMessage(String id, String message, JSONObject extra);
}
