package com.socdm.d.adgeneration;

/**
 * Stand-in for the AdGeneration SDK's banner listener.
 */
public interface ADGListener {
	void onReceiveAd();

	void onInternalBrowserOpen();

	void onInternalBrowserClose();

	void onFailedToReceiveAd();
}
