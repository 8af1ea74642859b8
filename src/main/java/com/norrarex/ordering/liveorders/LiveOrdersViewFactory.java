/*
 * Static helper that gets the view from OrderingModule.provideView, which returns the fragment
 * itself, and throws NullPointerException if the module returns null.
 */
package com.norrarex.ordering.liveorders;

import com.norrarex.ordering.di.Factory;
import dagger.internal.Preconditions;

public final class LiveOrdersViewFactory implements Factory<LiveOrdersView> {
   public static LiveOrdersView provideView(OrderingModule module, LiveOrdersFragment fragment) {
      LiveOrdersView view = module.provideView(fragment);
      Preconditions.checkNotNull(view);
      return view;
   }
}
