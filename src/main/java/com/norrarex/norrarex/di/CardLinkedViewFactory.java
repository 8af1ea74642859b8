/*
 * Static helper that gets the card-linked activity as its ActivityView from
 * FragmentLifecycleModule2, throwing a NullPointerException rather than passing on a null view.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.ui.activities.ActivityView;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CardLinkedViewFactory implements Factory<ActivityView> {
   public static ActivityView proxyProvideCardLinkedView(FragmentLifecycleModule2 instance, CardLinkedActivity activity) {
      return (ActivityView)Preconditions.checkNotNull(instance.provideCardLinkedView(activity));
   }
}
