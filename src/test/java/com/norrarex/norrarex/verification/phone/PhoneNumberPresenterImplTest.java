package com.norrarex.norrarex.verification.phone;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.norrarex.lib.cache.PhoneVerifier;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.utils.YoyoPhoneNumber;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Phone verification's number step against the backend stand-in: a number without its country code is refused, a full one is texted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneNumberPresenterImplTest {

    private final List<String> shown = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, boolean record) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (record && !method.getName().contains("Loading")) {
                shown.add(method.getName() + (args == null ? "" : ":" + args[0]));
            }
            return method.getName().equals("isNetworkAvailable") ? Boolean.TRUE
                    : method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    @Test
    public void aNumberWithoutCountryCodeIsRefusedAndAFullOneIsTexted() throws Exception {
        PhoneNumberPresenterImpl presenter = new PhoneNumberPresenterImpl(fake(PhoneNumberView.class, true), Observable.never(),
                fake(NetworkGate.class, false), fake(RegionAnalyticsTracker.class, false), new PhoneVerifier(),
                fake(ExperimentService.class, false), fake(LocationDataSource.class, false), fake(AppConfigService.class, false));

        presenter.submitPhoneNumber(new YoyoPhoneNumber("07700900123"), "GB");
        // Asserted right after the call with no waiting, so the refusal happens synchronously and
        // nothing else reaches the view first.
        assertEquals(Collections.singletonList("showInvalidPhoneNumber"), shown);

        presenter.submitPhoneNumber(new YoyoPhoneNumber("+447700900123"), "GB");
        // The texted number comes back asynchronously; this polls every 10 ms for up to 6000
        // rounds until a second call is recorded.
        for (int i = 0; i < 6000 && shown.size() < 2; i++) {
            Thread.sleep(10);
        }
        // The argument is recorded through YoyoPhoneNumber's toString, which gives this exact
        // form.
        assertEquals("showPhoneNumber:YoyoPhoneNumber(fullNumber=+447700900123)", shown.get(1));
    }
}
