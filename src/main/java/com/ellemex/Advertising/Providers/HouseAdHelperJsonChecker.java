package com.ellemex.Advertising.Providers;

import android.app.Activity;

import com.ellemex.Advertising.CheckRecomJson;
import com.ellemex.CatRail.R;

/**
 * The house ad config, read like the recommendation config from its own URL.
 */
public class HouseAdHelperJsonChecker extends CheckRecomJson {

	public HouseAdHelperJsonChecker(Activity act) {
		// Same flg, scheme, title and url keys, read from the house ad URL.
		super(act, R.string.housead_json_url);
	}
}
