package com.kayac.lobi.ranking.sdk.activity;

import android.app.Activity;

/**
 * Stand-in for the Lobi SDK's ranking screen activity: an empty activity.
 */
public class RankingActivity extends Activity {
}
