package com.norrarex.norrarex.verification.phone;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

/**
 * Screen for the code step. The presenter calls hideLoading itself on some paths as well as
 * relying on the loading binding.
 */
public interface CodeVerificationView extends LoadingView2, ErrorView, LoadingView {
   void showInvalidCodeError();

   void showExpiredCode();

   void showAttemptsExceeded();

   void finishVerification();

   void showResendErrorMessage(String message);

   void navigateToVerifiedFlow();

   void navigateToPolandFlow();

   void navigateToLegacyFlow();

   void showNetworkError();

   void showDefaultEntryScreen();

   void showAlternateEntryScreen();

   void showNoConnectionError();

   void resetCodeInput();

   void showMessage(String message);
}
