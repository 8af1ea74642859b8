package com.norrarex.norrarex.adapters.selectcountry;

import androidx.annotation.NonNull;

/**
 * View side of a country row, driven by {@link CountryItemBinder}.
 */
public interface CountryView {
   /**
    * CountryItemBinder calls these on every bind of a country row.
    */
   void showSelectedIcon();
   void setLeftIcon2(int icon);
   void hideSelectedIcon();
   void bindClick(@NonNull final com.hbb20.CCPCountry country);
   void setTitle(@NonNull String title);
}
