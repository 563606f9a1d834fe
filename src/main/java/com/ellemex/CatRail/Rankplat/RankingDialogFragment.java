/*
 * Shows a dialog where the player enters a name for a ranking entry and, on OK, starts
 * RankPlatService to submit it. newInstance stores the app key, score and mode in the fragment's
 * arguments. onCreateDialog reads them back into a new RankingDialog each time the dialog is
 * built. OK also saves the name under "username" in the default shared preferences; Cancel only
 * dismisses.
 */
package com.ellemex.CatRail.Rankplat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ellemex.CatRail.R;

public class RankingDialogFragment extends DialogFragment{

	private static final String APP_KEY = "appKey";

    private static final String SCORE = "score";
    
    private static final String MODE = "mode";

	private static final String TAG = "RankingDialogFragment";

	/**
	 * Kept public and empty because the framework recreates fragments through the no-argument
	 * constructor; values travel in the arguments set by newInstance.
	 */
	public RankingDialogFragment(){
	}

	public static RankingDialogFragment newInstance(String appKey, int score, int mode){
		RankingDialogFragment dialogFragment = new RankingDialogFragment();
		
		Bundle bundle = new Bundle();
		bundle.putString(APP_KEY, appKey);
	    bundle.putInt(SCORE, score);
	    bundle.putInt(MODE, mode);
		dialogFragment.setArguments(bundle);
		
		return dialogFragment;
	}

	public void show(FragmentManager fragmentManager){
		show(fragmentManager, TAG);
	}


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		Dialog dialog = new RankingDialog(this.getActivity(), bundle.getString(APP_KEY), bundle.getInt(SCORE), bundle.getInt(MODE));
		return dialog;
	}

	/**
	 * Inner, non-static class, so the key listener can call the enclosing fragment's getActivity.
	 */
	public class RankingDialog extends Dialog implements View.OnClickListener{
		
		private String appKey = null;
		private int score = 0;
		private int mode = 1;

		private Button okButton = null;
		private Button ngButton = null;
		private EditText userNameEdit = null;

		private EditText modeEdit = null;

		public RankingDialog(FragmentActivity activity, String appKey, int score, int mode){
			super(activity);
			setOwnerActivity(activity);
			setContentView(R.layout.ranking_dialog);
			setTitle(R.string.ranking_title);
			this.appKey = appKey;
			this.score = score;
			this.mode = mode;
			okButton = (Button) findViewById(R.id.button_ok);
			okButton.setOnClickListener(this);
			ngButton = (Button) findViewById(R.id.button_ng);
			ngButton.setOnClickListener(this);
			userNameEdit = (EditText) findViewById(R.id.edit_name);
			userNameEdit.setOnKeyListener(new View.OnKeyListener(){
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					boolean ret = false;
				    // Enter key-down hides the soft keyboard and returns true, consuming the
				    // event; other keys return false and are handled normally.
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

		private void save(){

			String userName = userNameEdit.getText().toString();
			// this.mode is an int, so the string is never empty and the mode extra is always
			// added; charaKey is empty, so that extra is never added.
			String mode = String.valueOf(this.mode);
			String charaKey = "";
			String score = "";
			String comment = "";
			save(userName, mode, charaKey, score, comment);
		}

		private void save(String userName, String mode, String charaKey, String score, String comment){
			Context context = getOwnerActivity().getApplicationContext();
			Intent rankingIntent = new Intent(context, RankPlatService.class);
			rankingIntent.putExtra("appKey", appKey);
			rankingIntent.putExtra("userName", userName);
			SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putString("username", userName);
			// commit writes the name synchronously, before the service starts.
			editor.commit();
			if(mode != null && !"".equals(mode)){
				// Extras are longs: mode 3 becomes "3" and then 3L, so a reader must fetch it as a
				// long.
				rankingIntent.putExtra("mode", Long.parseLong(mode));
			}
			if(charaKey != null && !"".equals(charaKey)){
				rankingIntent.putExtra("charaKey", Long.parseLong(charaKey));
			}
			// Uses the field this.score, not the score argument; a score of 1200 is sent as 1200L.
			rankingIntent.putExtra("score", Long.parseLong(String.valueOf(this.score)));
			rankingIntent.putExtra("comment", comment);
    
			context.startService(rankingIntent);
		}
		@Override
		public void onClick(View v) {
			if(v == this.okButton){
				save();
				this.dismiss();
			}else if(v == this.ngButton){
				this.dismiss();
			}
		}

	}
}
