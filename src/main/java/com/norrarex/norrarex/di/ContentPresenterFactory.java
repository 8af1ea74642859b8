package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LinkCardFragment;
import com.norrarex.norrarex.addcard.AddCardPresenter;

import dagger.a.c;
import dagger.a.g_2;

public final class ContentPresenterFactory implements c<AddCardPresenter> {
   /**
    * Forwards to ContentFragmentModule.provideContentPresenter, so the fragment itself comes back
    * typed as AddCardPresenter.
    */
   public static AddCardPresenter proxyProvideContentPresenter(ContentFragmentModule instance, LinkCardFragment fragment) {
      return (AddCardPresenter)g_2.e(instance.provideContentPresenter(fragment));
   }
}
