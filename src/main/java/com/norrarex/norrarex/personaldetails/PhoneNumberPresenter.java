/*
 * Declares what a phone-number details presenter offers: setting country code, number and date of
 * birth, loading, confirming details and sending a code.
 */
package com.norrarex.norrarex.personaldetails;

import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.Date;

public interface PhoneNumberPresenter extends BasePresenter2<PhoneNumberView>
{
	void getPhoneNumber();
	
	void setCountryCode(String countryCode);
	
	void setPhoneNumber(String phoneNumber);
	
	void setDateOfBirth(Date dateOfBirth);
	
	void load();
	
	void confirmDetails();
	
	void sendCode();
}
