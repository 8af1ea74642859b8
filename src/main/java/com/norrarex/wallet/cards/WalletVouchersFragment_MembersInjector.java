/*
 * Static helpers that assign the injected injector and presenter straight into
 * WalletVouchersFragment's public fields, as Dagger's members injection requires.
 */
package com.norrarex.wallet.cards;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class WalletVouchersFragment_MembersInjector implements MembersInjector<WalletVouchersFragment> {
  public static void injectAndroidInjector(WalletVouchersFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
  
  public static void injectPresenter(WalletVouchersFragment instance, VouchersPresenter presenter) {
    instance.presenter = presenter;
  }
}
