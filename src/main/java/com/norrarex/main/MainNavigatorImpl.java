/*
 * Implements Navigator over a Context and a FragmentManager. Most calls start an activity or run a
 * fragment transaction on the content view right away, while destination requests flow through one
 * BehaviorSubject. navigateTo and selectBottomNavTab push into that subject, observeDestinations
 * returns it as is, and the constructor builds the bottom-tab stream from its tab destinations
 * only. That stream folds each tab event into a BottomNavCache holding the current navigation and
 * retailer, emits the stored navigation, drops repeats judged by isDuplicateEvent and replays the
 * latest event that got through. It connects during construction, so tab events are reduced even
 * before anyone observes them.
 */
package com.norrarex.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrarex.bottomnavigation.BottomNavCache;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivity;
import com.norrarex.norrarex.fragments.PaymentMethodBottomSheet;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.navigation.BottomNavigationEvent;
import com.norrarex.norrarex.navigation.DashboardScreen;
import com.norrarex.norrarex.navigation.DefaultScreen;
import com.norrarex.norrarex.navigation.HomeScreen;
import com.norrarex.norrarex.navigation.MyActivityScreen;
import com.norrarex.norrarex.navigation.RetailerDetailScreen;
import com.norrarex.norrarex.navigation.RetailerSpaceScreen;
import com.norrarex.norrarex.navigation.WalletScreen;
import com.norrarex.norrarex.navigation.BottomNavDestination;
import com.norrarex.norrarex.navigation.NavDestination;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.retailer.RetailerContentFragment;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;
import com.norrarex.norrarex.places.CorporateListFragment;
import com.norrarex.norrarex.places.UniversityListFragment;

