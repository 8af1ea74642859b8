/*
 * Declares the display calls a phone-number presenter can make on its screen: prefix, nationality,
 * date of birth, country code, number, email, a country picker and a modal screen, on top of
 * loading and error display.
 */
package com.norrarex.norrarex.personaldetails;

import com.norrarex.norrarex.ScreenState;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.Date;

public interface PhoneNumberView extends LoadingView2, ErrorView
{
	void showPrefix(String isoCode);
	
	void showNationality(String countryName);
	
	void showDateOfBirth(Date dateOfBirth);
	
	void showCountryCode(String countryCode);
	
	void showPhoneNumber(String phoneNumber);
	
	void showEmail(String emailAddress);
	
	void showCountryPicker(ScreenState screenState);
	
	void openModalScreen();
}
