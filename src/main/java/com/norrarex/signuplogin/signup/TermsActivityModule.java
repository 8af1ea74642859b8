/*
 * Dagger module that supplies the HelpView for TermsActivityV2 by building a HelpPresenter from
 * the activity, its lifecycle events, the ExperimentService and the SupportContact.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.HelpPresenter;
import com.norrarex.signuplogin.signup2.HelpView;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.helpcentre.SupportContact;
import dagger.Module;
import dagger.Provides;

@Module
public final class TermsActivityModule {

    /**
     * Returns the HelpView type, built unscoped for each request.
     */
    @Provides
    public final HelpView provideTermsPresenter(TermsActivityV2 activity, ExperimentService experimentService, SupportContact zendeskService) {
        return new HelpPresenter(activity, activity.getLifecycleEvents(), experimentService, zendeskService);
    }
}
