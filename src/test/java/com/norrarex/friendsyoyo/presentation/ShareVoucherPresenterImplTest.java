/*
 * Exercises ShareVoucherPresenterImpl with a real VoucherCache and VoucherRepositoryImpl against
 * the logged-in backend. The view proxy records each share as the voucher text and the link, or
 * records "offline" for an error dialog. A hand-written NetworkGate reads the online field, so the
 * same presenter first shares online and then is refused offline.
 */
package com.norrarex.friendsyoyo.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.VoucherCache;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.LocationState;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.vouchers.VoucherRepositoryImpl;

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

/** Sharing a voucher with a friend: the backend stand-in makes the share link that the share sheet sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareVoucherPresenterImplTest {

    /**
     * Synchronized because the share answer is recorded on the HTTP client's thread while the test
     * thread polls.
     */
    private final List<String> shared = java.util.Collections.synchronizedList(new ArrayList<>());
    /**
     * Read by the NetworkGate on each call; switching it to false between the two shares moves the
     * presenter onto its offline path.
     */
    private boolean online = true;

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

    @Test
    public void sharesTheVoucherLinkOrSaysOffline() throws InterruptedException {
        VoucherCache cache = new VoucherCache();
        Voucher voucher = null;
        // Keeps the last voucher that can be shared; if none can, voucher stays null and the share
        // call below fails.
        for (Voucher v : cache.getVouchers(null, false, null, false, null).blockingLast()) {
            if (v.getCanShare()) {
                voucher = v;
            }
        }
        ShareVoucherView view = (ShareVoucherView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ShareVoucherView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showVoucherShare")) {
                        // Records the first and third arguments of showVoucherShare, joined by a
                        // bar.
                        shared.add(args[0] + "|" + args[2]);
                    } else if (method.getName().equals("showErrorDialog")) {
                        shared.add("offline");
                    }
                    return null;
                });
        AppConfigService config = (AppConfigService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppConfigService.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? (Object) false : null);
        NetworkGate network = new NetworkGate() {
            @Override public boolean isNetworkAvailable() { return online; }
            @Override public Observable<LocationState> getSyncObservable() { return Observable.never(); }
        };
        ShareVoucherPresenterImpl presenter = new ShareVoucherPresenterImpl(view, Observable.never(), network,
                new VoucherRepositoryImpl(config, cache));

        presenter.shareVoucher(voucher);
        // The link request answers on the HTTP client's thread.
        for (int i = 0; i < 1200 && shared.isEmpty(); i++) {
            Thread.sleep(50);
        }
        online = false;
        // The result is asserted straight after this call without waiting, so the offline path
        // must reach showErrorDialog on this thread without a request.
        presenter.shareVoucher(voucher);

        assertEquals(2, shared.size());
        // The link returned by the server is on the loopback host under the /v/ path.
        assertTrue(shared.get(0), shared.get(0).startsWith(voucher.getName() + "|http://127.0.0.1/v/"));
        assertEquals("offline", shared.get(1));
    }
}
