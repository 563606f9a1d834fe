/*
 * Hosts the Cocos2d-x game as the Android activity. It forwards lifecycle callbacks, Back key
 * releases and activity results to the advertising and Google Play services managers. On launch it
 * may show a news ad or a recommendation dialog. onCreate stores this activity in the static field
 * activity, and the static bridge methods hand that field to the ad, share, scene and ranking
 * helpers, so they depend on onCreate having run. The recommendation path reads CheckRecomJson for
 * a flag, title, URL and name, compares the name with installed package names, and shows a
 * localized yes/no dialog that logs to Flurry and opens the URL.
 */
package com.ellemex.CatRail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;

import com.ellemex.Advertising.AdvertisingManager;
import com.ellemex.Advertising.CheckRecomJson;
import com.ellemex.Advertising.CheckSplSpfJson;
import com.ellemex.Advertising.FlagsManager;
import com.ellemex.Advertising.Providers.AMoAdHelper;
import com.ellemex.Advertising.Providers.AdCropsHelper;
import com.ellemex.Advertising.Providers.FelloHelper;
import com.ellemex.Advertising.Providers.FlurryHelper;
import com.ellemex.Advertising.Providers.IMobileHelper;
import com.ellemex.Advertising.Providers.LiveAidHelper;
import com.ellemex.Advertising.SceneManager;
import com.ellemex.Advertising.SplashAdManager;
import com.ellemex.Social.GooglePlayServices.GooglePlayServicesManager;
import com.ellemex.Social.RateApp;
import com.ellemex.Social.ShareUtils;
import com.flurry.android.FlurryAgent;

