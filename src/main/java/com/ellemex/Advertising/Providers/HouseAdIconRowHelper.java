/*
 * Builds a WebView that loads the house-ad icon row from the HouseAd_icons_url resource, with the
 * carrier name as the career query, for the caller to place in its layout. Links on the same host
 * load inside the WebView, and other links are sent to an outside app. Unlike HouseAdHelper, it
 * makes no flag, install or connectivity check.
 */
package com.ellemex.Advertising.Providers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ellemex.CatRail.R;

public class HouseAdIconRowHelper {
	private static final String TAG="HouseAdIconRowHelper";
	/**
	 * Because this field is static, it holds the host from the most recent getWebView call, and
	 * every WebView built here compares links against that host.
	 */
	private static String houseAdServer;

	@SuppressLint("SetJavaScriptEnabled") public static WebView getWebView(final Activity act){
		// Checking the Carrier Name to send 'other' if it is blank
		TelephonyManager tm  = (TelephonyManager)act.getSystemService(Activity.TELEPHONY_SERVICE);
		String careerName = tm.getNetworkOperatorName();
		// An empty operator name is sent as "other", so the career parameter is never empty.
		if(careerName.equals(""))
			careerName = "other";
		
		//Create the URL 
		String path = act.getResources().getString(R.string.HouseAd_icons_url) + "?career=" + Uri.encode(careerName);
		houseAdServer = Uri.parse(path).getHost(); // links to this host stay inside the webview, others open externally
		
		//Creating the webview Object
		WebView webView = new WebView(act);
		webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					boolean ret = true;
			
					String host = Uri.parse(url).getHost();
			        if (host != null && host.equals(houseAdServer)) {
			        	Log.v(TAG, "Ad reloaded on url: " + url);
			        	ret = false;
			        }
			        else {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						try {
							act.startActivity(intent);
							Log.v(TAG, "Opening a new url: " + url);
						} catch (ActivityNotFoundException e) {
							// No installed app opens the link's scheme, so the ad stays as it is.
							Log.e(TAG, "No app opens the url: " + url);
						}
			        }
			
			        return ret;
			    }
				
				@Override
				public void onPageFinished(WebView view, String url) {
					  // After each page load, a script centres the body text so that the icons sit
					  // in the middle. This needs JavaScript, which is enabled further down in
					  // this method.
					  view.loadUrl("javascript:(function() { " +
					      "document.body.style.textAlign='center';" +
					  "})()");
					}
			});
        ViewGroup.LayoutParams paramsWeb = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(paramsWeb);
		webView.loadUrl(path);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(false);
		
		return webView;
	}
}
