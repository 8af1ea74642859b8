/*
 * Maps a location's country to a support address: PL and TR each get a partner address, and any
 * other country gets the default one.
 */
package com.norrarex.norrarex.helpcentre;

import com.norrarex.lib.locale.LocaleData;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class SupportEmailMapper<T, R> implements Function<LocaleData, String> {
   public static final SupportEmailMapper INSTANCE = new SupportEmailMapper();

   @NotNull
   public final String apply(LocaleData it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      String country = it.getCountry();
      // Each hash case is confirmed with equals, so a string sharing a hash but not equal to PL or
      // TR leaves the switch and gets the default; a null country throws at hashCode.
      switch(country.hashCode()) {
         case 2556:
            if (country.equals("PL")) {
               return "info@partner-pl.example";
            }
            break;
         case 2686:
            if (country.equals("TR")) {
               return "info@partner-tr.example";
            }
      }

      return "support@app.example";
   }
}
