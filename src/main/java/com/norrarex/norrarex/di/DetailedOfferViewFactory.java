/*
 * Returns the detailed-offer activity as its OfferDetailView through DetailedOfferModule.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.offerdetail.OfferDetailView;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DetailedOfferViewFactory implements Factory<OfferDetailView> {
   /**
    * Returns the activity passed in, typed as OfferDetailView, after the Preconditions.e step.
    */
   public static OfferDetailView proxyProvideDetailedOfferView(DetailedOfferModule instance, DetailedOfferAlligatorActivity activity) {
      // checkNotNull throws a NullPointerException if the module returns null, so callers never
      // receive a null view.
      return (OfferDetailView)Preconditions.checkNotNull(instance.provideDetailedOfferView(activity));
   }
}
