/*
 * Dagger subcomponent that injects a WalletFragment from the listed modules. Its Factory takes the
 * fragment and binds it as an instance, so module providers can depend on the fragment itself.
 * Three of the listed classes share the name WalletModule and differ only by package.
 */
package com.norrarex.wallet;

import com.norrarex.wallet.bottomsheet.WalletContainerModule;
import com.norrarex.wallet.presenter.VoucherListModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Subcomponent(
   modules = {WalletModule.class, WalletContainerModule.class, VoucherListModule.class, com.norrarex.wallet.cards.WalletModule.class, com.norrarex.norrarex.cardMethodsContainer.EmptyCardsModule.class, com.norrarex.wallet.walletYoyo.WalletModule.class, com.norrarex.wallet.notification.NotificationModule.class}
)
public abstract interface WalletSubcomponent
  extends AndroidInjector<WalletFragment>
{
  @Subcomponent.Factory
  public static abstract interface Factory
    extends AndroidInjector.Factory<WalletFragment>
  {
    @Override
    AndroidInjector<WalletFragment> create(@BindsInstance WalletFragment instance);
  }
}
