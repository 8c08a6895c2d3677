package jp.co.cyvabex.ossandeossanwotsuru;

import static jp.co.cyvabex.ossandeossanwotsuru.TCCOSanTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.kayac.lobi.ranking.sdk.activity.RankingActivity;

import java.util.List;

import jp.co.cyvabex.ossandeossanwotsuru.cocos2dxInterface.AdsViewHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The calls of the game's native code, on a 1280x720 screen at density 2. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class AdsViewHandlerTest {

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertFrame(View frame, int width, int height, int left, int top) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frame.getLayoutParams();
		assertEquals(width + "x" + height + "+" + left + "+" + top,
				params.width + "x" + params.height + "+" + params.leftMargin + "+" + params.topMargin);
	}

	@Test
	public void analyticsScreenViewsAndEventsGoOutThroughEasyTracker() {
		start(false);
		AdsViewHandler.startGAView("Title");
		AdsViewHandler.startGAEvent("Category", "Action", "Label");
		idle();
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("EasyTracker");
		assertEquals("send {hitType=appview, screenName=Title}", hits.get(0).msg);
		assertEquals("send {hitType=event, eventCategory=Category, eventAction=Action, eventLabel=Label, eventValue=null}",
				hits.get(1).msg);
	}

	@Test
	public void aidDialogOnOddAttemptsInterstitialOnEvenOnesExitDialogAlways() {
		TCCOSan activity = start(true);
		AdsViewHandler.startAidView();
		idle();
		Dialog onDemand = ShadowDialog.getLatestDialog();
		assertTrue(onDemand.isShowing());

		AdsViewHandler.startAidView();
		idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog); // the CrossRoad interstitial

		AdsViewHandler.exitAidView();
		AdsViewHandler.exitAidView();
		idle();
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		assertEquals(4, shown.size());
		Dialog exit = shown.get(3);
		assertFalse(exit instanceof AlertDialog);

		// Closing opens the Lobi ranking once, while isShowLobi is set.
		AdsViewHandler.isShowLobi = true;
		exit.findViewById(android.R.id.closeButton).performClick();
		onDemand.findViewById(android.R.id.closeButton).performClick();
		idle();
		assertFalse(exit.isShowing());
		assertFalse(onDemand.isShowing());
		Intent ranking = shadowOf(activity).getNextStartedActivity();
		assertEquals(RankingActivity.class.getName(), ranking.getComponent().getClassName());
		assertEquals(0, ranking.getIntExtra("EXTRA_PAGE", -1));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void imobileIconStripShowsThreeIconsAndStopEmptiesIt() {
		TCCOSan activity = start(false);
		AdsViewHandler.startLeftBottom();
		idle();
		FrameLayout strip = activity.findViewById(R.id.center_left_bottom_frame);
		assertFrame(strip, 380, 140, 389, 489);
		assertEquals(3, strip.getChildCount());
		assertEquals(View.VISIBLE, strip.getVisibility());

		AdsViewHandler.stopLeftBottom();
		idle();
		assertEquals(View.GONE, strip.getVisibility());
		assertEquals(0, strip.getChildCount());

		AdsViewHandler.showImobileIcon();
		idle();
		assertEquals(View.VISIBLE, strip.getVisibility());
		AdsViewHandler.stopImobileIcon();
		idle();
		assertEquals(View.GONE, strip.getVisibility());
	}
}
