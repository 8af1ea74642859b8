/*
 * Subcomponent that injects a WithdrawConsentDialog using WithdrawConsentModule, which comes from
 * the same package as the dialog.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.withdrawconsent.WithdrawConsentDialog;
import com.norrarex.norrarex.withdrawconsent.WithdrawConsentModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = WithdrawConsentModule.class)
public interface SettingsActivitySubcomponent extends AndroidInjector<WithdrawConsentDialog> {

    @Subcomponent.Factory
    interface SettingsActivitySubcomponentFactory extends AndroidInjector.Factory<WithdrawConsentDialog> {
        /**
         * The dialog passed to create is bound into the graph, so WithdrawConsentModule providers
         * can use it.
         */
        @Override
        AndroidInjector<WithdrawConsentDialog> create(@BindsInstance WithdrawConsentDialog seedInstance);
    }

}
