/*
 * Built per signed URL. When the user lookup fails, it ignores the throwable and emits a
 * SignedUrlFallbackEvent for that URL, so the URL is still delivered.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.RetailerEventResult;
import com.norrarex.norrarex.retailer.events.SignedUrlFallbackEvent;

final class SignedUrlErrorMapper<T, R> implements io.reactivex.functions.Function<Throwable, RetailerEventResult> {
   final String signedUrl;

   SignedUrlErrorMapper(String signedUrl) {
      this.signedUrl = signedUrl;
   }

   @Override
   public final RetailerEventResult apply(Throwable it) {
      return new SignedUrlFallbackEvent(this.signedUrl);
   }
}
