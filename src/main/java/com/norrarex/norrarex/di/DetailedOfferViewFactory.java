package com.norrarex.norrarex.di;

import com.norrarex.norrarex.offerdetail.OfferDetailView;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;

import dagger.a.c;
import dagger.a.g_2;

public final class DetailedOfferViewFactory implements c<OfferDetailView> {
   /**
    * Returns the activity passed in, typed as OfferDetailView, after the g_2.e step.
    */
   public static OfferDetailView proxyProvideDetailedOfferView(DetailedOfferModule instance, DetailedOfferAlligatorActivity activity) {
      return (OfferDetailView)g_2.e(instance.provideDetailedOfferView(activity));
   }
}
