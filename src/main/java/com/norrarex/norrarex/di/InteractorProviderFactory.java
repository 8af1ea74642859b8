/*
 * Builds a GiftCardPresenter by delegating to FragmentPresenterModule2 with the promo-code
 * fragment, the network gate and the home interactor.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.fragments.PromoCodeFragment;
import com.norrarex.norrarex.mvp.giftcard.GiftCardPresenter;
import com.norrarex.norrarex.location.NetworkGate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class InteractorProviderFactory implements Factory<GiftCardPresenter> {
  public static GiftCardPresenter provide(FragmentPresenterModule2 instance, PromoCodeFragment fragment, NetworkGate networkInterface, HomeActivityInteractor giftCardRequester) {
    GiftCardPresenter giftCardPresenter = instance.provideFragmentPresenter(fragment, networkInterface, giftCardRequester);
    // Dagger's checkNotNull throws NullPointerException if the module returned null, so a null
    // presenter never reaches the caller.
    Preconditions.checkNotNull(giftCardPresenter);
    return giftCardPresenter;
  }
}
