package net.adcrops.sdk.exception;

/**
 * Stand-in for the Adcrops SDK's error when it cannot start.
 */
public class AdcSecurityException extends Exception {
}
