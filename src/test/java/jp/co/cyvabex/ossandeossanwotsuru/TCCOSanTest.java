/*
 * Holds the helpers the other tests share, and checks the game's start-up. setOnline fakes
 * connectivity, idle runs queued main-looper work, and start combines them with Common.isShowAds
 * cleared so each test begins from a started game. The start-up test instead sets isShowAds and
 * checks the view order, the CrossRoad conversion log, and that the AID dialog shows after a delay
 * on the first start but not on a second.
 */
package jp.co.cyvabex.ossandeossanwotsuru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import jp.co.cyvabex.ossandeossanwotsuru.cocos2dxInterface.AdsViewHandler;
import jp.co.cyvabex.ossandeossanwotsuru.common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class TCCOSanTest {

	/** Makes Robolectric's ConnectivityManager report mobile disconnected and Wi-Fi as asked. */
	public static void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Mobile is reported disconnected either way, so Wi-Fi alone decides; Robolectric's own
		// default has mobile connected.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, online));
	}

	private static NetworkInfo network(int type, boolean connected) {
		// Both cases report the network available with subtype 0; only the detailed and plain
		// states differ.
		return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
	}

	/** Runs what is due on the main looper, as the game's UI thread would. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the game as Android does, past the startup AID dialog. */
	public static TCCOSan start(boolean online) {
		setOnline(online);
		Common.isShowAds = false;
		TCCOSan activity = Robolectric.setupActivity(TCCOSan.class);
		// Runs what the activity's start-up queued before the test goes on.
		idle();
		return activity;
	}

	@Test
	public void startsWithTheAdsOverTheGlViewAndTheAidDialogOnFirstStartOnly() {
		setOnline(true);
		Common.isShowAds = true;
		TCCOSan activity = Robolectric.setupActivity(TCCOSan.class);

		ViewGroup content = activity.findViewById(android.R.id.content);
		// Child 0 of the content view is the GL view and child 1 the ads layout over it.
		ViewGroup ads = (ViewGroup) content.getChildAt(1);
		for (int i = 0; i < ads.getChildCount(); i++) {
			System.out.println("ads_layout: " + ads.getChildAt(i));
		}
		assertSame(activity.getGLSurfaceView(), content.getChildAt(0));
		assertSame(ads, activity.findViewById(R.id.top_banner_frame).getParent());
		// The first CrossRoad log line shows a conversion was sent during start-up.
		assertTrue(ShadowLog.getLogsForTag("CrossRoad").get(0).msg.startsWith("sendConversion"));

		assertNull(ShadowDialog.getLatestDialog());
		// Nothing shows at once; advancing the main looper by 3 seconds brings the AID dialog, so
		// it is posted with a delay of at most that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Dialog aid = ShadowDialog.getLatestDialog();
		assertTrue(aid.isShowing());
		System.out.println("AID dialog showing: " + aid.isShowing());
		aid.dismiss();

		Robolectric.setupActivity(TCCOSan.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// A second start shows no new dialog: the latest one is still the dismissed first.
		assertSame(aid, ShadowDialog.getLatestDialog());
	}

	@Test
	public void versionNameIsTheManifests() {
		assertEquals("1.0", AdsViewHandler.getVersionName(start(false)));
	}
}
