/*
 * Callback through which the adapter's rows report a tapped country.
 */
package com.norrarex.norrarex.adapters.selectcountry;

import androidx.annotation.NonNull;

public interface CountryListener {
   void onCountryClicked(@NonNull com.hbb20.CCPCountry country);
}
