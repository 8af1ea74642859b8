/*
 * Supplies the CardsView for MyAccountFragment by calling
 * ManageAccountModule.provideManageAccountView; checkNotNull throws NullPointerException if that
 * returns null.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.MyAccountFragment;
import com.norrarex.norrarex.cards2.CardsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReferralStateFactory implements Factory<CardsView> {
  public static CardsView provide(ManageAccountModule instance, MyAccountFragment fragment) {
    CardsView cardsView = instance.provideManageAccountView(fragment);
    Preconditions.checkNotNull(cardsView);
    return cardsView;
  }
}
