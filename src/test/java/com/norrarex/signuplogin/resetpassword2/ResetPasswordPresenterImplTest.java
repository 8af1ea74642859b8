package com.norrarex.signuplogin.resetpassword2;

import static org.junit.Assert.assertEquals;

import com.norrarex.backend.Store;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.UserRepository;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.location.LocationState;
import com.norrarex.norrarex.location.NetworkGate;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Reset password from the login screen: the request for the seed user's address goes to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResetPasswordPresenterImplTest {

    /**
     * Outcome labels in call order; loading calls add nothing, so the assertions ignore them.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Read each time the presenter checks the network; the second test flips it to false partway
     * through.
     */
    private boolean online = true;

    private final ResetPasswordView screen = new ResetPasswordView() {
        @Override public void showInvalidEmail() { shown.add("invalid"); }
        @Override public void showResetError() { shown.add("error"); }
        @Override public void showResetSuccess() { shown.add("sent"); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showNoNetworkError() { shown.add("offline"); }
    };

    private ResetPasswordPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        // Every call answers null, which suits void or object-returning methods only.
        AnalyticsTracker analytics = (AnalyticsTracker) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AnalyticsTracker.class}, (proxy, method, args) -> null);
        NetworkGate network = new NetworkGate() {
            @Override public boolean isNetworkAvailable() { return online; }
            @Override public Observable<LocationState> getSyncObservable() { return Observable.never(); }
        };
        presenter = new ResetPasswordPresenterImpl(screen, Observable.never(), analytics, network, new UserRepository());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void resetMailsAKnownAddress() {
        presenter.resetPassword(new YoyoEmail(Store.SEED_EMAIL));

        // The only label must be "sent": no error came before or after the success.
        assertEquals(List.of("sent"), shown);
    }

    @Test
    public void invalidAddressOrNoNetworkSendsNothing() {
        // "alex@" fails the address check while still online, giving "invalid".
        presenter.resetPassword(new YoyoEmail("alex@"));
        // From here on isNetworkAvailable returns false.
        online = false;
        // A valid address with no network gives "offline".
        presenter.resetPassword(new YoyoEmail(Store.SEED_EMAIL));

        // Neither request reached success or an error, which shows both were stopped before
        // sending.
        assertEquals(List.of("invalid", "offline"), shown);
    }
}
