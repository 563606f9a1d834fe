/*
 * Builds a hidden house-ad overlay holding a WebView and a close button, attaches it to the
 * activity's decor view, and lets callers show or hide it. doOnCreate must run first, because it
 * creates the houseAd layer that showGenuineAd changes. The layer is filled only when the device
 * is on mobile or Wi-Fi, the JSON checker's flag is set and the checker's scheme is not an
 * installed package. The WebView keeps links to the ad's own host inside itself and hands other
 * links to an outside app.
 */
package com.ellemex.Advertising.Providers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ellemex.CatRail.R;

import java.util.List;

public class HouseAdHelper {
	private static final String TAG="HouseAdHelper";
	private static FrameLayout houseAd;
	/**
	 * Stays false unless doOnCreate built the web content, so that showGenuineAd(true) never
	 * reveals an empty layer.
	 */
	private static boolean houseAdShow = false;
	private static String houseAdServer;
	
	/**
	 * Builds the hidden house ad layer and adds it to the window.
	 * @param act
	 */
	@SuppressLint("SetJavaScriptEnabled") public static void doOnCreate(final Activity act){
		houseAd = new FrameLayout(act);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
		houseAd.setLayoutParams(params);
        // The layer starts hidden. It is added to the window even when no ad content is built, so
        // showGenuineAd still has a view to change.
        houseAd.setVisibility(View.GONE);
        
		if(isOnline(act)){
			HouseAdHelperJsonChecker ch = new HouseAdHelperJsonChecker(act);
			Log.v(TAG,"doOnCreate() :: flg:" + ch.checkFlg() + " scheme:" + ch.getScheme() + " title:" + ch.getTitle() + " url:" + ch.getUrl());
			// Content is built only when the server flag is set and no installed package name
			// equals the checker's scheme, so the ad is not shown for an app that is already on
			// the device.
			if (ch.checkFlg() && !checkInstalled(act, ch.getScheme())) {
				houseAdShow = ch.checkFlg(); 			
				
				//Checking the career and add to the URL
				TelephonyManager tm  = (TelephonyManager)act.getSystemService(Activity.TELEPHONY_SERVICE);
				String careerName = tm.getNetworkOperatorName();
				// An empty operator name, returned when no operator is known, is sent as "other".
				// The name is URI-encoded before it is appended as the career query.
				if(careerName.equals(""))
					careerName = "other";
				String path = ch.getUrl() + "?career=" + Uri.encode(careerName);
				WebView webView = new WebView(act);
				webView.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							// Returning false lets the WebView load a link on the ad host itself.
							// Returning true stops the WebView, and the link is passed as
							// ACTION_VIEW to whatever app handles it.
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
					});
				DisplayMetrics metrics = new DisplayMetrics();  
		        WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
		        wm.getDefaultDisplay().getMetrics(metrics);
		        // The WebView is 100 density-independent pixels tall, so density 2.0 gives 200 px;
		        // the int cast drops any fraction.
		        int heightPixel = (int) (100 *  metrics.density);
		        ViewGroup.LayoutParams paramsWeb = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heightPixel);
		        webView.setLayoutParams(paramsWeb);
				webView.loadUrl(path);
				houseAdServer = Uri.parse(path).getHost(); // links to this host stay inside the webview, others open externally
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setAppCacheEnabled(false);
				houseAd.addView(webView);
				
				Button btn = new Button(act);
		        // The close button is 80 by 80 raw pixels and is not scaled by density. Clicking
		        // it only hides the layer, so a later showGenuineAd(true) can show it again.
		        ViewGroup.LayoutParams paramsBtn = new ViewGroup.LayoutParams(80, 80);
		        btn.setLayoutParams(paramsBtn);
		        Drawable dwb=act.getResources().getDrawable(R.drawable.close_button);
				btn.setBackgroundDrawable(dwb);
				btn.setOnClickListener(new View.OnClickListener() {
		            
		            @Override
		            public void onClick(View v) {
		            	houseAd.setVisibility(View.GONE);
		            }
		        });
				
				houseAd.addView(btn);
			}
		}
		
		// The decor view is cast to FrameLayout so that houseAd can be added on top of the
		// activity's content.
		FrameLayout content = (FrameLayout) act.getWindow().getDecorView().getRootView();
		content.addView(houseAd);
	}
	
	/**
	 * Shows or hides the house ad.
	 * @param act
	 * @param adFlag
	 */
	public static void showGenuineAd(final Activity act, Boolean adFlag){
		Log.v(TAG, "showGenuineAd(adFlag) :: adFlag ='" + adFlag + "'");
		// adFlag is a Boolean, so a null value throws NullPointerException when it is unboxed
		// here. Both branches post to the UI thread because views may only change there.
		if(!adFlag){
			act.runOnUiThread(new Runnable(){
		        @Override
		        public void run(){
		        		houseAd.setVisibility(View.GONE);
		        }
			});
			
		}else{
			act.runOnUiThread(new Runnable(){
		        @Override
		        public void run(){
		        	if(houseAdShow)
		        		houseAd.setVisibility(View.VISIBLE);
		        }
			});
		}
	}
	
	/**
	 * Only logs the call.
	 * @param act
	 */
	public static void genuineAdPreparation(final Activity act){
		Log.d(TAG, "genuineAdPreparation()");
	}
	
	/** 
	 * Check if there is any connectivity
	 * @param act
	 * @return boolean true if connected.
	 */
	private static boolean isOnline(Activity act){
		boolean isConnected = false;
		ConnectivityManager cm = (ConnectivityManager)act.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		NetworkInfo info = cm.getActiveNetworkInfo();
	    if(info != null)
	    {
	      // Only mobile and Wi-Fi networks count; an active network of any other type, or no
	      // network, gives false.
	      if(info.getType() == ConnectivityManager.TYPE_MOBILE || info.getType() == ConnectivityManager.TYPE_WIFI){
	    	  Log.d("myTag", "NetworkInfo:" + info.getTypeName());
	    	  isConnected = true;
	      }
	    }
		return isConnected;
	}
	
	/**
	 * check if the Scheme exists installed in the device
	 * @param act
	 * @param scheme
	 * @return boolean true if the package is installed
	 */
	private static boolean checkInstalled(Activity act, String scheme){
		boolean ret = false;
		PackageManager pm = act.getPackageManager();
		// Although the parameter is named scheme, it is compared with installed package names, and
		// the loop stops at the first match.
		List<ApplicationInfo> infos = pm.getInstalledApplications(0);
		for (ApplicationInfo ai:infos){
			if (scheme.equals(ai.packageName)){
				ret = true;
				break;
			}
		}
		return ret;
	}
}
