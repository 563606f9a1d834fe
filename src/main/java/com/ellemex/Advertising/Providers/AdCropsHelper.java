/*
 * Opens the AdCrops offer list activity, or shows a prepared error dialog when the SDK did not
 * initialize. doOnCreate must run before showAd, since it creates the dialog and calls
 * AdcController.initialize. An AdcSecurityException there is only printed, which leaves the
 * controller uninitialized for showAd to detect.
 */
package com.ellemex.Advertising.Providers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.ellemex.CatRail.R;

import net.adcrops.sdk.AdcController;
import net.adcrops.sdk.activity.AdcViewListActivity;
import net.adcrops.sdk.config.AdcConfig;
import net.adcrops.sdk.exception.AdcSecurityException;

public class AdCropsHelper {
	static private final String TAG="AdCropsHelper";
	static private AlertDialog errorDialog;
	
	public static void doOnCreate(Activity act){
		// The dialog is built in advance so that showAd can show it later. Its OK button has an
		// empty listener and only closes the dialog.
		AlertDialog.Builder adb = new AlertDialog.Builder(act);
		  adb.setTitle(act.getResources().getText(R.string.adcrops_list_view_error_dialog_title));
		  adb.setMessage(act.getResources().getText(net.adcrops.sdk.view.R.string.adcrops_list_view_error_dialog_msg_security));
		  adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                                         @Override
		                                         public void onClick(DialogInterface dialog, int which) {
		                                 }
		                             });

		  errorDialog = adb.create();
		
		  try {
			  AdcController.initialize(act);
		  } catch (AdcSecurityException e) {
			  e.printStackTrace();
		  }
	}
	
	public static void showAd(final Activity act){
		Log.v(TAG,"showAd()");
		// Starting the activity and showing the dialog are posted to the UI thread, so showAd can
		// be called from any thread.
		act.runOnUiThread( new Runnable(){
			@Override 
			public void run() {
				if (AdcController.isInstance())
				{
					Intent intent = new Intent(act, AdcViewListActivity.class);
					act.startActivity(intent);

					new AdcConfig();

				} else {
					// The following is process carried out if AdcController.initialize (Context context) has not been successfully carried out.                                       
					 errorDialog.show();   
				}
			}
		});

	}
}
