/*
 * Shows a full-screen web page of other apps from Common.SHIBISAN_URL and reports the screen and
 * button presses through AdsViewHandler. Closing it with the on-screen back button or the hardware
 * back key first calls startBottomView and startTopBarView when TCCOSan.adShouldHide() returns 0,
 * then finishes. The store button opens Common.PLAY_STORE_URL in whatever app handles ACTION_VIEW.
 */
package jp.co.cyvabex.ossandeossanwotsuru.cocos2dxInterface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.view.Window;

import jp.co.cyvabex.ossandeossanwotsuru.R;
import jp.co.cyvabex.ossandeossanwotsuru.TCCOSan;
import jp.co.cyvabex.ossandeossanwotsuru.common.Common;

public class WebViewActivity extends Activity {
	private WebView mView_ads;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android rejects window features requested
		// after content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_web_view);
		
		
		mView_ads = this.findViewById(R.id.web_view_ads);
		mView_ads.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes every opening fetch the list from the network rather than from the
		// WebView cache.
		mView_ads.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mView_ads.loadUrl(Common.SHIBISAN_URL);
		
		
		AdsViewHandler.startGAView(getString(R.string.ga_view_shibuyasan));
	}

	//BACKキーを押した時の処理
	public void onClickBtnBack(View view) {
		if(TCCOSan.adShouldHide() == 0){
			AdsViewHandler.startBottomView();
			AdsViewHandler.startTopBarView();
		}
		AdsViewHandler.startGAEvent(getString(R.string.ga_view_shibuyasan), getString(R.string.ga_tag_btn_press), getString(R.string.ga_view_shibuyasan_close_btn));
		finish();
	}
	
	//PlayStoreボタンを押した時の処理
	public void onClickBtnPlayStore(View view) {
		AdsViewHandler.startGAEvent(getString(R.string.ga_view_shibuyasan), getString(R.string.ga_tag_btn_press), getString(R.string.ga_view_shibuyasan_store_btn));
		
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Common.PLAY_STORE_URL));
		startActivity(intent);
	}
	
	//物理BackKey
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {  
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
		        // バックキーを押した場合の処理
				if(TCCOSan.adShouldHide() == 0){
					AdsViewHandler.startBottomView();
					AdsViewHandler.startTopBarView();
				}
				finish();
			}
		}
	     // The event still goes to the default handler after finish(), as does the matching
	     // ACTION_UP.
	     return super.dispatchKeyEvent(event);
	}

}
