/*
 * Declares one callback for reporting a retailer event with keys and token.
 */
package com.norrarex.norrarex.retailer;

public interface RetailerEventSink {
	void trackRetailerEvent(String customerKey, String userToken, long compositeKey);
}
