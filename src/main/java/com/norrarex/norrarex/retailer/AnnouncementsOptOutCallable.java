/*
 * Produces an AnnouncementsOptInResult of false on each call. announcementsOptInStatus emits it
 * through fromCallable for non-guests and for guests still below the limit.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.AnnouncementsOptInResult;
import com.norrarex.norrarex.retailer.events.RetailerEventResult;

import java.util.concurrent.Callable;

final class AnnouncementsOptOutCallable<V> implements Callable<RetailerEventResult> {
   public static final AnnouncementsOptOutCallable INSTANCE = new AnnouncementsOptOutCallable();

   @Override
   public final RetailerEventResult call() {
      return new AnnouncementsOptInResult(false);
   }
}
