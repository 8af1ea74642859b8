/*
 * Builds the terms screen's presenter from the activity and the terms API.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.norrarex.location.ConnectivityMonitor;
import com.norrarex.norrarex.terms.TermsPresenter;
import com.norrarex.norrarex.terms.TermsPresenterImpl;
import com.norrarex.norrarex.ui.activities.TermsActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class TermsActivityModule {
    @Provides
    public final TermsPresenter provideTermsPresenter(TermsActivity activity, TermsApi termsRequester) {
        // A fresh ConnectivityMonitor is created around the activity on each call instead of being
        // injected, and the activity serves as both lifecycle source and view.
        return new TermsPresenterImpl(activity.getLifecycleEvents(), activity, new ConnectivityMonitor(activity), termsRequester);
    }
}
