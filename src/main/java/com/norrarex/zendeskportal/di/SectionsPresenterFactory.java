/*
 * Static provider for HelpCentreSectionsPresenter. SectionsModule builds it from the
 * SectionsFragment and the Help Centre service, and Dagger's checkNotNull throws
 * NullPointerException if the module returns null.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.zendeskportal.helpcentre2.HelpCentreSectionsPresenter;
import com.norrarex.zendeskportal.ui.SectionsFragment;

public abstract class SectionsPresenterFactory implements dagger.internal.Factory<HelpCentreSectionsPresenter> {

    public static HelpCentreSectionsPresenter provideSectionsPresenter(SectionsModule module, SectionsFragment fragment, HelpCentreService helpCentreService) {
        HelpCentreSectionsPresenter instance = module.provideSectionsPresenter(fragment, helpCentreService);
        dagger.internal.Preconditions.checkNotNull(instance);
        return instance;
    }
}
