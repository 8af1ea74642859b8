package com.norrarex.signuplogin.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrarex.backend.Store;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.UserRepository;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.auth.AuthService;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.SessionRepository;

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

/** Log in with email and password against the backend stand-in: a wrong password is refused, the right one goes home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginPresenterImplTest {

    /**
     * Names of the LoginView methods called, in call order. It is shared by every recording proxy,
     * and the second test compares the whole list.
     */
    private final List<String> calls = new ArrayList<>();
    private LoginPresenterImpl presenter;

    /** An interface whose calls are recorded by name (the screen) or ignored (the rest), answering false/0/null. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type, boolean record) {
        // A JDK dynamic proxy sends every interface call to this handler.
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (record) {
                calls.add(method.getName());
            }
            // Proxies cannot return null for a primitive return type. So boolean, int and long get
            // a zero value, and everything else, void included, gets null.
            Class<?> r = method.getReturnType();
            if (r == boolean.class) {
                return false;
            }
            // The (Object) casts keep each branch boxed as its own type, Integer 0 or Long 0L.
            // Without them the conditional would be numeric, widen 0 to long and unbox the null
            // branch.
            return r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        });
    }

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        // Always reports the network as available; its sync stream never emits.
        NetworkGate online = new NetworkGate() {
            @Override public boolean isNetworkAvailable() { return true; }
            @Override public Observable<com.norrarex.norrarex.location.LocationState> getSyncObservable() { return Observable.never(); }
        };
        // Only the view records calls. RegionAnalyticsTracker is passed twice, each time as its
        // own silent proxy.
        presenter = new LoginPresenterImpl(recorder(LoginView.class, true), Observable.never(), online,
                recorder(RegionAnalyticsTracker.class, false), new UserRepository(), recorder(AuthService.class, false),
                recorder(ExperimentService.class, false), recorder(KeyValueStore.class, false),
                recorder(AppConfigService.class, false), recorder(RegionAnalyticsTracker.class, false),
                recorder(SessionRepository.class, false));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneGoesHome() {
        presenter.loginWithCredentials(new YoyoEmail(Store.SEED_EMAIL), new YoyoPassword("Walnut-43"));
        // The recorded call list is the failure message, which shows what the screen did instead.
        assertTrue(calls.toString(), calls.contains("showErrorMessage"));
        assertFalse(calls.contains("navigateHome"));

        // Cleared so that the next assertion sees only the second attempt's calls.
        calls.clear();
        presenter.loginWithCredentials(new YoyoEmail(Store.SEED_EMAIL), new YoyoPassword(Store.SEED_PASSWORD));
        assertTrue(calls.toString(), calls.contains("navigateHome"));
    }

    @Test
    public void invalidEmailIsCheckedBeforeThePassword() {
        // The address has no @ and the password is empty.
        presenter.loginWithCredentials(new YoyoEmail("alex.example.test"), new YoyoPassword(""));
        // The list must hold showInvalidEmail alone. An empty password adds no second message, and
        // no other view call, such as a loading indicator, may come first.
        assertEquals(List.of("showInvalidEmail"), calls);
    }
}
