package com.norrarex.norrarex.adapters.selectcountry;

import androidx.annotation.NonNull;

/**
 * List entry for the letter header shown above a group of countries.
 */
public final class LetterEntry implements ListEntry {

   private final ListItemType type;
   private final String letter;

   /**
    * The letter is kept as given; HeaderViewHolder.showLetter upper-cases it.
    */
   public LetterEntry(String initialLetter) {
      this.letter = initialLetter;
      this.type = ListItemType.LETTER;
   }

   @Override
   public void bind(@NonNull Binder binder) {
      binder.onLetter(this.letter);
   }

   @NonNull
   @Override
   public ListItemType getType() {
      return this.type;
   }
}
