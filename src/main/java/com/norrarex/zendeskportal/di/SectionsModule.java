/*
 * Dagger module for the sections screen. It builds a HelpCentreSectionsPresenterImpl with the
 * SectionsFragment as view, fed by that fragment's lifecycle events and the Help Centre service.
 * It also binds HelpCentreActivityInterface to the activity.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.zendeskportal.helpcentre2.HelpCentreSectionsPresenter;
import com.norrarex.zendeskportal.helpcentre2.HelpCentreSectionsPresenterImpl;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;
import com.norrarex.zendeskportal.ui.SectionsFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class SectionsModule {

    @Provides
    public final HelpCentreSectionsPresenter provideSectionsPresenter(SectionsFragment fragment, HelpCentreService helpCentreService) {
        // Built anew on each request, since the provider carries no scope.
        return new HelpCentreSectionsPresenterImpl(fragment, fragment.getLifecycleEvents(), helpCentreService);
    }

    @Provides
    public final HelpCentreActivityInterface provideActivityView(HelpCentreActivity activity) {
        return activity;
    }
}
