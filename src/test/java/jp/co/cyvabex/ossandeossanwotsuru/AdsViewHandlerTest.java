/*
 * Drives AdsViewHandler's static entry points, the ones the game's native code calls, against a
 * game started through TCCOSanTest.start, and checks the views, activities and dialogs they
 * produce. Every check comes after idle, so anything the handlers queued on the main looper has
 * run by then. Frames are compared by their RelativeLayout params in pixels: at density 2 the
 * 1280x720 screen is 640x360 dp. Dialog titles and view texts come from the ad SDK classes this
 * build uses, which name themselves.
 */
package jp.co.cyvabex.ossandeossanwotsuru;

import static jp.co.cyvabex.ossandeossanwotsuru.TCCOSanTest.setOnline;
import static jp.co.cyvabex.ossandeossanwotsuru.TCCOSanTest.idle;
import static jp.co.cyvabex.ossandeossanwotsuru.TCCOSanTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.kayac.lobi.ranking.sdk.activity.RankingActivity;
import com.socdm.d.adgeneration.ADG;

import java.util.List;

import jp.co.cyvabex.ossandeossanwotsuru.cocos2dxInterface.AdsViewHandler;
import jp.co.cyvabex.ossandeossanwotsuru.common.Common;

import net.adcrops.sdk.activity.AdcViewListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The calls of the game's native code, on a 1280x720 screen at density 2. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class AdsViewHandlerTest {

	/**
	 * All four values go into one string, such as 640x100+319+619, so a failure shows every number
	 * at once.
	 */
	private static void assertFrame(View frame, int width, int height, int left, int top) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frame.getLayoutParams();
		assertEquals(width + "x" + height + "+" + left + "+" + top,
				params.width + "x" + params.height + "+" + params.leftMargin + "+" + params.topMargin);
	}

	/**
	 * Reads the title of the most recent AlertDialog through its Robolectric shadow, which is how
	 * the wall and interstitial dialogs are told apart.
	 */
	private static String lastAlertTitle() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	/**
	 * Robolectric's getNextStartedActivity removes the intent it returns, so each call consumes
	 * one start and calls must follow the starts in order.
	 */
	private static String nextStarted(TCCOSan activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void topBannerLoadsTheAdOnlineOpensLinksHidesOnStopAndDropsOnError() {
		TCCOSan activity = start(false);
		FrameLayout top = activity.findViewById(R.id.top_banner_frame);
		AdsViewHandler.startTopBarView();
		idle();
		// Offline, startTopBarView adds no banner at all.
		assertEquals(0, top.getChildCount());

		setOnline(true);
		AdsViewHandler.startTopBarView();
		idle();
		WebView banner = (WebView) top.getChildAt(0);
		assertEquals(Common.SHIBUSAN_AD_URL, shadowOf(banner).getLastLoadedUrl());
		WebViewClient client = shadowOf(banner).getWebViewClient();
		// Returning true means the banner does not load the link itself; the ACTION_VIEW intent
		// below opens it outside the app.
		assertTrue(client.shouldOverrideUrlLoading(banner, "http://127.0.0.1/app"));
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Uri.parse("http://127.0.0.1/app"), link.getData());

		AdsViewHandler.stopTopBarView();
		idle();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		// The old WebView reference is kept so its visibility can still be checked after it has
		// been removed from the frame.
		assertEquals(0, top.getChildCount());

		AdsViewHandler.startTopBarView();
		AdsViewHandler.startTopBarView();
		idle();
		// Two starts in a row must still leave a single banner in the frame.
		assertEquals(1, top.getChildCount());
		WebView again = (WebView) top.getChildAt(0);
		// A load error, here a failed host lookup with empty description and URL, both hides the
		// banner and removes it.
		shadowOf(again).getWebViewClient().onReceivedError(again, WebViewClient.ERROR_HOST_LOOKUP, "", "");
		assertEquals(View.GONE, again.getVisibility());
		assertEquals(0, top.getChildCount());
	}

	@Test
	public void bottomBannerIsAnAdgBannerAtBottomCentreAndStopEmptiesIt() {
		TCCOSan activity = start(true);
		AdsViewHandler.startBottomView();
		idle();
		RelativeLayout banner = activity.findViewById(R.id.bottom_banner_rlayout);
		// The ADG class used here shows "ADG " plus its location id as text, so this proves the
		// handler passed Common.AD_ADGENERETION_LOCATION_ID.
		assertEquals("ADG " + Common.AD_ADGENERETION_LOCATION_ID, ((ADG) banner.getChildAt(0)).getText().toString());
		// A centred 640x100 frame on the 1280x720 screen would sit at 320,620; the expected
		// margins are one pixel less in each direction.
		assertFrame(activity.findViewById(R.id.bottom_banner_frame), 640, 100, 319, 619);

		AdsViewHandler.stopBottomView();
		idle();
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(0, banner.getChildCount());
	}

	@Test
	public void cornerImageFrameShowsRightOfTheStripAndStopKeepsItsImage() {
		TCCOSan activity = start(true);
		FrameLayout corner = activity.findViewById(R.id.center_right_bottom_frame);
		AdsViewHandler.startRightBottom();
		idle();
		// 770 is 389 + 380, the strip's left margin plus its width, so the corner starts at the
		// strip's right edge, and both share the top margin 489.
		assertFrame(corner, 100, 100, 770, 489);
		assertEquals(View.VISIBLE, corner.getVisibility());

		AdsViewHandler.stopRightBottom();
		idle();
		assertEquals(View.GONE, corner.getVisibility());
		// Stopping hides the frame but keeps its ImageView child, so the next start only has to
		// make it visible again.
		assertEquals(activity.findViewById(R.id.center_banner_frame_rt), corner.getChildAt(0));

		AdsViewHandler.startRightBottom();
		idle();
		assertEquals(View.VISIBLE, corner.getVisibility());
	}

	@Test
	public void wallsOpenByIdAndAnyOtherIdShowsNothing() {
		TCCOSan activity = start(true);
		AdsViewHandler.showWall(1);
		idle();
		// Ids 1 and 2 start activities; ids 3 and 4 show dialogs, recognised by their titles.
		assertEquals(AMoAdSdkWallActivity.class.getName(), nextStarted(activity));
		AdsViewHandler.showWall(2);
		idle();
		assertEquals(AdcViewListActivity.class.getName(), nextStarted(activity));
		AdsViewHandler.showWall(3);
		idle();
		assertEquals("GameFeat", lastAlertTitle());
		AdsViewHandler.showWall(4);
		idle();
		assertEquals("CrossRoad wall", lastAlertTitle());

		AdsViewHandler.showWall(5);
		idle();
		// Still two dialogs, the ones from ids 3 and 4, and no activity: id 5 does nothing.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void interstitialOnlineAndOfflineOneNetworkDialogAtATimeUntilItsOk() {
		TCCOSan activity = start(true);
		AdsViewHandler.hitoyasumi5View();
		idle();
		assertEquals("CrossRoad interstitial", lastAlertTitle());

		setOnline(false);
		AdsViewHandler.hitoyasumi5View();
		AdsViewHandler.showWall(1);
		idle();
		// Two, not three: the earlier interstitial plus a single network error dialog, because the
		// second offline call adds none while that one is open.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertEquals(activity.getString(R.string.network_connect_error_title), lastAlertTitle());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Only after OK is pressed does the next offline call show a new error dialog, raising the
		// count to three.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AdsViewHandler.showWall(3);
		idle();
		assertEquals(3, ShadowDialog.getShownDialogs().size());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void analyticsScreenViewsAndEventsGoOutThroughEasyTracker() {
		start(false);
		AdsViewHandler.startGAView("Title");
		AdsViewHandler.startGAEvent("Category", "Action", "Label");
		idle();
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("EasyTracker");
		// The strings match exactly because hits are built in a LinkedHashMap and logged in
		// insertion order; eventValue=null shows startGAEvent passes a null value.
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
		// One on-demand dialog, one interstitial and two exit dialogs make 4, and the last is an
		// AID dialog rather than an AlertDialog.
		assertEquals(4, shown.size());
		Dialog exit = shown.get(3);
		assertFalse(exit instanceof AlertDialog);

		// Closing opens the Lobi ranking once, while isShowLobi is set.
		AdsViewHandler.isShowLobi = true;
		// The AID dialogs here give their close button the id android.R.id.closeButton, which is
		// how the test finds it.
		exit.findViewById(android.R.id.closeButton).performClick();
		onDemand.findViewById(android.R.id.closeButton).performClick();
		idle();
		assertFalse(exit.isShowing());
		assertFalse(onDemand.isShowing());
		Intent ranking = shadowOf(activity).getNextStartedActivity();
		assertEquals(RankingActivity.class.getName(), ranking.getComponent().getClassName());
		// The -1 default tells a missing extra apart from page 0.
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
		// The i-mobile class used here adds one view per requested icon, so three children prove
		// the handler asked for three icons.
		assertEquals(3, strip.getChildCount());
		assertEquals(View.VISIBLE, strip.getVisibility());

		AdsViewHandler.stopLeftBottom();
		idle();
		assertEquals(View.GONE, strip.getVisibility());
		assertEquals(0, strip.getChildCount());
	}
}
