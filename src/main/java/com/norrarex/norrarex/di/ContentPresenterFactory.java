/*
 * Returns the link-card fragment as its AddCardPresenter by way of ContentFragmentModule, turning
 * a null result into a NullPointerException.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LinkCardFragment;
import com.norrarex.norrarex.addcard.AddCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContentPresenterFactory implements Factory<AddCardPresenter> {
   public static AddCardPresenter proxyProvideContentPresenter(ContentFragmentModule instance, LinkCardFragment fragment) {
      return (AddCardPresenter)Preconditions.checkNotNull(instance.provideContentPresenter(fragment));
   }
}
