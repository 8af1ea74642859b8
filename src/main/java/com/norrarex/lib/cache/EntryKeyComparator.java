/*
 * Sorts Map.Entry values keyed by Booleans: false before true, and a null key before both.
 */
package com.norrarex.lib.cache;

import java.util.Comparator;
import java.util.Map;

// Orders map entries by their Boolean key.
public final class EntryKeyComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      // An element that is not a Map.Entry, or whose key is not a Boolean, throws
      // ClassCastException.
      return kotlin.comparisons.ComparisonsKt.compareValues((Boolean)((Map.Entry)first).getKey(), (Boolean)((Map.Entry)second).getKey());
   }
}
