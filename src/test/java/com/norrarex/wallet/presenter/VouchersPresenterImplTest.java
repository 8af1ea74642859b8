package com.norrarex.wallet.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.VoucherCache;
import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.wallet.WalletVouchersRepository;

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

/** The wallet's voucher page against the backend stand-in: a loyalty user is shown the redemptions left across their vouchers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VouchersPresenterImplTest {

    /**
     * Synchronized because view calls may arrive on a thread other than the test's, which reads
     * the list while polling.
     */
    private final List<Object[]> shown = Collections.synchronizedList(new ArrayList<>());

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
            if (record) {
                // Each entry is the method name and its first argument, or null for a call without
                // arguments.
                shown.add(new Object[]{method.getName(), args == null ? null : args[0]});
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    @Test
    public void aLoyaltyUserWithAVerifiedPhoneSeesTheirVouchersNotTheVerificationPrompt() throws Exception {
        // The Observable.never() passed second never emits.
        new VouchersPresenterImpl(fake(VoucherListView.class, true), Observable.never(),
                new WalletVouchersRepository(new FeatureFlags(), new VoucherCache()),
                fake(MarketingPreferences.class, false), fake(AnalyticsTracker.class, false), fake(TermsApi.class, false)).start();
        List<String> calls = new ArrayList<>();
        // Polls every 10 ms for at most 6000 rounds, about 60 seconds, until
        // hideVerificationRequired appears. Each round rebuilds calls from a toArray snapshot so
        // reading does not race new entries. When time runs out the loop just ends and the
        // assertions below judge what was seen.
        for (int i = 0; i < 6000 && !calls.contains("hideVerificationRequired"); i++) {
            Thread.sleep(10);
            calls.clear();
            for (Object[] call : shown.toArray(new Object[0][])) calls.add((String) call[0]);
        }

        // The stand-in's signed-in user joined with a loyalty card and has verified their phone.
        assertNotNull(AppDataCache.INSTANCE.getUserSubject().blockingFirst().getLoyaltyCode());
        // The message prints every call seen, in order, on failure.
        assertTrue(calls.toString(), calls.contains("showVouchers"));
        assertFalse(calls.toString(), calls.contains("showVerificationRequired"));
    }
}
