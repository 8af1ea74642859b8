/*
 * Static helper that calls LoyaltyFragmentModule.providePresenter with the same arguments and
 * rejects a null presenter.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addcard.AddCardPresenter;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment;
import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.norrarex.location.AppConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract with no get(), so the class is reached only through the static method below.
 */
public abstract class LoyaltyPresenterFactory implements Factory<AddCardPresenter> {
   public static AddCardPresenter proxyProvidePresenter(LoyaltyFragmentModule instance, AddLoyaltyCardFragment fragment, AppConfigService appConfigService, LoyaltyService loyaltyRequester) {
      AddCardPresenter presenter = instance.providePresenter(fragment, appConfigService, loyaltyRequester);
      // Dagger's Preconditions.checkNotNull throws NullPointerException when the presenter is
      // null.
      Preconditions.checkNotNull(presenter);
      return presenter;
   }
}
