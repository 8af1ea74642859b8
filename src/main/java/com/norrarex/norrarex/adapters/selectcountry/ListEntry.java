/*
 * One country-list row: its type picks the view holder, and bind fills it.
 */
package com.norrarex.norrarex.adapters.selectcountry;

import androidx.annotation.NonNull;

public interface ListEntry {
   void bind(@NonNull Binder binder);

   @NonNull
   ListItemType getType();
}