import io.reactivex.Observable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MainNavigatorImpl implements Navigator {
    private final Context context;
    /**
     * Tab stream built once in the constructor and shared by every caller of observeBottomNavTab.
     * It is connected from the start and replays its last event.
     */
    private final Observable<BottomNavigationEvent> destinations;
    /**
     * Holds every destination pushed through navigateTo or selectBottomNavTab. As a
     * BehaviorSubject, it hands its latest value to each new subscriber.
     */
    private final io.reactivex.subjects.BehaviorSubject<NavDestination> destinationSubject;
    private final ExperimentService experimentService;
    /**
     * All transactions built here with beginTransaction place their fragment in
     * android.R.id.content.
     */
    private final FragmentManager fragmentManager;

    public MainNavigatorImpl(Context context, FragmentManager fragmentManager, ExperimentService experimentService) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(experimentService, "experimentService");
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.experimentService = experimentService;
        io.reactivex.subjects.BehaviorSubject<NavDestination> subject = io.reactivex.subjects.BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "BehaviorSubject.create()");
        this.destinationSubject = subject;
        // ofType lets only tab destinations through, so other NavDestinations pushed with
        // navigateTo never reach the reducer. map then unwraps the event each one carries.
        Observable map = this.destinationSubject.ofType(BottomNavDestination.class).map(DestinationExtractor.EXTRACTOR);
        // Seed of the scan below. scan emits it before any event, so if it already holds a
        // navigation, a first tab event follows as soon as the pipeline connects.
        BottomNavCache bottomNavCache = new BottomNavCache(null, null, 3, null);

        // Method references to the private helpers, wrapped for the Rx operators below
        final class ReducerReference extends kotlin.jvm.internal.FunctionReferenceImpl
                implements Function2 {
            public final BottomNavCache reduce(BottomNavCache p1, BottomNavigationEvent p2) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                Intrinsics.checkNotNullParameter(p2, "p2");
                return MainNavigatorImpl.invokeBottomNavigationReducer((MainNavigatorImpl) receiver, p1, p2);
            }

            @Override
            public Object invoke(Object first, Object second) {
                // The casts hold because scan only passes the running cache and events from the
                // mapped stream.
                return reduce((BottomNavCache) first, (BottomNavigationEvent) second);
            }

            ReducerReference(MainNavigatorImpl navigator) {
                // Binds this navigator as the receiver, which reduce casts back and passes to the
                // static bridge.
                super(2, navigator, MainNavigatorImpl.class, "bottomNavigationReducer",
                        "bottomNavigationReducer(Lcom/norrarex/bottomnavigation/BottomNavCache;Lcom/norrarex/norrarex/navigation/BottomNavigationEvent;)Lcom/norrarex/bottomnavigation/BottomNavCache;",
                        0);
            }
        }
        ReducerReference reducer = new ReducerReference(this);
        // scan hands the previous cache and each event to bottomNavigationReducer and emits every
        // resulting cache, the seed included.
        Observable scanned = map.scan(bottomNavCache, new FunctionTwoAdapter(reducer));

        final class ConverterReference extends kotlin.jvm.internal.FunctionReferenceImpl
                implements kotlin.jvm.functions.Function1 {
            public final Observable<BottomNavigationEvent> convert(BottomNavCache p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                return MainNavigatorImpl.invokeConvertToNavigationEvent((MainNavigatorImpl) receiver, p1);
            }

            @Override
            public Object invoke(Object first) {
                return convert((BottomNavCache) first);
            }

            ConverterReference(MainNavigatorImpl navigator) {
                super(1, navigator, MainNavigatorImpl.class, "convertToNavigationEvent",
                        "convertToNavigationEvent(Lcom/norrarex/bottomnavigation/BottomNavCache;)Lio/reactivex/Observable;",
                        0);
            }
        }
        ConverterReference converter = new ConverterReference(this);
        // Each cache becomes its navigation, or nothing when that is null. Because a reduce step
        // may keep the navigation unchanged, the same screen can come out twice in a row; the next
        // step filters such repeats.
        Observable flatMapped = scanned.flatMap(new FunctionOneAdapter(converter));

        final class DuplicateCheckReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
            public final boolean check(BottomNavigationEvent p1, BottomNavigationEvent p2) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                Intrinsics.checkNotNullParameter(p2, "p2");
                return MainNavigatorImpl.invokeIsDuplicateEvent((MainNavigatorImpl) receiver, p1, p2);
            }

            @Override
            public Object invoke(Object first, Object second) {
                return check((BottomNavigationEvent) first, (BottomNavigationEvent) second);
            }

            DuplicateCheckReference(MainNavigatorImpl navigator) {
                super(2, navigator, MainNavigatorImpl.class, "isDuplicateEvent",
                        "isDuplicateEvent(Lcom/norrarex/norrarex/navigation/BottomNavigationEvent;Lcom/norrarex/norrarex/navigation/BottomNavigationEvent;)Z",
                        0);
            }
        }
        DuplicateCheckReference duplicateCheck = new DuplicateCheckReference(this);
        // distinctUntilChanged calls isDuplicateEvent with the previous and the current event and
        // drops the current one when it returns true. replay(1) keeps the last event that got
        // through for late subscribers. autoConnect(0) subscribes upstream here instead of waiting
        // for an observer, so all subscribers share one scan state and it starts now.
        Observable connected = flatMapped.distinctUntilChanged(new PredicateAdapter(duplicateCheck)).replay(1).autoConnect(0);
        Intrinsics.checkNotNullExpressionValue(connected, "mainNavigator\n          \u2026          .autoConnect(0)");
        this.destinations = connected;
    }

    /**
     * Static bridges that the reference classes call with their bound receiver to reach the
     * private helpers.
     */
    public static final BottomNavCache invokeBottomNavigationReducer(MainNavigatorImpl navigator, BottomNavCache bottomNavCache, BottomNavigationEvent event) {
        return navigator.bottomNavigationReducer(bottomNavCache, event);
    }

    public static final Observable invokeConvertToNavigationEvent(MainNavigatorImpl navigator, BottomNavCache bottomNavCache) {
        return navigator.convertToNavigationEvent(bottomNavCache);
    }

    public static final boolean invokeIsDuplicateEvent(MainNavigatorImpl navigator, BottomNavigationEvent bottomNavigationEvent, BottomNavigationEvent event) {
        return navigator.isDuplicateEvent(bottomNavigationEvent, event);
    }

    /**
     * DashboardScreen is never stored; it becomes a RetailerSpaceScreen for the cached retailer. A
     * RetailerSpaceScreen event also replaces the retailer, and any other event is stored as the
     * navigation.
     */
    private final BottomNavCache bottomNavigationReducer(BottomNavCache cache, BottomNavigationEvent event) {
        if (event instanceof RetailerDetailScreen) {
            // Retailer detail events are not stored as the navigation; applyNavigationEvent
            // resolves them against the current tab.
            return applyNavigationEvent(cache, (RetailerDetailScreen) event);
        }
        if (event instanceof DashboardScreen) {
            return BottomNavCache.copy$default(cache, new RetailerSpaceScreen(cache.getRetailer()), null, 2, null);
        }
        if (event instanceof RetailerSpaceScreen) {
            // The navigation and the cached retailer both take the event's values, so a later
            // DashboardScreen reopens this retailer.
            return cache.copy(event, ((RetailerSpaceScreen) event).getRetailerSpace());
        }
        return BottomNavCache.copy$default(cache, event, null, 2, null);
    }

    /**
     * RetailerDetailScreen never leaves the current tab. It only points tab 0 at a new retailer,
     * or starts there when nothing is selected yet.
     */
    private final BottomNavCache applyNavigationEvent(BottomNavCache bottomNavCache, RetailerDetailScreen event) {
        BottomNavigationEvent next;
        BottomNavigationEvent navigation = bottomNavCache.getNavigation();
        if (navigation == null) {
            // Nothing is selected yet, so the retailer space opens, even when the event's retailer
            // is null.
            next = new RetailerSpaceScreen(event.getRetailerSpace());
        } else if (navigation instanceof RetailerSpaceScreen) {
            // Without a retailer, the current RetailerSpaceScreen stays as it is.
            if (event.getRetailerSpace() != null) {
                next = new RetailerSpaceScreen(event.getRetailerSpace());
            } else {
                next = bottomNavCache.getNavigation();
                Intrinsics.checkNotNull(next);
            }
        } else if (Intrinsics.areEqual(navigation, DashboardScreen.INSTANCE)) {
            if (event.getRetailerSpace() != null) {
                next = new RetailerSpaceScreen(event.getRetailerSpace());
            } else {
                next = bottomNavCache.getNavigation();
                Intrinsics.checkNotNull(next);
            }
        } else {
            // Any other tab, for example WalletScreen, stays selected.
            BottomNavigationEvent current = bottomNavCache.getNavigation();
            if (current == null) {
                current = new RetailerSpaceScreen(null);
            }
            next = current;
        }
        // Every branch replaces the cached retailer with the event's, even when that is null.
        // Example: navigation WalletScreen with retailer A and an event for B gives WalletScreen
        // with B. WalletScreen is emitted again but dropped as a repeat, and a later
        // DashboardScreen opens RetailerSpaceScreen(B).
        return bottomNavCache.copy(next, event.getRetailerSpace());
    }

    private final Observable<BottomNavigationEvent> convertToNavigationEvent(BottomNavCache cache) {
        BottomNavigationEvent navigation = cache.getNavigation();
        // A cache without navigation maps to an empty Observable, so flatMap emits nothing for it;
        // RxJava 2 does not allow a null item.
        Observable<BottomNavigationEvent> just = navigation != null ? Observable.just(navigation) : null;
        if (just == null) {
            just = Observable.empty();
        }
        Intrinsics.checkNotNullExpressionValue(just, "it.navigation.foldNull(\n\u2026> Observable.just(nav) })");
        return just;
    }

    /**
     * Returns whether second repeats event. WalletScreen and DefaultScreen compare by type only, so
     * their contents are ignored. RetailerSpaceScreen also needs an equal retailer.
     */
    private final boolean isDuplicateEvent(BottomNavigationEvent event, BottomNavigationEvent second) {
        if (event instanceof WalletScreen) {
            return second instanceof WalletScreen;
        }
        if (event instanceof DefaultScreen) {
            return second instanceof DefaultScreen;
        }
        if (Intrinsics.areEqual(event, HomeScreen.INSTANCE)) {
            return second instanceof HomeScreen;
        }
        if (Intrinsics.areEqual(event, MyActivityScreen.INSTANCE)) {
            return second instanceof MyActivityScreen;
        }
        if (event instanceof RetailerSpaceScreen) {
            // Example: RetailerSpaceScreen(A) followed by RetailerSpaceScreen(A) is dropped, while
            // A followed by B passes. The retailers are compared with equals, and two null
            // retailers count as equal.
            return (second instanceof RetailerSpaceScreen) && Intrinsics.areEqual(((RetailerSpaceScreen) second).getRetailerSpace(), ((RetailerSpaceScreen) event).getRetailerSpace());
        }
        if (Intrinsics.areEqual(event, DashboardScreen.INSTANCE)) {
            return second instanceof DashboardScreen;
        }
        // A RetailerDetailScreen counts as a repeat of anything after it, so the following event is dropped.
        if (event instanceof RetailerDetailScreen) {
            return true;
        }
        // A previous event of any other type ends here. The exception errors the shared
        // destinations stream for all subscribers, so a new BottomNavigationEvent type needs its
        // own branch above.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void openTutorial() {
        Intent intent = new Intent(this.context, VerificationPhoneActivity.class);
        this.context.startActivity(intent);
    }

    /**
     * Adds a step instead of removing one: a CorporateListFragment replaces the content, and the
     * change goes on the back stack under ChooseWorkplace, so popping it restores the previous
     * fragment.
     */
    @Override
    public void popBackStack() {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        transaction.replace(android.R.id.content, new CorporateListFragment(), "ChooseWorkplace");
        transaction.addToBackStack("ChooseWorkplace");
        transaction.commit();
    }

    @Override
    public void selectBottomNavTab(BottomNavigationEvent destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        // The wrapper marks the event as a tab change, the only kind the constructor's ofType
        // admits to the tab stream. Subscribers of observeDestinations receive the wrapper as
        // well.
        this.destinationSubject.onNext(new BottomNavDestination(destination));
    }

    @Override
    public Observable<BottomNavigationEvent> observeBottomNavTab() {
        // Returns the same shared stream each time. A new subscriber first receives the last event
        // that passed the duplicate filter, if there is one.
        return this.destinations;
    }

    /**
     * Pops only the top entry, and does nothing when the stack is empty. popBackStack is
     * asynchronous, so the entry goes when the manager next runs its pending operations, in order
     * with those committed after it.
     */
    @Override
    public void clearBackStack() {
        FragmentManager manager = this.fragmentManager;
        boolean hasEntries = false;
        if (manager.getBackStackEntryCount() > 0) {
            hasEntries = true;
        }
        FragmentManager target = hasEntries ? manager : null;
        if (target != null) {
            target.popBackStack();
        }
    }

    @Override
    public void setBottomNavVisible(boolean visible) {
        // Each call shows a new PaymentMethodBottomSheet under the same tag, whatever the value of
        // the flag passed to its constructor.
        new PaymentMethodBottomSheet(visible).show(this.fragmentManager, "PaymentMethodBottomSheet");
    }

    @Override
    public void openBrowser(String source, boolean showCloseOnLink, boolean disableLinkByCard) {
        Intrinsics.checkNotNullParameter(source, "source");
        // The experiment is consulted only when disableLinkByCard is true. When both conditions
        // hold, the card type chooser opens; otherwise the link card screen opens.
        if (disableLinkByCard && this.experimentService.isFeatureEnabled()) {
            ModalActivity.Companion.startChooseCardType(this.context, source, showCloseOnLink);
            return;
        }
        // showCloseOnLink reaches the modal as the link_card_close_extra extra, not as an argument
        // to the factory, which receives false.
        Intent intent = ModalActivity.Companion.createLinkCardIntent(this.context, source, false);
        intent.putExtra("link_card_close_extra", showCloseOnLink);
        this.context.startActivity(intent);
    }

    @Override
    public void showLoginScreen() {
        Intent intent = new Intent(this.context, WalletAboutLoyaltyActivity.class);
        this.context.startActivity(intent);
    }

    @Override
    public void openSettings() {
        Intent intent = ModalActivity.Companion.userPreferencesIntent(this.context);
        this.context.startActivity(intent);
    }

    @Override
    public void openMenu(MenuType menuType, long id) {
        Intrinsics.checkNotNullParameter(menuType, "menuType");
        // The pop queued here runs before the transaction below, because pending operations run in
        // the order they were queued.
        clearBackStack();
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        transaction.replace(android.R.id.content, FindStoreFragment.Companion.newFindStoreFragment(menuType, id), "StoreFinder");
        // The back stack name StoresStack differs from the fragment tag StoreFinder; popping by
        // name needs StoresStack.
        transaction.addToBackStack("StoresStack");
        transaction.commit();
    }

    @Override
    public void openStoreFinder() {
        Intent intent = ModalActivity.Companion.manageAccountIntent(this.context);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToRetailerSpaceOnStack(RetailerSpace retailer, Outlet outlet) {
        Intrinsics.checkNotNullParameter(retailer, "retailer");
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        Fragment fragment = new RetailerContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("retailer_extra", retailer);
        bundle.putBoolean("RetailerBackNavigation", true);
        bundle.putParcelable("outlet", outlet);
        fragment.setArguments(bundle);
        // add rather than replace keeps the current fragment alive underneath, so popping this
        // entry removes only the added fragment. The outlet is not null-checked and goes into the
        // bundle as given.
        transaction.add(android.R.id.content, fragment, "RetailerSpaceOnStack");
        transaction.addToBackStack("RetailerSpaceOnStack");
        transaction.commit();
    }

    @Override
    public void openVoucher(Voucher voucher) {
        Intrinsics.checkNotNullParameter(voucher, "voucher");
        Intent intent = new Intent(this.context, DetailedVoucherAlligatorActivity.class);
        intent.putExtra("retailer_voucher", voucher);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateTo(NavDestination destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Any destination is accepted; only BottomNavDestination values also feed the tab stream.
        this.destinationSubject.onNext(destination);
    }

    @Override
    public Observable<NavDestination> observeDestinations() {
        // Returns the subject itself, so each new subscriber at once receives the latest
        // destination, tab destinations included.
        return this.destinationSubject;
    }

    @Override
    public void finish() {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        // Closes nothing: a UniversityListFragment replaces the content and is recorded on the
        // back stack as ChooseUniversity.
        transaction.replace(android.R.id.content, new UniversityListFragment(), "ChooseUniversity");
        transaction.addToBackStack("ChooseUniversity");
        transaction.commit();
    }
}
