/*
 * Runs the home background presenter against a proxy view that records every method name and each
 * single argument. The test backend is logged in, and the Rx schedulers are swapped for trampoline
 * so the presenter's work finishes before each call returns. setupLogo must first call
 * showStampCount with the home logo. loadStampCards must then reach showStampCards with the user's
 * two cards.
 */
package com.norrarex.norrarex.homebackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrarex.lib.cache.StampCardRepository;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.stampcards.StampCardRepositoryImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Home background: the logo, and the stamp-card pager filled with the user's cards from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeBackgroundPresenterImplTest {

    /**
     * Resetting after each test stops the scheduler overrides from reaching other tests in the
     * same JVM.
     */
    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void theBackgroundShowsTheLogoAndTheUsersStampCards() throws Exception {
        // Trampoline runs scheduled work at once on the calling thread, so the assertions can
        // follow each presenter call without any waiting.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        // The cards are fetched once through the repository, and blockingLast waits for the final
        // emission before the presenter is built.
        new StampCardRepository().getStampCards(null, null, false).blockingLast();

        List<String> calls = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        // Only calls with exactly one argument add to args, so args and calls are not
        // index-aligned. For example, after setupLogo calls[0] is "showStampCount" and args[0] is
        // R.drawable.home_logo.
        StampCardView2 view = (StampCardView2) Proxy.newProxyInstance(StampCardView2.class.getClassLoader(),
                new Class<?>[]{StampCardView2.class}, (proxy, method, a) -> {
                    calls.add(method.getName());
                    if (a != null && a.length == 1) args.add(a[0]);
                    return null;
                });
        // The lifecycle Observable.never() never emits. The location and analytics proxies do
        // nothing and return null, and the fifth argument is passed as null.
        HomeBackgroundPresenterImpl presenter = new HomeBackgroundPresenterImpl(view, Observable.never(),
                (LocationDataSource) Proxy.newProxyInstance(LocationDataSource.class.getClassLoader(), new Class<?>[]{LocationDataSource.class}, (p, m, a) -> null),
                (AnalyticsTracker) Proxy.newProxyInstance(AnalyticsTracker.class.getClassLoader(), new Class<?>[]{AnalyticsTracker.class}, (p, m, a) -> null),
                new FeatureFlags(), null, new StampCardRepositoryImpl());

        presenter.setupLogo();
        assertEquals("showStampCount", calls.get(0));
        assertEquals(R.drawable.home_logo, args.get(0));

        presenter.loadStampCards();
        assertTrue(calls.toString(), calls.contains("showStampCards"));
        // This assumes showStampCards is the last one-argument call, so its list argument is the
        // final entry in args.
        List<StampCard> cards = (List<StampCard>) args.get(args.size() - 1);
        assertEquals(2, cards.size());
    }
}