import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CatRail extends Cocos2dxActivity {

	private final static String TAG = "CatRail";

	/**
	 * Set in onCreate; static calls made before that hand the helpers null.
	 */
	private static FragmentActivity activity = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// init on create
		activity = this;
		AdvertisingManager.doOnCreate(activity, mFrameLayout);
		GooglePlayServicesManager.doOnCreate(activity);

		// Hardware volume keys then change the music stream rather than the ringer while this
		// activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Popups are considered only with an active mobile or Wi-Fi network (see isOnline);
		// offline launches show nothing and are not counted.
		if(this.isOnline()){
			Log.d("myTag", "online");
			SharedPreferences sharedPreferences = activity.getSharedPreferences("NewsPopUp", MODE_PRIVATE);
	        // LaunchCount counts online launches only up to 1. The first online launch reads 0,
	        // stores 1 and shows no popup. Every later online launch skips the increment and goes
	        // to the news or recommendation branch.
	        int count = sharedPreferences.getInt("LaunchCount", 0);
	        
	        if(count < 1){
	        	SharedPreferences.Editor editor = sharedPreferences.edit();
	            if (editor != null) {
	                editor.putInt("LaunchCount", count + 1);
	                editor.commit();
	            }
	        }else if(CheckSplSpfJson.getNewsType().equals("2")){
				
				// News type "2" shows the LiveAid on-demand ad instead of the recommendation
				// dialog.
				LiveAidHelper.showOnDemandAd(activity);
			}else{
				CheckRecomJson cr = new CheckRecomJson(this);
				Log.d(TAG,"flg:"+cr.checkFlg());
				Log.d(TAG, "installed:"+ this.checkInstalled(cr.getScheme()));
				// The dialog appears only when the flag is on and no installed app has the package
				// name from getScheme; each showing is logged to Flurry with the name getAppName
				// extracts from the title.
				if(cr.checkFlg() && !this.checkInstalled(cr.getScheme())){
		            this.createRecomDialog(cr.getTitle(), cr.getUrl());
		            FlurryAgent.logEvent("POPUP_SHOW:"+this.getAppName(cr.getTitle()));
		        }
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// start on start
		AdvertisingManager.doOnStart(activity);
		GooglePlayServicesManager.doOnStart(activity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// start on resume
		AdvertisingManager.doOnResume(activity);
	}

	@Override
	protected void onPause() {
		// start on pause
		AdvertisingManager.doOnPause(activity);
		// Here and in onStop and onDestroy the helpers run before super; in onCreate, onStart and
		// onResume they run after it.
		super.onPause();
	}

	@Override
	protected void onStop() {
		// start on stop
		AdvertisingManager.doOnStop(activity);
		GooglePlayServicesManager.doOnStop(activity);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// start on destroy
		AdvertisingManager.doOnDestroy(activity);
		super.onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see this newest intent instead of
		// the one that first launched the activity.
		this.setIntent(intent);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back is reported to the ad manager on key release; whatever the key, the event then goes
		// on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.i(TAG, "Back pressed");
			AdvertisingManager.doOnBackPressed(activity);
		}
		return super.onKeyDown(keyCode, event);
	}
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, whatever its request code, is passed to GooglePlayServicesManager.
		GooglePlayServicesManager.doOnActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Returns the text between the first 「 and the next 」. For example, "新作「Foo」登場" gives "Foo".
	 * A title without 「, such as an English one, is taken up to its first 」.
	 */
	private String getAppName(String str) {
        // Only the first 「 matters: "a「b「c」" splits into "a", "b", "c」" and gives "b". A title
        // with 「 but no later 」 gives all text after it, so "新作「Foo" gives "Foo".
        String[] first = str.split("「");
        String[] second = (first.length > 1 ? first[1] : str).split("」");
        return second[0];
    }

    /**
     * Returns true when some installed application's package name equals scheme. A null scheme
     * never matches and gives false.
     */
    private boolean checkInstalled(String scheme)
    {
        PackageManager pm = this.getPackageManager();
        List<ApplicationInfo> infos = pm.getInstalledApplications(0);
        boolean isIntall = false;
        for (ApplicationInfo ai : infos)
        {
            if( scheme != null && scheme.equals(ai.packageName))
            {
                isIntall = true;
                break;
            }
        }
        return isIntall;
    }
	
	/**
	 * Only an active network of type mobile or Wi-Fi counts; no active network, or any other type,
	 * gives false.
	 */
	public boolean isOnline() {

        boolean result = false;

        ConnectivityManager cm =
        (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo info = cm.getActiveNetworkInfo();

        if (info != null) {

          // 接続有り
          int type = info.getType();

          if (type == ConnectivityManager.TYPE_MOBILE) {
            // 3G
            result = true;
            Log.d("myTag", "NetworkInfo:" + info.getTypeName());
          } else if (type == ConnectivityManager.TYPE_WIFI) {
            result = true;
            Log.d("myTag", "NetworkInfo:" + info.getTypeName());
          }
        }
        return result;
    }
	
	/**
	 * The message is title. Yes logs POPUP_TAP_YES with the extracted app name and opens url with
	 * ACTION_VIEW. No has an empty listener, so it only dismisses the dialog.
	 */
	private void createRecomDialog(String title, final String url)
    {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        // The Japanese texts are used only when the default locale equals Locale.JAPAN (Japanese,
        // Japan), so a plain "ja" locale gets the English texts.
        if (Locale.getDefault().equals(Locale.JAPAN)) {
            adb.setTitle("お知らせ");
            adb.setMessage(title);
            adb.setPositiveButton("はい",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {                	
                    FlurryAgent.logEvent("POPUP_TAP_YES:"+getAppName(title));
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                }
            });
            adb.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {
                	
                }
            });
        }else{        	
            adb.setTitle("Hot News!");
            adb.setMessage(title);
            adb.setPositiveButton("YES",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {
                    FlurryAgent.logEvent("POPUP_TAP_YES:"+getAppName(title));
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                }
            });
            adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {

                }
            });
        }
        AlertDialog ad = adb.create();
        ad.show();
    }

	public static void vibrate() {
	}

	public static void setWindowSize(float fx,float fy) {
		SceneManager.setWindowSize(activity, fx, fy);
	}

	public static native float windowSizeX();

	public static native float windowSizeY();

	public static native int continueToGame(boolean load);

	public static void onSceneEnter(int nextScene) {
		SceneManager.setScene(activity, nextScene);
	}
	
	public static void setAmoadButton(int scene, boolean isLeft, float windowSizeX, float windowSizeY, float startPointX, float startPointY) {
		AMoAdHelper.setAmoadButton(activity, scene, isLeft, windowSizeX, windowSizeY, startPointX, startPointY);
	}

	public static void launchWebView(String url) {
		ShareUtils.launchUrl(activity, url);
	}

	/**
	 * score and style swap places when passed to ShareUtils.launchTwitter.
	 */
	public static void launchTwitter(int score, int style, String scenarioId) {
		ShareUtils.launchTwitter(activity, style, score, scenarioId);
	}

	public static void shareToSNS(int score, String text) {
		ShareUtils.shareToSNS(activity, score, text);
	}

	public static void showFelloLocalNotification(String jsonString, int interval, String localeStr) {
		FelloHelper.showFelloLocalNotification(jsonString, interval, localeStr);
	}
	
	public static void cancelFelloLocalNotification(String plateformId) {
		FelloHelper.cancelFelloLocalNotification(plateformId);
	}
	
	public static void reportFlurryWithGameCount(int gameCount) {
		FlurryHelper.reportFlurryWithGameCount(gameCount);
	}
	
	public static void reportFlurryWithEvent(String event) {
		FlurryHelper.reportFlurryWithEvent(event);
	}

	public static void rankingShowLeaderBoard(int score) {
		GooglePlayServicesManager.showWorldLeaderboard(activity);
	}

	public static void rankingReportScore(int score, int id) {
		GooglePlayServicesManager.pushAcomplishements(activity, score);
	}

	public static void showExitAd() {
		SplashAdManager.showExitAd(activity);
	}
	
	public static void showOptionalAdRank(){
		SplashAdManager.showOptionalAdRank(activity);
	}
	
	public static void showOptionalAd(int score){
		SplashAdManager.showOptionalAd(activity, score);
	}
	
	public static void showIMobileOptionalAd(){
		SplashAdManager.showIMobileOptionalAd(activity);
	}
	
	public static void showIMobileExitAd(){
		SplashAdManager.showIMobileExitAd(activity);
	}

	public static void showReviewPopup(){
		RateApp.showRateDialog(activity);
	}
	
	public static void showReview(){
		RateApp.rate(activity);
	}
	
	/**
	 * Picks a wall provider by comparing CheckSplSpfJson's wall type with three FlagsManager
	 * constants; a null type, or one matching none of them, shows nothing.
	 */
	public static void showWallAd(){
		Log.d(TAG, "showWallAd");
		String type = CheckSplSpfJson.getWallType();
		Log.d(TAG, "type:" + type);
		if(type != null){
			if(type.equals(FlagsManager.APPLIPROMOTION)){
				showAppliPromotion();
			}else if(type.equals(FlagsManager.ADCROPS)){
				showAdcropsWallAd();
			}else if(type.equals(FlagsManager.IMOBILE)){
				showIMobileWallAd();
			}
		}

	}
	
	public static void showAppliPromotion(){
		AMoAdHelper.showAppliPromotion(activity);
	}
	
	public static void showAdcropsWallAd() {
		AdCropsHelper.showAd(activity);
	}
	
	public static void showIMobileWallAd() {
		IMobileHelper.showWallAd(activity);
	}
}
