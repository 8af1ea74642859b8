/*
 * Backs a RecyclerView country picker. It keeps the full country list, turns it through
 * CountryTransformer into a flat list of letter-header and country entries, and binds each entry
 * to a view holder chosen by the entry's type. The constructor starts both lists empty, so nothing
 * shows until setCountries or filterCountries runs. Each of those replaces the entry list and
 * redraws every row.
 */
package com.norrarex.norrarex.adapters.selectcountry;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class CountryAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends Binder, ? extends CountryListener>> {
   /** The full, unfiltered list of countries. */
   @NonNull
   private List<? extends com.hbb20.CCPCountry> countries;
   private CountryListener listener;
   private final boolean showSelectCountry;
   @NonNull
   private ArrayList<ListEntry> entries;
   @NonNull
   private final com.hbb20.CCPCountry currentCountry;
   @NonNull
   private final CountryTransformer countryTransformer;

   public final void setCountries(@NonNull List<? extends com.hbb20.CCPCountry> list) {
      this.countries = list;
      // Letter headers are always shown for the full list. showSelectCountry is passed on as the
      // transformer's showCode flag, which makes country titles carry the phone code.
      this.entries = this.countryTransformer.buildEntries(list, showSelectCountry, true, this.currentCountry);
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.entries.size();
   }

   @Override
   public int getItemViewType(int position) {
      // The enum ordinal becomes the view type, and onCreateViewHolder maps it back with
      // values()[viewType]; for example, LETTER gives 1 and so a HeaderViewHolder.
      return this.entries.get(position).getType().ordinal();
   }

   /**
    * Keeps the countries whose name or name code matches the text; letter headers are only
    * shown when the text is empty.
    */
   public final void filterCountries(@NonNull String filteringText) {
      CountryTransformer transformer = this.countryTransformer;
      List<com.hbb20.CCPCountry> filtered = new ArrayList<>();

      // Matching always runs over the full list, not the current entries, so typing "sw" and then
      // deleting back to "s" widens the results again. Matching ignores case, so "se" also matches
      // a name code "SE", and an empty text matches every country.
      for (com.hbb20.CCPCountry country : this.countries) {
         if (kotlin.text.StringsKt.contains(country.getName(), filteringText, true)
                 || kotlin.text.StringsKt.contains(country.getNameCode(), filteringText, true)) {
            filtered.add(country);
         }
      }

      this.entries = transformer.buildEntries(filtered, showSelectCountry, filteringText.length() == 0, this.currentCountry);
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(@NonNull ListenerViewHolder<? extends Binder, ? extends CountryListener> viewHolder, int position) {
      // The entry calls the binder method for its own type. The view type came from the same
      // entry, so the holder's binder is the one that handles that call.
      this.entries.get(position).bind(viewHolder.getBinder());
   }

   @NonNull
   @Override
   public ListenerViewHolder<Binder, CountryListener> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
      ListItemType viewHolderType = ListItemType.values()[viewType];
      ListenerViewHolder<Binder, CountryListener> viewHolder;
      switch (viewHolderType) {
         case SELECT_COUNTRY:
            viewHolder = new CountryViewHolder(viewGroup, this.listener);
            break;
         case LETTER:
            viewHolder = new HeaderViewHolder(viewGroup, this.listener);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return viewHolder;
   }

   public CountryAdapter(@NonNull CountryListener listener, boolean showSelectCountry, @NonNull com.hbb20.CCPCountry currrentCountry, @NonNull CountryTransformer countryTransformer) {
      super();
      this.listener = listener;
      this.showSelectCountry = showSelectCountry;
      this.currentCountry = currrentCountry;
      this.countryTransformer = countryTransformer;
      this.countries = CollectionsKt.emptyList();
      this.entries = new ArrayList<>();
   }
}
