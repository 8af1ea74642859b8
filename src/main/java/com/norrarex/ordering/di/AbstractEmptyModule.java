/*
 * Registers an injector factory for each of fifteen screens injected under OrderingActivity,
 * gathered into one map keyed by the screen's class. Because OrderingActivitySubcomponent installs
 * this module, every subcomponent in the subcomponents list becomes its child and can use the
 * parent's bindings, including the OrderingActivity instance bound by its factory. When a fragment
 * is injected, the map is looked up by that fragment's concrete class and the matching factory
 * creates its subcomponent; a class with no entry has no injector here. Each listed subcomponent's
 * factory is bound exactly once.
 */
package com.norrarex.ordering.di;

import dagger.Module;
import com.norrarex.ordering.editquantity.EditQuantityFragment;
import com.norrarex.ordering.liveorders.LiveOrdersFragment;
import com.norrarex.ordering.ui.AddNotesFragment;
import com.norrarex.ordering.ui.AllergenInfoFragment;
import com.norrarex.ordering.ui.ApplyVouchersFragment;
import com.norrarex.ordering.ui.BasketFragment;
import com.norrarex.ordering.ui.CollectionInstructionsFragment;
import com.norrarex.ordering.ui.MenuFragment;
import com.norrarex.ordering.ui.MenuItemDetailFragment;
import com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment;
import com.norrarex.ordering.ui.OrderReviewFragment;
import com.norrarex.ordering.ui.OrderStatusFragment;
import com.norrarex.ordering.ui.TableNumberFragment;
import com.norrarex.ordering.ui.PaymentErrorDialogFragment;
import com.norrarex.norrarex.bottomsheetoffers.PurchaseBottomSheetFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {OrderingFragmentSubcomponent.class, OrderingSummarySubcomponent.class, OrderingActivityFragmentSubcomponent.class, OrderingListSubcomponent.class, OrderingSettingsSubcomponent.class, OrderDetailsSubcomponent.class, ExperimentsSubcomponent.class, BasketSubcomponent.class, OrderingStatusSubcomponent.class, ListItemSubcomponent.class, OrderingScreenSubcomponent.class, OrderingHistorySubcomponent.class, CampaignSubcomponent.class, OrderingFragmentSubcomponent2.class, ProfileSubcomponent.class})
public abstract class AbstractEmptyModule {

    // Nothing in a @Binds method ties the key class to the factory's target type, so when a
    // subcomponent's target changes, its @ClassKey here must be changed to match; two entries with
    // the same key would clash in the map.
    @Binds
    @IntoMap
    @ClassKey(ApplyVouchersFragment.class)
    abstract AndroidInjector.Factory<?> bindApplyVouchersFragmentInjectorFactory(OrderingFragmentSubcomponent.Factory factory);

    // MenuFragment is injected through OrderingSummarySubcomponent; which modules that injection
    // uses is set in that subcomponent's declaration.
    @Binds
    @IntoMap
    @ClassKey(MenuFragment.class)
    abstract AndroidInjector.Factory<?> bindMenuFragmentInjectorFactory(OrderingSummarySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(OrderStatusFragment.class)
    abstract AndroidInjector.Factory<?> bindOrderStatusFragmentInjectorFactory(OrderingActivityFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(OrderReviewFragment.class)
    abstract AndroidInjector.Factory<?> bindOrderReviewFragmentInjectorFactory(OrderingListSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(MenuSelectorBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindMenuSelectorBottomSheetFragmentInjectorFactory(OrderingSettingsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(EditQuantityFragment.class)
    abstract AndroidInjector.Factory<?> bindEditQuantityFragmentInjectorFactory(OrderDetailsSubcomponent.Factory factory);

    // ExperimentsSubcomponent is the AndroidInjector for AddNotesFragment and installs
    // OrderingFragmentModule, so that module's bindings are the ones AddNotesFragment receives.
    @Binds
    @IntoMap
    @ClassKey(AddNotesFragment.class)
    abstract AndroidInjector.Factory<?> bindAddNotesFragmentInjectorFactory(ExperimentsSubcomponent.Factory factory);

    // BasketSubcomponent injects TableNumberFragment through OrderingEventsModule, whose
    // provideView turns the fragment into a CheckoutView, as ProvidePresenterFactory2 shows.
    @Binds
    @IntoMap
    @ClassKey(TableNumberFragment.class)
    abstract AndroidInjector.Factory<?> bindTableNumberFragmentInjectorFactory(BasketSubcomponent.Factory factory);

    // BasketFragment goes to OrderingStatusSubcomponent; providers such as those in OrderingModule
    // that take a BasketFragment only resolve in a graph where that fragment instance is bound.
    @Binds
    @IntoMap
    @ClassKey(BasketFragment.class)
    abstract AndroidInjector.Factory<?> bindBasketFragmentInjectorFactory(OrderingStatusSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(LiveOrdersFragment.class)
    abstract AndroidInjector.Factory<?> bindLiveOrdersFragmentInjectorFactory(ListItemSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(CollectionInstructionsFragment.class)
    abstract AndroidInjector.Factory<?> bindCollectionInstructionsFragmentInjectorFactory(OrderingScreenSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(MenuItemDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindMenuItemDetailFragmentInjectorFactory(OrderingHistorySubcomponent.Factory factory);

    // CampaignSubcomponent is the AndroidInjector for AllergenInfoFragment and installs
    // ListFragmentModule.
    @Binds
    @IntoMap
    @ClassKey(AllergenInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAllergenInfoFragmentInjectorFactory(CampaignSubcomponent.Factory factory);

    // The error dialog's module hands it the OrderingActivity, so it is bound under the activity.
    @Binds
    @IntoMap
    @ClassKey(PaymentErrorDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindPaymentErrorDialogFragmentInjectorFactory(OrderingFragmentSubcomponent2.Factory factory);

    // The payment sheet opens over this activity (navigateToPayment), so its injector is bound here.
    @Binds
    @IntoMap
    @ClassKey(PurchaseBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindPurchaseBottomSheetFragmentInjectorFactory(ProfileSubcomponent.Factory factory);
}
