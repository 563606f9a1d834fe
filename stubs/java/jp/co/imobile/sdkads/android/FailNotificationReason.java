/* Stand-in for the i-mobile SDK, which can't be had here: why an ad could not be shown. */
package jp.co.imobile.sdkads.android;

public enum FailNotificationReason { NETWORK, AD_NOT_READY, PARAM, UNKNOWN }
