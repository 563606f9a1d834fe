/* Stand-in for the Cocos2d-x engine activity, which can't be had here: it only gives the game a
 * frame layout as its content view and loads no native library. */
package org.cocos2dx.lib;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends FragmentActivity {
	private static final String TAG = "Cocos2dxActivity";
	protected FrameLayout mFrameLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate(" + savedInstanceState + ")");
		mFrameLayout = new FrameLayout(this);
		setContentView(mFrameLayout);
	}
}
