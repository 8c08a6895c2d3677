/*
 * Checks the app list screen that showShiBuSan opens: its page and WebView settings, its Play
 * Store and back buttons, the back key, and the analytics hits it sends. openAppList repeats the
 * game's order of calls, hiding both banners first, then builds the WebViewActivity from the
 * intent the game sent. assertBannersShown then checks that closing the list has brought both
 * banners back.
 */
package jp.co.cyvabex.ossandeossanwotsuru;

import static jp.co.cyvabex.ossandeossanwotsuru.TCCOSanTest.idle;
import static jp.co.cyvabex.ossandeossanwotsuru.TCCOSanTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.List;

import jp.co.cyvabex.ossandeossanwotsuru.cocos2dxInterface.AdsViewHandler;
import jp.co.cyvabex.ossandeossanwotsuru.cocos2dxInterface.WebViewActivity;
import jp.co.cyvabex.ossandeossanwotsuru.common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	/** The game hides both banners and opens the app list, as it does before showShiBuSan. */
	private static WebViewActivity openAppList(TCCOSan game) {
		AdsViewHandler.stopTopBarView();
		AdsViewHandler.stopBottomView();
		AdsViewHandler.showShiBuSan();
		idle();
		Intent open = shadowOf(game).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
		// Robolectric does not launch started activities itself, so the intent is taken from the
		// game and the activity is built from it.
		return Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
	}

	private static void assertBannersShown(TCCOSan game) {
		FrameLayout top = game.findViewById(R.id.top_banner_frame);
		// The last child of the top frame is checked, the banner most recently added.
		assertEquals(View.VISIBLE, top.getChildAt(top.getChildCount() - 1).getVisibility());
		assertEquals(View.VISIBLE, game.findViewById(R.id.bottom_banner_rlayout).getVisibility());
	}

	@Test
	public void appListLoadsItsPageAndItsButtonsAndBackKeyWork() {
		TCCOSan game = start(true);
		AdsViewHandler.startTopBarView();
		AdsViewHandler.startBottomView();
		WebViewActivity list = openAppList(game);
		WebView web = list.findViewById(R.id.web_view_ads);
		assertEquals(Common.SHIBISAN_URL, shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// LOAD_NO_CACHE makes the page come from the network each time it opens.
		assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());

		list.findViewById(R.id.btn_play_store).performClick();
		Intent store = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse(Common.PLAY_STORE_URL), store.getData());

		list.findViewById(R.id.btn_back).performClick();
		idle();
		assertTrue(list.isFinishing());
		assertBannersShown(game);

		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("EasyTracker");
		// Three hits: a screen view when the list opens, then one event for each button pressed.
		assertEquals(3, hits.size());
		assertEquals("send {hitType=appview, screenName=ShibuyasanAppList}", hits.get(0).msg);
		assertTrue(hits.get(1).msg.contains("eventLabel=PlayStoreButton"));
		assertTrue(hits.get(2).msg.contains("eventLabel=CloseButton"));

		list = openAppList(game);
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(list.isFinishing());
		assertBannersShown(game);
		// The count goes from 3 to 4 across the second opening and its back key together.
		assertEquals(4, ShadowLog.getLogsForTag("EasyTracker").size());
	}
}
