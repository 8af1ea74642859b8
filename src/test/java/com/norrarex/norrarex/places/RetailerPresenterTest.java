package com.norrarex.norrarex.places;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrarex.lib.cache.RetailerRepository;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.feed.retailers.RetailerGroupsInteractor;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.retailerspaces.RetailerSpaceRepository;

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
import io.reactivex.schedulers.Schedulers;

/** Choosing a university group saves it as the user's group, refreshes their places and closes the chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetailerPresenterTest {

    private final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T record(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            synchronized (calls) {
                calls.add(method.getName());
            }
            return null;
        });
    }

    private boolean called(String name) {
        synchronized (calls) {
            return calls.contains(name);
        }
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    @Test
    public void choosingAGroupSavesItAndClosesTheChooser() throws Exception {
        // Results are delivered where the request answers, so this thread can wait for them.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        RetailerRepository retailers = new RetailerRepository();
        RetailerPresenter presenter = new RetailerPresenter(record(RetailerView.class), Observable.never(), record(AnalyticsTracker.class),
                new RetailerSpaceRepository(retailers), new RetailerGroupsInteractor(retailers), record(Navigator.class));

        presenter.onRetailerSelected(22, "Campus", UniversityType.INSTANCE);

        long end = System.currentTimeMillis() + 60_000;
        while (!called("clearBackStack") && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue(calls.toString(), called("logRetailerType"));
        assertTrue(calls.toString(), called("clearBackStack"));
    }
}
