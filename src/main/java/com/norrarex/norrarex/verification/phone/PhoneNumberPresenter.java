/*
 * Phone-entry step contract: submit a number to get an SMS, route when the view is ready, choose
 * the entry screen on continue.
 */
package com.norrarex.norrarex.verification.phone;

import com.norrarex.norrarex.utils.YoyoPhoneNumber;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface PhoneNumberPresenter extends BasePresenter2<PhoneNumberView> {
   void submitPhoneNumber(YoyoPhoneNumber phoneNumber, String phoneNumberExtra);

   void onViewReady();

   void onContinueClicked();
}
