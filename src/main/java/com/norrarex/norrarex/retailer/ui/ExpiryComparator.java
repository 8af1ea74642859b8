/*
 * Orders ChallengeGroup items by expiry, earliest first; Kotlin's compareValues puts a null expiry
 * before any set one, and both arguments are cast to ChallengeGroup.
 */
package com.norrarex.norrarex.retailer.ui;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExpiryComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return ComparisonsKt.compareValues(((ChallengeGroup)first).getExpiresAt(), ((ChallengeGroup)second).getExpiresAt());
   }
}
