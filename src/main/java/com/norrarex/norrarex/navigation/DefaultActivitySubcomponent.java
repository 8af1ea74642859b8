/*
 * Injects a PrivacySettingsFragment with bindings from TermsModule in the privacy package.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.privacy.di.TermsModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = TermsModule.class)
public interface DefaultActivitySubcomponent extends AndroidInjector<PrivacySettingsFragment> {

    @Subcomponent.Factory
    interface DefaultActivitySubcomponentFactory extends AndroidInjector.Factory<PrivacySettingsFragment> {
        /**
         * The fragment given to create becomes a bound instance, available to TermsModule's
         * providers during injection.
         */
        @Override
        AndroidInjector<PrivacySettingsFragment> create(@BindsInstance PrivacySettingsFragment seedInstance);
    }

}
