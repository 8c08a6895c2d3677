package jp.co.cyvabex.crossroad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the CrossRoad ad SDK: the wall and the interstitial are plain dialogs that name
 * them, and a conversion is only logged.
 */
public class CrossRoad {
	private String appId;

	public CrossRoad(Context context, String appId) {
		this.appId = appId;
	}

	public void sendConversion(Context context) {
		Log.i("CrossRoad", "sendConversion " + appId);
	}

	public void showWall(Activity activity) {
		show(activity, "CrossRoad wall");
	}

	public void showInterstitial(Activity activity) {
		show(activity, "CrossRoad interstitial");
	}

	private void show(Activity activity, String title) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(appId)
				.setPositiveButton("OK", null).show();
	}
}
