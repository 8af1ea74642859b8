package com.norrarex.norrarex.adapters.selectcountry;

/**
 * Binds country entries to a {@link CountryView}.
 */
public final class CountryItemBinder implements Binder {

   private final CountryView view;

   public CountryItemBinder(CountryView viewHolderView) {
      this.view = viewHolderView;

   }

   /** This binds the value in this object to the view. */
   @Override
   public void onCountrySelected(com.hbb20.CCPCountry country, boolean showCode, boolean selected) {
      // Icon, click, title and selection are all set on every bind, so a recycled row keeps
      // nothing from its previous country.
      this.view.setLeftIcon2(country.getFlagID());
      this.view.bindClick(country);
      this.updateTitle(country, showCode);
      this.updateSelectedIcon(selected);
   }

   /**
    * Country rows ignore letters.
    */
   @Override
   public void onLetter(String letter) {
      Binder.BinderDefaults.onLetter(this, letter);
   }

   /** Shows the name, with the phone code appended when asked; long names are shortened. */
   private void updateTitle(com.hbb20.CCPCountry country, boolean showCode) {
      // Names longer than 20 chars are cut to 19 plus "...". A 25-char name shows its first 19
      // chars, then "... (+", the code and ")".
      if (showCode) {
         this.view.setTitle(
                 country.getName().length() > 20 ?
                         country.getName().subSequence(0, 19) + "... (+" + country.getPhoneCode() + ')' :
                         country.getName() + " (+" + country.getPhoneCode() + ')'
         );
      } else {
         String name = country.getName();
         this.view.setTitle(name);
      }

   }

   private void updateSelectedIcon(boolean selected) {
      if (selected) {
         this.view.showSelectedIcon();
      } else {
         this.view.hideSelectedIcon();
      }

   }
}
