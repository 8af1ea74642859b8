/*
 * Contract for the code-entry step: submit or resend a code, choose the entry screen, route once
 * the view is ready, and expose the analytics tracker.
 */
package com.norrarex.norrarex.verification.phone;

import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface CodeVerificationPresenter extends BasePresenter2<CodeVerificationView> {
   void submitVerificationCode(String verificationCode);

   void onContinueClicked();

   void resendSms(String phoneNumber);

   RegionAnalyticsTracker getMixPanelService();

   void onViewReady();
}
