/*
 * Declares the display operations the voucher presenter drives: header or coloured logo, title and
 * retailer, fixed amount, barcode, and the timer countdown and expiry states.
 */
package com.norrarex.norrarex.voucher;

import com.norrarex.norrarex.utils.otp.BarcodeData;

public interface VoucherView
{
	void setTitle(String title);
	
	void setRetailerName(String retailerName);
	
	void showFixedAmount(double amount, String currency);
	
	void showBarcode(BarcodeData barcodeData);
	
	void showDetails();
	
	/**
	 * Receives the mm:ss text from formatTimeRemaining and the expiry as a time-and-date string on
	 * each countdown tick.
	 */
	void showTimeRemaining(String timeRemaining, String expiryDateAndTime);
	
	void showTimerExpired(String expiryDateAndTime);
	
	void resetDetails();
	
	void showTimerRedemption();
	
	void hideTimerRedemption();
	
	void showCodeRedemption();
	
	void hideCodeContainer();
	
	void showColoredLogo(String logoImage, String primaryColour, String retailerName);
	
	void showHeader(String logoImage, String retailerName);
}
