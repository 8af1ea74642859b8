package com.norrarex.norrarex.adapters.selectcountry;

/**
 * Binds letter header entries to a {@link HeaderView}.
 */
public final class HeaderBinder implements Binder {

   private final HeaderView view;

   public HeaderBinder(HeaderView viewHolderView) {
      this.view = viewHolderView;

   }

   /**
    * Header rows carry no country, so this goes to the empty default.
    */
   @Override
   public void onCountrySelected(com.hbb20.CCPCountry country, boolean showCode, boolean selected) {
      Binder.BinderDefaults.onCountry(this, country, showCode, selected);
   }

   /**
    * This binds the value in this object to the view.
    */
   @Override
   public void onLetter(String letter) {
      Binder.BinderDefaults.onLetter(this, letter);
      this.view.showLetter(letter);
   }
}
