/*
 * Builds a bottom-centred banner around the AdStirHelper view on top of the given FrameLayout, and
 * forwards pause and destroy to AdStirHelper.
 */
package com.ellemex.Advertising;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ad_stir.AdstirView;
import com.ellemex.Advertising.Providers.AdStirHelper;

/**
 * <ul>
 * <li>Places the banner ad at the bottom center of the main layout</li>
 * </ul>
 *
 */
public class BannerManager {
	private static final String TAG = "BannerManager";
	public static void doOncreate(Activity activity, FrameLayout mainLayout) {
		Log.v(TAG, "doOnCreate()");
		RelativeLayout bannerLayout = new RelativeLayout(activity);
		bannerLayout.setContentDescription("bannerLayout");
		
		RelativeLayout.LayoutParams lp;
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// bannerLayout is later added without layout params, so the FrameLayout gives it
		// match-parent size. These rules therefore put the ad at the bottom centre of the whole
		// frame.
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

		AdStirHelper.doOnCreate(activity);
		AdstirView adstirView = AdStirHelper.getView();
		bannerLayout.addView(adstirView, lp);
		mainLayout.addView(bannerLayout);
	}
	public static void doOnDestroy(Activity activity) {
		AdStirHelper.doOnDestroy(activity);
	}
	
	public static void doOnPause(Activity activity) {
		AdStirHelper.doOnPause(activity);
	}
}
