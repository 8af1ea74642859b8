/*
 * Declares two reporting callbacks, one for location data and one for loyalty actions.
 */
package com.norrarex.norrarex.retailer;

public interface LoyaltyEventSink {
	void trackLocationEvent(long latitude, String longitude, String osPlatform, String deviceModel, long gpsAccuracy);

	void trackLoyaltyEvent(long eventActionId, String url, String userApiToken, long otpToken);
}
