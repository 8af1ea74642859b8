package com.norrarex.signuplogin.signup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.backend.Store;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.UserRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.auth.AuthServiceImpl;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.LocationState;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sign up (SignUpActivityV2's form) with name, email and password against the backend stand-in: an
 * invalid email, a weak password and an email already taken are refused, a new account is made.
 * The email domain check (a DNS lookup) answers yes here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignUpPresenter3Test {

    /**
     * Names of view methods in call order, filled only by the view's recorder and cleared before
     * each case.
     */
    private final List<String> calls = new ArrayList<>();
    private SignUpPresenter3 presenter;

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type, boolean record) {
        // A proxy implementing the interface, which records the method name when record is true.
        // Boolean methods answer false because a null returned for a primitive return type makes
        // the proxy throw on unboxing. Every other method answers null.
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (record) {
                calls.add(method.getName());
            }
            return method.getReturnType() == boolean.class ? (Object) false : null;
        });
    }

    @Before
    public void setUp() throws Exception {
        // Trampoline runs the io and main-thread schedulers' work inline, so the presenter's Rx
        // chains finish inside signUp and the assertions need no waiting.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        // Reports the network as always available and never emits a sync event, so connectivity
        // never blocks or retriggers a sign-up.
        NetworkGate online = new NetworkGate() {
            @Override public boolean isNetworkAvailable() { return true; }
            @Override public Observable<LocationState> getSyncObservable() { return Observable.never(); }
        };
        // Only the first argument, the view, records. The Observable.never() passed second never
        // emits.
        presenter = new SignUpPresenter3(recorder(SignUpFormBaseView.class, true), Observable.never(), online,
                recorder(ExperimentService.class, false), recorder(SupportContact.class, false),
                recorder(RegionAnalyticsTracker.class, false), new AuthServiceImpl(new UserRepository()),
                recorder(AnalyticsTracker.class, false), new AnalyticsStrings(RuntimeEnvironment.getApplication()),
                recorder(KeyValueStore.class, false), recorder(AppConfigService.class, false),
                domain -> Observable.just(true), recorder(SessionRepository.class, false));
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the trampoline handlers do not carry over into other
        // tests run in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void signUp(String email, String password) {
        // Only email and password vary between cases. The date is the epoch, the four nulls fill
        // the optional arguments, and the name is fixed.
        presenter.signUp(new YoyoEmail(email), password, new Date(0), null, null, null, null, new YoyoName("Sam", "Lee"));
    }

    @Test
    public void newAccountIsMadeAndBadInputRefused() {
        signUp("sam.lee@", "Chestnut-77");
        // An address with nothing after "@" is refused at once. Equality on the whole list shows
        // the invalid-email error is the only view call.
        assertEquals(List.of("showInvalidEmailError"), calls);

        calls.clear();
        signUp(Store.SEED_EMAIL, "Chestnut-77");
        assertTrue(calls.toString(), calls.contains("showSignedUpDialog"));

        calls.clear();
        // A short password is refused with a warning. contains is used because other view calls
        // may be made alongside it.
        signUp("sam.lee@example.test", "short");
        assertTrue(calls.toString(), calls.contains("showWarning"));

        calls.clear();
        // The same email as the refused case now succeeds, which also shows the weak-password
        // attempt made no account. A new account leads on to the terms screen.
        signUp("sam.lee@example.test", "Chestnut-77");
        assertTrue(calls.toString(), calls.contains("openTermsScreen"));
    }
}
