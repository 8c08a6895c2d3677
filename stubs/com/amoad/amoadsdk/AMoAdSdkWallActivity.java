package com.amoad.amoadsdk;

import android.app.Activity;

/**
 * Stand-in for the AMoAd SDK's offer wall activity: an empty activity.
 */
public class AMoAdSdkWallActivity extends Activity {
}
