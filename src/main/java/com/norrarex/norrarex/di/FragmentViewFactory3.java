/*
 * Asks FragmentLifecycleModule2 for the post-card-link notifications fragment as its CardsScreen,
 * turning a null result into a NullPointerException.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.PostCardLinkNotificationsFragment;
import com.norrarex.norrarex.paymentcards.CardsScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FragmentViewFactory3 implements Factory<CardsScreen> {
   public static CardsScreen proxyProvideFragmentView(FragmentLifecycleModule2 instance, PostCardLinkNotificationsFragment fragment) {
      return (CardsScreen)Preconditions.checkNotNull(instance.provideFragmentView(fragment));
   }
}
