/*
 * Shows a dialog where the player types a ranking mode and, on OK, opens that mode's ranking page
 * in whatever app handles ACTION_VIEW. RankPlatDataManager builds the page URL from the app key
 * and the mode. newInstance stores only the app key in the fragment's arguments, and
 * onCreateDialog reads it back into a new RankingPageDialog. Cancel only dismisses; no title is
 * set and nothing is saved.
 */
package com.ellemex.CatRail.Rankplat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ellemex.CatRail.R;

public class RankingPageDialogFragment extends DialogFragment{

	private static final String APP_KEY = "appKey";
    
	private static final String TAG = "RankingPageDialogFragment";

	/**
	 * Public and empty so the framework can recreate the fragment; the app key travels in its
	 * arguments.
	 */
	public RankingPageDialogFragment(){
	}

	public static RankingPageDialogFragment newInstance(String appKey){
		RankingPageDialogFragment dialogFragment = new RankingPageDialogFragment();
		
		Bundle bundle = new Bundle();
		bundle.putString(APP_KEY, appKey);
		dialogFragment.setArguments(bundle);
		
		return dialogFragment;
	}

	public void show(FragmentManager fragmentManager){
		show(fragmentManager, TAG);
	}


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		Dialog dialog = new RankingPageDialog(this.getActivity(), bundle.getString(APP_KEY));
		return dialog;
	}

	/**
	 * Inner class, so the key listener reaches the fragment's getActivity.
	 */
	public class RankingPageDialog extends Dialog implements View.OnClickListener{
		
		private String appKey = null;

		private Button okButton = null;
		private Button ngButton = null;

		private EditText modeEdit = null;

		public RankingPageDialog(FragmentActivity activity, String appKey){
			super(activity);
			setOwnerActivity(activity);
			setContentView(R.layout.ranking_page_dialog);
			this.appKey = appKey;
			okButton = (Button) findViewById(R.id.button_ok);
			okButton.setOnClickListener(this);
			ngButton = (Button) findViewById(R.id.button_ng);
			ngButton.setOnClickListener(this);
			modeEdit = (EditText) findViewById(R.id.edit_mode);
			modeEdit.setOnKeyListener(new View.OnKeyListener(){
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					boolean ret = false;
				    // Enter key-down hides the soft keyboard and consumes the event; other keys
				    // pass through.
				    if( (event.getAction()==KeyEvent.ACTION_DOWN)&&(keyCode==KeyEvent.KEYCODE_ENTER) ){
				    	// hide the soft keyboard on enter
				    	InputMethodManager input = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				        input.hideSoftInputFromWindow( v.getWindowToken(), 0);
				        ret = true;
				    }
				    return ret;
				}
			});
			
		}

		private void move(){

			String mode = modeEdit.getText().toString();
			move(mode);
		}
		
		/**
		 * An empty mode passes null to getRankingPageUrl. A non-numeric mode throws
		 * NumberFormatException before the page is opened.
		 */
		private void move(String mode){
			
			Context context = getOwnerActivity().getApplicationContext();
		    RankPlatDataManager rpdm = RankPlatDataManager.getInstance();
		    Integer modeInt = null;
		    if(mode != null && !"".equals(mode)){
		    	// parseInt also throws for a number outside int range, such as 3000000000, which
		    	// onClick treats like text; "007" gives 7.
		    	modeInt = Integer.parseInt(mode);
		    }
		    Intent rankingIntent = new Intent(
		    		Intent.ACTION_VIEW,
		            Uri.parse(rpdm.getRankingPageUrl(appKey, modeInt)));
		    // NEW_TASK is required because the activity is started from the application context
		    // rather than from an activity.
		    rankingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    context.startActivity(rankingIntent);
		}
		
		@Override
		public void onClick(View v) {
			// The dialog is dismissed only after move returns, so a mode that is not a number leaves
			// it open to be typed again.
			if(v == this.okButton){
				try{
					move();
					this.dismiss();
				}catch(NumberFormatException e){
					Log.w(TAG, "Not a mode: " + modeEdit.getText());
				}
			}else if(v == this.ngButton){
				this.dismiss();
			}
		}

	}
}
