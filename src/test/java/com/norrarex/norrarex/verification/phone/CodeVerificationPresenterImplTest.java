package com.norrarex.norrarex.verification.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.cache.PhoneVerifier;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.RegistrationFlow;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.location.NetworkGate;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Phone verification's SMS code step against the backend stand-in: a wrong code is refused, the texted one verifies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeVerificationPresenterImplTest {

    /**
     * Synchronized because the polling in await reads the list while recorded calls may arrive on
     * another thread.
     */
    private final List<String> shown = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        // Trampoline runs scheduled work on the thread that schedules it, so presenter chains do
        // not hop to Android or io threads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
    }

    @After
    public void tearDown() {
        // Resets the plugin hooks so later tests get the normal schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Builds a proxy for an interface. If record is set, each call is logged as "name" or
     * "name:firstArg". A call whose name is in answers returns that value. Otherwise a
     * non-recording fake runs the interface's default method body, and every remaining method
     * returns false for boolean and null for anything else.
     */
    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, Map<String, Object> answers, boolean record) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Calls with "Loading" in their name are not logged, so showing and hiding progress
            // does not shift the indices asserted later.
            if (record && !method.getName().contains("Loading")) {
                shown.add(method.getName() + (args == null ? "" : ":" + args[0]));
            }
            if (answers.containsKey(method.getName())) {
                return answers.get(method.getName());
            }
            // Recording fakes skip default bodies, so a default view method is only logged and
            // never runs its own code.
            if (method.isDefault() && !record) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    /** The code the stand-in texted last (it keeps its outbox for the test run). */
    @SuppressWarnings("unchecked")
    private static String lastSmsCode() throws Exception {
        // The outbox field sentMails is private to the store, so reflection reads it.
        Field outbox = BackendStandIn.store().getClass().getDeclaredField("sentMails");
        outbox.setAccessible(true);
        List<String> sent = (List<String>) outbox.get(BackendStandIn.store());
        // Takes the newest entry, so the SMS must be requested before this is called; an empty
        // outbox throws.
        String last = sent.get(sent.size() - 1);
        // Keeps what follows the last colon; for example "sms:+447700900555:1234" gives "1234".
        return last.substring(last.lastIndexOf(':') + 1);
    }

    private void await(int count) throws InterruptedException {
        // Polls every 10 ms, up to 6000 times (about 60 s), until count calls are recorded. On
        // timeout it returns silently and the assertion that follows fails.
        for (int i = 0; i < 6000 && shown.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void aWrongCodeIsRefusedAndTheTextedCodeVerifies() throws Exception {
        PhoneVerifier phones = new PhoneVerifier();
        // blockingFirst waits for the request to complete, so the code is in the outbox before
        // lastSmsCode reads it.
        phones.requestSms("+447700900555", "GB").blockingFirst();
        // Only the view records. The network gate reports the network as available, the experiment
        // service emits RegistrationFlow.INSTANCE, and the lifecycle stream never emits.
        CodeVerificationPresenterImpl presenter = new CodeVerificationPresenterImpl(
                fake(CodeVerificationView.class, Collections.emptyMap(), true), Observable.never(),
                fake(NetworkGate.class, Map.of("isNetworkAvailable", true), false),
                fake(RegionAnalyticsTracker.class, Collections.emptyMap(), false),
                fake(ExperimentService.class, Map.of("observeAbTestFlow", Observable.just(RegistrationFlow.INSTANCE)), false),
                phones,
                fake(LocationDataSource.class, Collections.emptyMap(), false),
                fake(AppConfigService.class, Collections.emptyMap(), false));
        String code = lastSmsCode();

        // If the texted code is "0000" it sends "1111", otherwise "0000", so this submission is
        // always wrong.
        presenter.submitVerificationCode(code.equals("0000") ? "1111" : "0000");
        await(1);
        // The recorded list is used as the failure message, so a surprise call order is visible.
        assertTrue(shown.toString(), shown.get(0).startsWith("showError:"));

        presenter.submitVerificationCode(code);
        await(2);
        assertEquals("finishVerification", shown.get(1));
    }
}
