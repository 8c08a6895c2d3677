package com.socdm.d.adgeneration;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for the AdGeneration SDK's banner: a plain view that shows its location id.
 */
public class ADG extends TextView {
	public enum AdFrameSize {
		SP
	}

	public ADG(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	public void setLocationId(String locationId) {
		setText("ADG " + locationId);
	}

	public void setAdFrameSize(AdFrameSize size) {
	}

	public void setAdListener(ADGListener listener) {
	}
}
