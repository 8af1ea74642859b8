/*
 * Builds a TermsPresenter through TermsActivityModule from the terms activity and TermsApi; if the
 * module returned null, checkNotNull would throw a NullPointerException.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.norrarex.terms.TermsPresenter;
import com.norrarex.norrarex.ui.activities.TermsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TermsPresenterFactory2 implements Factory<TermsPresenter> {
   public static TermsPresenter proxyProvideTermsPresenter(TermsActivityModule instance, TermsActivity activity, TermsApi termsRequester) {
      return (TermsPresenter)Preconditions.checkNotNull(instance.provideTermsPresenter(activity, termsRequester));
   }
}
