package com.norrarex.norrarex.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.VoucherCache;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.feed.RefreshSignal;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.location.SessionStore;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.utils.otp.BarcodeData;
import com.norrarex.norrarex.vouchers.VoucherRepositoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import static org.robolectric.Shadows.shadowOf;

/** Redeeming a code voucher from the backend stand-in shows its barcode, built from the session's seed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoucherPresenterImplTest {

    @Test
    public void aCodeVoucherShowsItsBarcodeAndNoTimer() throws Exception {
        TestBackend.startStandInAndLogin();
        VoucherCache vouchers = new VoucherCache();
        Voucher voucher = null;
        // blockingLast takes the final list the cache emits. The loop keeps the last voucher that
        // is not timer-redeemed, and assertNotNull checks that one existed.
        for (Voucher v : vouchers.getVouchers(null, false, 11L, true, null).blockingLast()) {
            if (!VoucherUtils.isTimerRedemption(v)) voucher = v;
        }
        assertNotNull(voucher);

        List<String> calls = new ArrayList<>();
        List<Object> barcodes = new ArrayList<>();
        showVoucher(Observable.never(), vouchers, voucher, calls, barcodes);

        assertTrue(calls.toString(), calls.contains("showCodeRedemption"));
        assertEquals(1, barcodes.size());
        assertTrue(barcodes.get(0) instanceof BarcodeData);
        // hideTimerRedemption must be the view's final call, so nothing re-shows the timer after
        // the code is set up.
        assertEquals("hideTimerRedemption", calls.get(calls.size() - 1));
        assertTrue(!calls.contains("showTimerRedemption"));
    }

    @Test
    public void aRunningCountdownStopsUpdatingTheViewOnceTheScreenIsDestroyed() throws Exception {
        TestBackend.startStandInAndLogin();
        VoucherCache vouchers = new VoucherCache();
        Voucher voucher = null;
        for (Voucher v : vouchers.getVouchers(null, false, 12L, true, null).blockingLast()) {
            // Each timer voucher is refetched singly by id, and the last one is kept. The timer
            // expiry asserted next comes from that fetch.
            if (VoucherUtils.isTimerRedemption(v)) voucher = vouchers.getVoucher(v.getId()).blockingGet();
        }
        assertNotNull(voucher.getTimerExpiresAt());

        List<String> calls = new ArrayList<>();
        PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();
        showVoucher(lifecycle, vouchers, voucher, calls, new ArrayList<>());
        // Advances the main looper's clock by 2 s so countdown ticks scheduled on it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(calls.toString(), calls.contains("showTimeRemaining"));

        // Destroy is sent before the list is cleared, and the clock then moves 3 s, so any further
        // showTimeRemaining would come from a tick after destruction.
        lifecycle.onNext(LifecycleEvent.Destroy.INSTANCE);
        calls.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(calls.toString(), !calls.contains("showTimeRemaining"));
    }

    /** Shows the voucher through the presenter, recording the view's and the refresh signal's calls and the barcodes shown. */
    private static void showVoucher(Observable<LifecycleEvent> lifecycle, VoucherCache vouchers, Voucher voucher,
                                    List<String> calls, List<Object> barcodes) {
        // Every view call is logged by name and returns null, so the presenter sees a view with no
        // return values.
        VoucherView view = (VoucherView) Proxy.newProxyInstance(VoucherView.class.getClassLoader(),
                new Class<?>[]{VoucherView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    // The first argument of each showBarcode call is kept so the test can count
                    // barcodes and check their type.
                    if (method.getName().equals("showBarcode")) barcodes.add(args[0]);
                    return null;
                });
        // Refresh calls get a "refresh:" prefix so they cannot be mistaken for view calls in the
        // same list.
        RefreshSignal refresh = (RefreshSignal) Proxy.newProxyInstance(RefreshSignal.class.getClassLoader(),
                new Class<?>[]{RefreshSignal.class}, (proxy, method, args) -> {
                    calls.add("refresh:" + method.getName());
                    return null;
                });
        // One FeatureFlags instance is passed to both the repository and the presenter.
        FeatureFlags config = new FeatureFlags();
        new VoucherPresenterImpl(lifecycle, view, refresh, new SessionStore(RuntimeEnvironment.getApplication()),
                new VoucherRepositoryImpl(config, vouchers), config).showVoucher(voucher);
    }
}
