package com.norrarex.norrarex.adapters.selectcountry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Each element is cast to com.hbb20.CCPCountry, so this only works on lists of that type. Names use plain
 * String order, which is case-sensitive.
 */
public final class NameComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T a, T b) {
      return ComparisonsKt.compareValues(((com.hbb20.CCPCountry) a).getName(), ((com.hbb20.CCPCountry) b).getName());
   }
}
