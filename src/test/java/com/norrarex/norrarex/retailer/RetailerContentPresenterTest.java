/*
 * Drives RetailerContentPresenter directly, built from real repositories that talk to a backend
 * started and signed in by setUp. setUp first fetches the vouchers, points, stamp cards, offers
 * and retailers 11 and 12 into the caches that the dashboard's cells read. Each test pushes view
 * events into observeLoad and reads the results from getState or observeItems. The main-thread
 * scheduler is swapped for a trampoline in setUp and restored in tearDown, so work the presenter
 * posts to the main thread runs on the test's own thread. The tests cover a retailer switch,
 * voucher and offer navigation, and a failed load followed by a retry.
 */
package com.norrarex.norrarex.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.cache.ContentFlagRepository;
import com.norrarex.lib.cache.MembershipRepositoryImpl;
import com.norrarex.lib.cache.ModuleOrderRepository;
import com.norrarex.lib.cache.OfferRepository;
import com.norrarex.lib.cache.PointsRepository;
import com.norrarex.lib.cache.PurchaseRepository;
import com.norrarex.lib.cache.ReferralRepository;
import com.norrarex.lib.cache.RetailerRepository;
import com.norrarex.lib.cache.SeasonRepository;
import com.norrarex.lib.cache.StampCardRepository;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.UserRepositoryImpl;
import com.norrarex.lib.cache.VoucherCache;
import com.norrarex.lib.cache.YoyoOrderingRepository;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.content.RetailerSpaceRepository;
import com.norrarex.norrarex.feed.contentflags.ContentFlagsRepository;
import com.norrarex.norrarex.feed.seasons.SeasonsRepository;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.location.FeatureFlags2;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.retailer.events.ItemSelectedView;
import com.norrarex.norrarex.retailer.events.NavigateToOfferEvent;
import com.norrarex.norrarex.retailer.events.OpenOffersEvent;
import com.norrarex.norrarex.retailer.events.ResetView;
import com.norrarex.norrarex.retailer.events.RetailerEvent;
import com.norrarex.norrarex.retailer.events.RetailerViewEvent;
import com.norrarex.norrarex.retailer.events.SwipeView;
import com.norrarex.norrarex.retailer.events.VoucherEvent;
import com.norrarex.norrarex.retailer.model.ScreenState;
import com.norrarex.norrarex.retailer.model.VoucherListLoadedState;
import com.norrarex.norrarex.retailer.callbacks.PurchaseCallbacks;
import com.norrarex.norrarex.retailerContentFragment.events.FavoriteEvent;
import com.norrarex.norrarex.retailerspace.OfferPresenter;
import com.norrarex.norrarex.student.StudentVerificationServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/** The home tab's retailer dashboard through its presenter, with the backend stand-in behind it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetailerContentPresenterTest {

    /**
     * Rebuilt before each test, so state never carries from one test into the next.
     */
    private RetailerContentPresenter presenter;
    /**
     * Serves both retailer() lookups in the tests and the presenter's own retailer source.
     */
    private RetailerRepository retailers;
    /**
     * The user's vouchers as fetched in setUp; the tap test sends the first one.
     */
    private List<Voucher> userVouchers;
    /**
     * The offers fetched in setUp; the tap test uses the first one.
     */
    private List<InAppPurchase> offers;

    @Before
    public void setUp() throws Exception {
        // Without this, work scheduled on the Android main thread would wait for a looper turn
        // instead of running inline.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The backend must be up and the session signed in before any repository below makes a
        // call.
        TestBackend.startStandInAndLogin();
        Context context = RuntimeEnvironment.getApplication();
        AppConfigService appConfig = new FeatureFlags();
        VoucherCache vouchers = new VoucherCache();
        PreferenceStore preferences = new PreferenceStore(context);
        // One VoucherCache instance is handed to this repository and to the purchase and points
        // repositories, so they all read and fill the same cached vouchers.
        RetailerSpaceRepository content = new RetailerSpaceRepository(appConfig, new OfferRepository(),
                new ContentFlagRepository(), new PurchaseRepository(vouchers), new ModuleOrderRepository(),
                new YoyoOrderingRepository(), new PointsRepository(vouchers), new ReferralRepository(),
                new StampCardRepository(), vouchers);
        FeatureFlags2 experiments = new FeatureFlags2(com.norrarex.norrarex.FeatureFlags.Companion.getInstance(), preferences, appConfig, context);
        HomeActionProcessor processor = new HomeActionProcessor(content, new ContentFlagsRepository(new ContentFlagRepository()),
                preferences, appConfig, experiments,
                new StudentVerificationServiceImpl(new MembershipRepositoryImpl(), new UserRepositoryImpl()),
                new SeasonsRepository(new SeasonRepository()));
        // Kept in a field because setUp, retailer() and the presenter all use this same instance.
        retailers = new RetailerRepository();
        // What the app's start fetches into the shared cache, which the dashboard's cells read.
        userVouchers = vouchers.getVouchers(null, false, null, true, null).blockingLast();
        // blockingLast waits for the stream to complete and returns its final item, so the fetch
        // has finished before the presenter is built.
        new PointsRepository(vouchers).getPoints("Retailer Space", null, false).blockingLast();
        new StampCardRepository().getStampCards(null, null, false).blockingLast();
        offers = new PurchaseRepository(vouchers).getInAppPurchases("Retailer Space", null, java.util.Collections.emptyList(), false).blockingLast();
        // Loads retailers 11 and 12, the two that the tests later look up through retailer().
        retailers.getRetailerSpacesByIds(new Integer[]{11, 12}).blockingFirst();
        com.norrarex.lib.cache.AppDataCache.INSTANCE.attach(new ArrayList<>());
        presenter = new RetailerContentPresenter(processor,
                new RetailerEventProcessor(null, null, null, null, null, null, null, null, null),
                new com.norrarex.norrarex.retailerspaces.RetailerSpaceRepository(retailers), appConfig, experiments);
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    /**
     * Asks the repository for the single id and returns the space whose retailer id matches; if
     * none comes back, it throws an AssertionError naming the id.
     */
    private RetailerSpace retailer(int id) {
        for (RetailerSpace space : retailers.getRetailerSpacesByIds(new Integer[]{id}).blockingFirst()) {
            if (space.getRetailerId() == id) return space;
        }
        throw new AssertionError("no retailer " + id);
    }

    /** The first loaded state of the given retailer, after its load was asked for. */
    private RetailerState loaded(int retailerId) {
        // The 60-second timeout turns a load that never settles into a TimeoutException, so the
        // test fails instead of blocking forever.
        return presenter.getState()
                .filter(it -> !it.isLoading() && it.getRetailer() != null && it.getRetailer().getRetailerId() == retailerId)
                .timeout(60, TimeUnit.SECONDS)
                .blockingFirst();
    }

    /**
     * Builds the items the presenter would hand to the list adapter and keeps only their classes,
     * so the tests can assert which cells exist.
     */
    private List<Class<?>> cells(RetailerState state) {
        List<Class<?>> types = new ArrayList<>();
        for (Object item : presenter.buildItems(state, state.getRetailer())) types.add(item.getClass());
        return types;
    }

    @Test
    public void theChosenRetailersDashboardLoadsItsCellsAndSwitchingRetailerReloadsIt() {
        // A favourite event with true selects retailer 11 and starts its dashboard load.
        presenter.observeLoad().onNext(new FavoriteEvent(retailer(11), true));
        RetailerState first = loaded(11);
        List<Class<?>> cells = cells(first);
        assertTrue(cells.toString(), cells.contains(VoucherDataHolder.class));
        assertTrue(cells.toString(), cells.contains(StampCardDataHolder.class));
        // At least one voucher is expected, matching the vouchers prefetched in setUp.
        assertTrue(first.vouchers() > 0);

        // The switcher's choice: the same screen starts loading the other retailer's dashboard.
        presenter.observeLoad().onNext(new FavoriteEvent(retailer(12), true));
        RetailerState second = presenter.getState().filter(it -> it.getRetailer().getRetailerId() == 12)
                .timeout(60, TimeUnit.SECONDS).blockingFirst();
        assertEquals(12, second.getRetailer().getRetailerId());
        assertTrue(second.isLoading());
    }

    @Test
    public void tappingAVoucherAnOfferOrTheOffersViewAllOpensItsScreen() {
        // Uses the first voucher and offer from setUp, so the backend must seed at least one of
        // each.
        Voucher voucher = userVouchers.get(0);
        InAppPurchase offer = offers.get(0);
        // Subscribed before any event is pushed, so the observer sees all three navigation events
        // from the first.
        TestObserver<RetailerViewEvent> opened = presenter.observeItems().test();
        // A selected item yields a VoucherEvent, and a swipe yields a NavigateToOfferEvent; the
        // assertions below rely on these landing at index 0 and 1.
        presenter.observeLoad().onNext(new ItemSelectedView(voucher));
        presenter.observeLoad().onNext(new SwipeView(offer));

        // The offers cell's "view all": its presenter publishes on the cells' subject, which the
        // screen maps to view events for the presenter.
        PublishSubject<RetailerEvent> cellEvents = PublishSubject.create();
        // Wires the screen's path by hand: cell events pass through the mapper and into the
        // presenter's load input.
        EventMapper mapper = new EventMapper();
        cellEvents.map(mapper::toViewEvent).subscribe(presenter.observeLoad());
        // The callbacks do nothing, because only the view-all click is under test.
        OfferPresenter offers = new OfferPresenter(new PurchaseCallbacks() {
            @Override public void onClose() { }
            @Override public void onRefresh() { }
            @Override public void showPurchases(List<InAppPurchase> iaps) { }
        }, () -> cellEvents);
        // Three copies of the same offer, so the OpenOffersEvent below must carry three offers.
        offers.showOffer(new OfferDataHolder(Arrays.asList(offer, offer, offer), retailer(11)));
        offers.onViewAllClicked();

        // Blocks until three events arrive, or until TestObserver's default wait runs out.
        opened.awaitCount(3);
        List<RetailerViewEvent> events = opened.values();
        assertEquals(voucher, ((VoucherEvent) events.get(0)).getVoucher());
        assertEquals(offer, ((NavigateToOfferEvent) events.get(1)).getOffer());
        assertEquals(3, ((OpenOffersEvent) events.get(2)).getOffers().size());
    }

    @Test
    public void aBackendErrorShowsTheErrorStatesAndARetryReloads() throws Exception {
        // The retailer is read before the backend stops, because retailer() goes through the
        // repository.
        RetailerSpace retailer = retailer(11);
        BackendStandIn.stop();
        presenter.observeLoad().onNext(new FavoriteEvent(retailer, true));
        List<String> failed = new ArrayList<>();
        // Collects the class name of each module's result from the failed load, so a failing
        // assertion lists them all.
        for (ScreenState result : loaded(11).getResults()) failed.add(result.getClass().getSimpleName());
        // The load still reaches a loaded state, and at least one module reports an error state
        // instead of failing the whole load.
        assertTrue(failed.toString(), failed.stream().anyMatch(name -> name.endsWith("ErrorState")));

        TestBackend.startStandInAndLogin();
        // ResetView reloads the current retailer's dashboard, now that the backend answers again.
        presenter.observeLoad().onNext(ResetView.INSTANCE);
        // Waits for a settled state that holds a loaded voucher list; a state that still holds
        // only errors would not match.
        RetailerState reloaded = presenter.getState()
                .filter(it -> !it.isLoading() && it.getResults().stream().anyMatch(r -> r instanceof VoucherListLoadedState))
                .timeout(60, TimeUnit.SECONDS)
                .blockingFirst();
        assertFalse(reloaded.getResults().isEmpty());
        assertTrue(cells(reloaded).contains(VoucherDataHolder.class));
    }

}
