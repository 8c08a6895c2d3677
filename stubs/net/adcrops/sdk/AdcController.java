package net.adcrops.sdk;

import android.content.Context;

import net.adcrops.sdk.exception.AdcSecurityException;

/**
 * Stand-in for the Adcrops SDK's controller: it only remembers that it was initialised.
 */
public class AdcController {
	private static boolean initialized = false;

	public static void initialize(Context context) throws AdcSecurityException {
		initialized = true;
	}

	public static boolean isInstance() {
		return initialized;
	}
}
