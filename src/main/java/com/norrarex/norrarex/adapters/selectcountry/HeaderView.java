package com.norrarex.norrarex.adapters.selectcountry;

import androidx.annotation.NonNull;

/**
 * View side of a letter header row, driven by {@link HeaderBinder}.
 */
public interface HeaderView {
   /**
    * Called on every bind of a header row; case formatting is left to the view.
    */
   void showLetter(@NonNull final String letter);
}
