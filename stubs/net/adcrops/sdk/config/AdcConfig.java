package net.adcrops.sdk.config;

/**
 * Stand-in for the Adcrops SDK's settings: nothing is set.
 */
public class AdcConfig {
}
