package jp.co.cyvabex.ossandeossanwotsuru;

import android.os.Bundle;
import android.util.DisplayMetrics;

import jp.co.cyvabex.ossandeossanwotsuru.cocos2dxInterface.AdsViewHandler;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: the engine's GL view, with the ad views of AdsViewHandler over it.
 */
public class TCCOSan extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		new AdsViewHandler(this, metrics.widthPixels, metrics.heightPixels, getGLSurfaceView());
	}

	// Answered by the game's native code: 0 when the banners may be shown again.
	public static native int adShouldHide();
}
