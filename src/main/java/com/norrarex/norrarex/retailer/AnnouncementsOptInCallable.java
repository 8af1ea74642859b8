/*
 * Produces an AnnouncementsOptInResult of true on each call. announcementsOptInStatus wraps this
 * shared stateless instance in fromCallable when a guest reaches the opt-in limit.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.AnnouncementsOptInResult;
import com.norrarex.norrarex.retailer.events.RetailerEventResult;

import java.util.concurrent.Callable;

final class AnnouncementsOptInCallable<V> implements Callable<RetailerEventResult> {
   public static final AnnouncementsOptInCallable INSTANCE = new AnnouncementsOptInCallable();

   @Override
   public final RetailerEventResult call() {
      return new AnnouncementsOptInResult(true);
   }
}
