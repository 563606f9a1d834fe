package com.ellemex.CatRail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android plays host and brings CatRail up, the engine's part of a game's start runs,
 * then Android closes it. Run by the README's start command, which serves stubs/config.
 */
@RunWith(RobolectricTestRunner.class)
public class CatRailStart {

	@Test
	public void start() {
		// Logs go to standard output so the run shows them.
		ShadowLog.stream = System.out;
		// Only create, start and resume run, not setup's postCreate and visible steps.
		ActivityController<CatRail> controller = Robolectric.buildActivity(CatRail.class).create().start().resume();
		CatRail.setWindowSize(480, 800);
		CatRail.onSceneEnter(1);
		controller.pause().stop().destroy();
	}
}
