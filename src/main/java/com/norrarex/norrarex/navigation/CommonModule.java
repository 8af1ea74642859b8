/*
 * Adds two entries to the class-keyed injector map: RetailerContentFragment is injected through
 * WalletSubcomponent and RetailerSwitcherBottomSheet through RetailerSwitcherSubcomponent. Both
 * are listed as subcomponents so their factories can be bound.
 */
package com.norrarex.norrarex.navigation;

import dagger.Module;
import com.norrarex.norrarex.retailer.RetailerContentFragment;
import com.norrarex.norrarex.retailer.RetailerSwitcherBottomSheet;
import com.norrarex.norrarex.retailer.RetailerSwitcherSubcomponent;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {WalletSubcomponent.class, RetailerSwitcherSubcomponent.class})
public abstract class CommonModule {

    // Lookups go by the fragment's class, so the key stays RetailerContentFragment whatever the
    // subcomponent is called.
    @Binds
    @IntoMap
    @ClassKey(RetailerContentFragment.class)
    abstract AndroidInjector.Factory<?> bindRetailerContentFragmentInjectorFactory(WalletSubcomponent.WalletSubcomponentFactory factory);

    // This subcomponent's factory is its nested type named Factory.
    @Binds
    @IntoMap
    @ClassKey(RetailerSwitcherBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindRetailerSwitcherBottomSheetInjectorFactory(RetailerSwitcherSubcomponent.Factory factory);
}
