/*
 * Checks that the store finder lists the outlets near a point from the backend and narrows them by
 * retailer. A dynamic proxy stands in for the view and logs every method name, keeping each outlet
 * list it is given. Each fetch is awaited by counting answers, meaning showOutlets or
 * showUserLocation calls, because results arrive on the HTTP client's thread. The three fetches
 * are expected to yield 4 outlets, then 2 for retailer 11, then none for retailer 99, where the
 * map stays on the searched point instead.
 */
package com.norrarex.norrarex.findstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.norrarex.lib.cache.OutletRepository;
import com.norrarex.lib.cache.RetailerRepository;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.location.ConnectivityMonitor;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.location.MapsLocationTracker;
import com.norrarex.norrarex.retailerspaces.RetailerSpaceRepository;
import com.norrarex.norrarex.services.LocationManagerService;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Find a store: the outlets near a point come from the backend, narrowed to the chosen retailer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FindStorePresenterTest {

    /**
     * Every view method name in call order; guarded by the test instance's lock.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Only the lists passed to showOutlets, one per fetch that found outlets.
     */
    private final List<List<Outlet>> shown = new ArrayList<>();
    private FindStorePresenter presenter;

    @SuppressWarnings("unchecked")
    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        // The proxy accepts any view call and returns null.
        StoreFinderResultsView view = (StoreFinderResultsView) Proxy.newProxyInstance(StoreFinderResultsView.class.getClassLoader(),
                new Class<?>[]{StoreFinderResultsView.class}, (proxy, method, args) -> {
                    // Locks the test instance, the same monitor the synchronized answers() takes,
                    // so counting never overlaps an add from the HTTP thread.
                    synchronized (this) {
                        calls.add(method.getName());
                        if (method.getName().equals("showOutlets")) shown.add((List<Outlet>) args[0]);
                    }
                    return null;
                });
        // Analytics calls are swallowed; only the view is observed.
        AnalyticsTracker analytics = (AnalyticsTracker) Proxy.newProxyInstance(AnalyticsTracker.class.getClassLoader(),
                new Class<?>[]{AnalyticsTracker.class}, (proxy, method, args) -> null);
        Context context = RuntimeEnvironment.getApplication();
        presenter = new FindStorePresenter(Observable.never(), view, new OutletRepository(), new ConnectivityMonitor(context),
                analytics, new AnalyticsStrings(context), new LocationManagerService(context), new MapsLocationTracker(context),
                new RetailerSpaceRepository(new RetailerRepository()), new FeatureFlags());
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /** The outlet request answers on the HTTP client's thread; waits up to 60 s for the view's answer. */
    private void awaitAnswers(int count) throws InterruptedException {
        // Gives up after 60 s without failing; the assertions that follow then report what
        // arrived.
        long end = System.currentTimeMillis() + 60_000;
        while (answers() < count && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    /**
     * Counts both showOutlets and showUserLocation, since a fetch with no matching outlets answers
     * with the latter.
     */
    private synchronized int answers() {
        int n = 0;
        for (String call : calls) if (call.equals("showOutlets") || call.equals("showUserLocation")) n++;
        return n;
    }

    @Test
    public void outletsNearAPointAreListedAndTheRetailerFilterNarrowsThem() throws Exception {
        // Coordinates 51.5072, -0.1276 with radius 5.0; the other arguments are left false or
        // null.
        presenter.fetchOutlets(51.5072, -0.1276, 5.0, false, null, null, "MANUAL_SEARCH_EVENT");
        awaitAnswers(1);
        assertEquals(calls.toString(), 1, shown.size());
        // Without a filter, four outlets come back.
        assertEquals(4, shown.get(0).size());

        // Sets retailer 11 as the filter for the next fetch.
        presenter.showOutletId(11L);
        presenter.fetchOutlets(51.5072, -0.1276, 5.0, false, null, null, "MANUAL_SEARCH_EVENT");
        awaitAnswers(2);
        assertEquals(2, shown.get(1).size());
        // Every outlet in the second answer belongs to retailer 11.
        for (Outlet outlet : shown.get(1)) assertEquals(11L, outlet.getRetailerId());

        // A retailer with no outlets in range: the map stays on the searched point.
        presenter.showOutletId(99L);
        presenter.fetchOutlets(51.5072, -0.1276, 5.0, false, null, null, "MANUAL_SEARCH_EVENT");
        awaitAnswers(3);
        // Still two lists: the third fetch produced no showOutlets call, and the call it did
        // produce must be showUserLocation.
        assertEquals(2, shown.size());
        assertTrue(calls.toString(), calls.contains("showUserLocation"));
    }
}
