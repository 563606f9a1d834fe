/* Stand-in for the adcrops SDK, which can't be had here: the exception its initialize may throw. */
package net.adcrops.sdk.exception;

public class AdcSecurityException extends Exception {
}
