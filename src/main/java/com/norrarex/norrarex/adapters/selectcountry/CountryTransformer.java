/*
 * Turns a country list into the adapter's flat entry list. The adapter calls it whenever the list
 * is set and on every filter change, so each call builds a fresh list from scratch.
 */
package com.norrarex.norrarex.adapters.selectcountry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CountryTransformer {
   /**
    * Sorts the countries by name, groups them by their first character and flattens the groups
    * into list entries, optionally preceded by a letter header per group.
    */
   public final ArrayList<ListEntry> buildEntries(@NonNull List<? extends com.hbb20.CCPCountry> countries, boolean showCode, boolean showLetters, @NonNull com.hbb20.CCPCountry currentCountry) {
      Iterable<com.hbb20.CCPCountry> sorted = CollectionsKt.sortedWith(countries, new NameComparator<com.hbb20.CCPCountry>());
      // LinkedHashMap keeps insertion order. Because the input is sorted by name, countries
      // sharing a first character are contiguous, so each character gets exactly one group; for
      // example, Albania, Algeria, Belgium gives group A and then group B.
      Map<Character, List<com.hbb20.CCPCountry>> grouped = new LinkedHashMap<>();

      for (com.hbb20.CCPCountry country : sorted) {
         String name = country.getName();
         Character key = kotlin.text.StringsKt.firstOrNull(name);
         List<com.hbb20.CCPCountry> group = grouped.get(key);
         if (group == null) {
            group = new ArrayList<>();
            grouped.put(key, group);
         }

         group.add(country);
      }

      List<ListEntry> tmp = new ArrayList<>();

      for (Map.Entry<Character, List<com.hbb20.CCPCountry>> entry : grouped.entrySet()) {
         ArrayList<ListEntry> items = new ArrayList<>();
         if (showLetters) {
            items.add(new LetterEntry(String.valueOf(entry.getKey().charValue())));
         }

         for (com.hbb20.CCPCountry country : entry.getValue()) {
            // A row is marked current when its name code equals the current country's, so the
            // check does not rely on object identity.
            items.add(new CountryEntry(country, showCode, Intrinsics.areEqual(country.getNameCode(), currentCountry.getNameCode())));
         }

         CollectionsKt.addAll(tmp, items);
      }

      return new ArrayList<>(tmp);
   }
}
