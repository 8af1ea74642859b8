/*
 * View holder for a letter-header row. Its HeaderBinder calls showLetter, which writes the letter
 * into the header layout's text view.
 */
package com.norrarex.norrarex.adapters.selectcountry;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class HeaderViewHolder extends ListenerViewHolder<Binder, CountryListener> implements HeaderView {

   @NonNull
   private final CountryListener listener;
   @NonNull
   private final Binder binder;

   public HeaderViewHolder(@NonNull ViewGroup parent, @NonNull CountryListener listener) {
      super(R.layout.view_item_adapter_header, parent, listener);
      this.listener = listener;
      this.binder = new HeaderBinder(this);
   }

   @NonNull
   @Override
   public Binder getBinder() {
      return this.binder;
   }

   @Override
   public void showLetter(@NonNull String letter) {
      // The layout must hold a TextView (or subclass) with this id, or the cast throws.
      TextView view = this.itemView.findViewById(R.id.view_item_header_tv);
      // Upper-casing uses the default locale. The letter is the first character of a country name,
      // so a lower-case initial still shows as a capital; for example, 'é' becomes 'É'.
      view.setText(letter.toUpperCase());
   }
}
