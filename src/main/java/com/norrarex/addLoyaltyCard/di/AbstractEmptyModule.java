/*
 * Registers, in the dagger.android injector map, one child subcomponent factory for each fragment
 * class hosted under LoyaltySummarySubcomponent, which installs this module. When a fragment asks
 * to be injected, the dispatching injector looks up the fragment's runtime class here. It then
 * uses the matching factory to build a child graph that binds that fragment and can also see the
 * parent's LoyaltySummaryActivity.
 */
package com.norrarex.addLoyaltyCard.di;

import dagger.Module;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment2;
import com.norrarex.addLoyaltyCard.ui.LinkGiftCardFragment;
import com.norrarex.addLoyaltyCard.ui.LoyaltyEmptyStateFragment;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryFragment;
import com.norrarex.addLoyaltyCard.ui.TransferLoyaltyCardFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {ScreenSubcomponent.class, DialogSubcomponent.class, ActivitySubcomponent.class, LoyaltySummaryFragmentSubcomponent.class, ListSubcomponent.class, AddLoyaltyCardSubcomponent.class})
public abstract class AbstractEmptyModule {

    // The key class and the factory's type argument must name the same fragment, or a fragment
    // would be handed to an injector built for another type.
    @Binds
    @IntoMap
    @ClassKey(LoyaltyEmptyStateFragment.class)
    abstract AndroidInjector.Factory<?> bindLoyaltyEmptyStateFragmentInjectorFactory(ScreenSubcomponent.ScreenSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(LoyaltySummaryFragment.class)
    abstract AndroidInjector.Factory<?> bindLoyaltySummaryFragmentInjectorFactory(DialogSubcomponent.DialogSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(LinkGiftCardFragment.class)
    abstract AndroidInjector.Factory<?> bindLinkGiftCardFragmentInjectorFactory(ActivitySubcomponent.ActivitySubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(AddLoyaltyCardFragment2.class)
    abstract AndroidInjector.Factory<?> bindAddLoyaltyCardFragment2InjectorFactory(LoyaltySummaryFragmentSubcomponent.LoyaltySummaryFragmentSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(TransferLoyaltyCardFragment.class)
    abstract AndroidInjector.Factory<?> bindTransferLoyaltyCardFragmentInjectorFactory(ListSubcomponent.ListSubcomponentFactory factory);

    // Each factory bound here must also appear in the module's subcomponents attribute, or Dagger
    // has no binding to pass in as the parameter.
    @Binds
    @IntoMap
    @ClassKey(AddLoyaltyCardFragment.class)
    abstract AndroidInjector.Factory<?> bindAddLoyaltyCardFragmentInjectorFactory(AddLoyaltyCardSubcomponent.AddLoyaltyCardSubcomponentFactory factory);
}
