/*
 * Callbacks through which list entries push their data into a row: country entries call
 * onCountrySelected, letter entries call onLetter. BinderDefaults supplies empty bodies that
 * implementations call for the callback their row type ignores.
 */
package com.norrarex.norrarex.adapters.selectcountry;

import com.norrarex.norrarex.viewholders.Clearable;

import org.jetbrains.annotations.NotNull;

public interface Binder extends Clearable {
   void onCountrySelected(@NotNull com.hbb20.CCPCountry country, boolean showCode, boolean selected);

   void onLetter(@NotNull String letter);

   /** Default implementations, which do nothing. */
   public final class BinderDefaults {

      public static void onCountry(
              @NotNull Binder binder,
              @NotNull com.hbb20.CCPCountry country,
              boolean showPrefix,
              boolean selected
      ) {
      }

      public static void onLetter(@NotNull Binder binder, @NotNull String letter) {
      }
   }
}
