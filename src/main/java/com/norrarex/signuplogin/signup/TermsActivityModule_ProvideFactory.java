package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.HelpView;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.helpcentre.SupportContact;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TermsActivityModule_ProvideFactory implements Factory<HelpView> {

    /**
     * Calls the module's provider and passes the result through Preconditions.e. The value returned is the
     * module's own object.
     */
    public static HelpView proxyProvideTermsPresenter(TermsActivityModule instance, TermsActivityV2 activity, ExperimentService experimentService, SupportContact zendeskService) {
        HelpView presenter = instance.provideTermsPresenter(activity, experimentService, zendeskService);
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
