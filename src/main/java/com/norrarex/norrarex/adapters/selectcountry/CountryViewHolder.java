/*
 * View holder for a country row. It inflates the country item layout and implements CountryView by
 * forwarding each call to the ListItem with id select_country_view, while its CountryItemBinder
 * decides what to show. Taps go to the CountryListener given at construction.
 */
package com.norrarex.norrarex.adapters.selectcountry;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class CountryViewHolder extends ListenerViewHolder<Binder, CountryListener> implements CountryView {

   @NonNull
   private final CountryListener listener;
   @NonNull
   private final Binder binder;

   @NonNull
   @Override
   public Binder getBinder() {
      return this.binder;
   }

   @NonNull
   public final CountryListener getListener2() {
      return this.listener;
   }

   @Override
   public void showSelectedIcon() {
      ((ListItem) this.itemView.findViewById(R.id.select_country_view)).showRightImageView();
   }

   @Override
   public void setLeftIcon2(int icon) {
      ((ListItem) this.itemView.findViewById(R.id.select_country_view)).setLeftIcon(icon);
   }

   @Override
   public void hideSelectedIcon() {
      ((ListItem) this.itemView.findViewById(R.id.select_country_view)).hideRightImage();
   }

   @Override
   public void bindClick(@NonNull final com.hbb20.CCPCountry country) {
      // The listener is set on every bind, so a recycled row drops its previous listener and
      // reports the country it now shows rather than the one it showed before.
      this.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            CountryViewHolder.this.getListener2().onCountryClicked(country);
         }
      });
   }

   @Override
   public void setTitle(@NonNull String countryName) {
      ((ListItem) this.itemView.findViewById(R.id.select_country_view)).setBodyText(countryName);
   }

   public CountryViewHolder(@NonNull ViewGroup parent, @NonNull CountryListener listener) {
      super(R.layout.view_item_country, parent, listener);
      this.listener = listener;
      // Passing this lets the binder drive this holder's CountryView methods. The binder is
      // created once and reused on every bind.
      this.binder = new CountryItemBinder(this);
   }
}
