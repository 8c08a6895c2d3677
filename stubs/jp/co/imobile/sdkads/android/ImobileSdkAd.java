package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the i-mobile SDK: showAd puts the asked number of plain icon views into the frame.
 */
public class ImobileSdkAd {

	public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
	}

	public static void start(String spotId) {
	}

	/**
	 * Unlike the i-mobile SDK, which loads icon ads, this only adds plain orange squares, iconSize
	 * dp each, spaced 4/3 of a size apart.
	 */
	public static void showAd(Activity activity, String spotId, ViewGroup frame, ImobileIconParams params) {
		int size = (int) (params.iconSize * activity.getResources().getDisplayMetrics().density + 0.5f);
		for (int i = 0; i < params.iconNumber; i++) {
			View icon = new View(activity);
			icon.setBackgroundColor(Color.rgb(255, 165, 0));
			ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(size, size);
			lp.leftMargin = i * size * 4 / 3;
			frame.addView(icon, lp);
		}
	}
}
