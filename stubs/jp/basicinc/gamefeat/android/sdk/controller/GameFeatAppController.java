package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the GameFeat SDK's controller: its offer wall is a plain dialog that names it.
 */
public class GameFeatAppController {

	public void activateGF(Context context, boolean a, boolean b, boolean c) {
	}

	public void show(Context context) {
		new AlertDialog.Builder(context).setTitle("GameFeat").setMessage("GameFeat offer wall")
				.setPositiveButton("OK", null).show();
	}
}
