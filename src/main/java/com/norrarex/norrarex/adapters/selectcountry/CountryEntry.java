/*
 * Holds one country row's data. When bound, it hands the country, the show-code flag and the
 * current-country flag to the binder's onCountrySelected. Its type is fixed to SELECT_COUNTRY,
 * which the adapter uses as the view type.
 */
package com.norrarex.norrarex.adapters.selectcountry;

import androidx.annotation.NonNull;

/**
 * List entry for a single country.
 */
public final class CountryEntry implements ListEntry {

   private final ListItemType type;
   private final com.hbb20.CCPCountry country;
   private final boolean showCode;
   private final boolean current;

   public CountryEntry(com.hbb20.CCPCountry country, boolean showCode, boolean current) {
      this.country = country;
      this.showCode = showCode;
      this.current = current;
      this.type = ListItemType.SELECT_COUNTRY;
   }

   @Override
   public void bind(@NonNull Binder binder) {
      binder.onCountrySelected(this.country, this.showCode, this.current);
   }

   @NonNull
   @Override
   public ListItemType getType() {
      return this.type;
   }
}
