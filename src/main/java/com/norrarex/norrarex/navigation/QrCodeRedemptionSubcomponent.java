/*
 * Subcomponent that injects QRCodeRedemptionActivity using QRCodeRedemptionModule. The
 * capitalisation differs from this interface's own name and must be kept as declared.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.di.QRCodeRedemptionModule;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = QRCodeRedemptionModule.class)
public interface QrCodeRedemptionSubcomponent extends AndroidInjector<QRCodeRedemptionActivity> {

    @Subcomponent.Factory
    interface QrCodeRedemptionSubcomponentFactory extends AndroidInjector.Factory<QRCodeRedemptionActivity> {

        /**
         * The activity passed to create is bound for the module's providers.
         */
        @Override
        AndroidInjector<QRCodeRedemptionActivity> create(@BindsInstance QRCodeRedemptionActivity seedInstance);
    }

}
