/*
 * Screen the phone-number presenter drives: it shows the number the server returned, validation,
 * registration and connectivity errors, and navigates to the Poland, verified or legacy flow or to
 * the default or alternate entry screen.
 */
package com.norrarex.norrarex.verification.phone;

import com.norrarex.norrarex.utils.YoyoPhoneNumber;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface PhoneNumberView extends LoadingView2, ErrorView, LoadingView {
   void showPhoneNumber(YoyoPhoneNumber phoneNumber);

   void showInvalidPhoneNumber();

   void navigateToVerifiedFlow();

   void navigateToPolandFlow();

   void navigateToLegacyFlow();

   void showDefaultEntryScreen();

   void showAlternateEntryScreen();

   void showPhoneAlreadyRegistered();

   void showNetworkError();

   void showNoConnectionError();

   void showMessage(String message);
}
