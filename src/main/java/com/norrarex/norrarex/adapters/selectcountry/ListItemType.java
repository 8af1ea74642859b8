package com.norrarex.norrarex.adapters.selectcountry;

/** View types of the country list; the ordinal is used as the adapter's view type. */
public enum ListItemType {
   /**
    * Adding a constant needs a matching case in CountryAdapter.onCreateViewHolder, which throws
    * otherwise.
    */
   SELECT_COUNTRY,
   LETTER;
}
