/*
 * Built once per signed URL, it uses the current user's phone verification check to choose which
 * event carries that URL.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.AbTestFlowKt;
import com.norrarex.norrarex.retailer.events.RetailerEventResult;
import com.norrarex.norrarex.retailer.events.SignedUrlFallbackEvent;
import com.norrarex.norrarex.retailer.events.SignedUrlForUserEvent;

final class SignedUrlUserMapper<T, R> implements io.reactivex.functions.Function<User, RetailerEventResult> {
   final String signedUrl;

   SignedUrlUserMapper(String signedUrl) {
      this.signedUrl = signedUrl;
   }

   @Override
   public final RetailerEventResult apply(User it) {
      // When isPhoneVerificationNotVerified returns false, the user gets SignedUrlForUserEvent;
      // when it returns true, the user gets SignedUrlFallbackEvent with the same URL.
      return !AbTestFlowKt.isPhoneVerificationNotVerified(it)?(RetailerEventResult)(new SignedUrlForUserEvent(this.signedUrl)):(RetailerEventResult)(new SignedUrlFallbackEvent(this.signedUrl));
   }
}
