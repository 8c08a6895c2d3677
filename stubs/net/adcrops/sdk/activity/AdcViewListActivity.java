package net.adcrops.sdk.activity;

import android.app.Activity;

/**
 * Stand-in for the Adcrops SDK's ad list activity: an empty activity.
 */
public class AdcViewListActivity extends Activity {
}
