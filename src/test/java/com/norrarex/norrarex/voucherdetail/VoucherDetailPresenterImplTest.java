package com.norrarex.norrarex.voucherdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.VoucherCache;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.logging.CrashLogger;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.voucher.VoucherUtils;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.vouchers.VoucherRepositoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Voucher detail: the backend's voucher shows its name, terms and validity; redeeming a timer voucher first starts its timer, a code voucher goes straight to its code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoucherDetailPresenterImplTest {

    /**
     * Shared by every proxy from record, so the order of calls across view, tracker and logger is
     * kept in one list.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<Object> shown = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T record(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            // Only calls with exactly one argument add to shown; that is where the voucher's name
            // and terms strings are looked for.
            if (args != null && args.length == 1) shown.add(args[0]);
            // Boolean methods answer false, everything else null.
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void detailShowsTermsAndValidityAndRedeemStartsTheTimerFirst() throws Exception {
        TestBackend.startStandInAndLogin();
        VoucherCache vouchers = new VoucherCache();
        Voucher timer = null;
        Voucher code = null;
        // Keeps the last timer voucher and the last non-timer voucher from the cache's final
        // emission.
        for (Voucher v : vouchers.getVouchers(null, false, null, true, null).blockingLast()) {
            if (VoucherUtils.isTimerRedemption(v)) timer = v; else code = v;
        }
        assertNotNull(timer);
        assertNotNull(code);

        FeatureFlags config = new FeatureFlags();
        VoucherDetailPresenterImpl presenter = new VoucherDetailPresenterImpl(record(VoucherDetailView.class), Observable.never(),
                new PreferenceStore(RuntimeEnvironment.getApplication()), record(AnalyticsTracker.class), config,
                new VoucherRepositoryImpl(config, vouchers), record(CrashLogger.class));

        presenter.initializeUI(timer, false, false);
        assertTrue(shown.toString(), shown.contains(timer.getName()));
        assertTrue(shown.contains("One per visit."));
        assertTrue(calls.toString(), calls.contains("showContent"));
        // Either form of validity display is accepted.
        assertTrue(calls.contains("showExpiryDate") || calls.contains("showValidityDates"));

        // Cleared so that the last call afterwards comes only from the redeem click.
        calls.clear();
        presenter.onRedeemClick();
        assertEquals("showStartTimer", calls.get(calls.size() - 1));

        // The same presenter is reinitialized with the code voucher, and calls are cleared
        // afterwards, so only the second redeem is inspected.
        presenter.initializeUI(code, false, false);
        calls.clear();
        presenter.onRedeemClick();
        assertEquals("showRedeemAction", calls.get(calls.size() - 1));
    }

    /** The app's new redemption flow (app_config.properties: isNewRedemptionFlow=true); every other switch off. */
    private static AppConfigService newRedemptionFlow() {
        // The handler returns true only for isNewRedemptionFlow and false for every other call.
        return (AppConfigService) Proxy.newProxyInstance(AppConfigService.class.getClassLoader(), new Class<?>[]{AppConfigService.class},
                (proxy, method, args) -> method.getName().equals("isNewRedemptionFlow"));
    }

    @Test
    public void aScreenOpenedWithoutItsVoucherStillShowsTheTimerLayout() {
        // No backend is started here; the repository is a recording proxy, so the layout choice
        // must not depend on fetched data.
        VoucherDetailPresenterImpl presenter = new VoucherDetailPresenterImpl(record(VoucherDetailView.class), Observable.never(),
                new PreferenceStore(RuntimeEnvironment.getApplication()), record(AnalyticsTracker.class), newRedemptionFlow(),
                record(VoucherRepository.class), record(CrashLogger.class));

        presenter.initializeUI(null, false, false);
        assertTrue(calls.toString(), calls.contains("showTimerRedemption"));
    }

    @Test
    public void aStartedTimerCountsDownUntilTheScreenIsDestroyed() throws Exception {
        TestBackend.startStandInAndLogin();
        VoucherCache vouchers = new VoucherCache();
        Voucher timer = null;
        for (Voucher v : vouchers.getVouchers(null, false, null, true, null).blockingLast()) {
            if (VoucherUtils.isTimerRedemption(v)) timer = v;
        }
        // The timer voucher is refetched by id and used as the started one.
        Voucher started = vouchers.getVoucher(timer.getId()).blockingGet();
        PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();
        VoucherDetailPresenterImpl presenter = new VoucherDetailPresenterImpl(record(VoucherDetailView.class), lifecycle,
                new PreferenceStore(RuntimeEnvironment.getApplication()), record(AnalyticsTracker.class), newRedemptionFlow(),
                new VoucherRepositoryImpl(new FeatureFlags(), vouchers), record(CrashLogger.class));

        presenter.initializeUI(started, false, false);
        // Moves the main looper's fake clock 2 s so the countdown gets to tick.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(calls.toString(), calls.contains("showTimerCountdown"));
        assertTrue(calls.toString(), calls.contains("showTimerText"));

        // After Destroy and 3 more seconds of clock, no showTimerText may appear, so the countdown
        // has to stop with the screen's lifecycle.
        lifecycle.onNext(LifecycleEvent.Destroy.INSTANCE);
        calls.clear();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(calls.toString(), calls.contains("showTimerText"));
    }
}
