package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.MyAccountFragment;
import com.norrarex.norrarex.cards2.CardsView;

import dagger.a.c;
import dagger.a.g_2;

final public class ReferralStateFactory implements c<CardsView> {
  /**
   * The CardsView for MyAccountFragment comes from ManageAccountModule.provideManageAccountView,
   * not from this class.
   */
  public static CardsView provide(ManageAccountModule instance, MyAccountFragment fragment) {
    CardsView cardsView = instance.provideManageAccountView(fragment);
    g_2.e(cardsView);
    return cardsView;
  }
}
