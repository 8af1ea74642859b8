/*
 * Dagger factory that returns the fragment itself as the VouchersView through the module, throwing
 * a NullPointerException on a null result.
 */
package com.norrarex.wallet.cards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WalletVouchersViewFactory implements Factory<VouchersView> {
  public static VouchersView provideView(WalletVouchersModule instance,
      WalletVouchersFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
