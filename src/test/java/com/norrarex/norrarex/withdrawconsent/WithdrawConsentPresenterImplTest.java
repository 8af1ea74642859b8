/*
 * Checks what WithdrawConsentPresenterImpl shows before consent is withdrawn. The wallet's
 * contents are pushed into AppDataCache.INSTANCE, and the expected results show the presenter
 * reading them through the real WalletSourceImpl. A small recording view turns each call into a
 * string. Rx schedulers are trampolined so loadLoyaltyData finishes before the assertions.
 */
package com.norrarex.norrarex.withdrawconsent;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.wallet2.WalletSourceImpl;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The warning shown before a retailer's terms are withdrawn: it adds up the points, stamps and
 * vouchers held in the wallet cache, or says there is nothing to lose.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WithdrawConsentPresenterImplTest {

    /**
     * Records each view call as text, so a test can compare the whole sequence with one list.
     */
    private static final class Warning implements WithdrawConsentView {
        final List<String> shown = new ArrayList<>();

        @Override public void showLoyaltyDetails(int points, int stamps, int vouchers) {
            shown.add(points + " points, " + stamps + " stamps, " + vouchers + " vouchers");
        }
        @Override public void showNoLoyaltyDetails() { shown.add("nothing to lose"); }
    }

    private final Gson gson = new Gson();
    private final Warning warning = new Warning();
    /**
     * Built once per test instance, with a lifecycle stream that never emits.
     */
    private final WithdrawConsentPresenterImpl presenter =
            new WithdrawConsentPresenterImpl(Observable.never(), warning, new WalletSourceImpl());

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theWarningAddsUpWhatTheWalletHolds() {
        // The backend's shapes for the seed user's wallet: 120 points, 4 + 2 stamps, two vouchers.
        AppDataCache.INSTANCE.getPoints().onNext(List.of(gson.fromJson("{\"currentPoints\":120}", Points.class)));
        // Stamps are summed across cards: 4 + 2 gives the 6 expected.
        AppDataCache.INSTANCE.getStampCards().onNext(List.of(gson.fromJson("{\"count\":4}", StampCard.class),
                gson.fromJson("{\"count\":2}", StampCard.class)));
        // Vouchers are counted, not read, so empty JSON objects are enough; two entries give 2.
        AppDataCache.INSTANCE.getVouchers().onNext(List.of(gson.fromJson("{}", Voucher.class),
                gson.fromJson("{}", Voucher.class)));

        presenter.loadLoyaltyData();

        // Exactly one call is expected, with points 120, stamps 6 and vouchers 2.
        assertEquals(List.of("120 points, 6 stamps, 2 vouchers"), warning.shown);
    }

    @Test
    public void anEmptyWalletHasNothingToLose() {
        // AppDataCache.INSTANCE is shared across tests, so this test pushes all three lists itself
        // rather than rely on what an earlier test left there.
        AppDataCache.INSTANCE.getPoints().onNext(Collections.emptyList());
        AppDataCache.INSTANCE.getStampCards().onNext(Collections.emptyList());
        AppDataCache.INSTANCE.getVouchers().onNext(Collections.emptyList());

        presenter.loadLoyaltyData();

        // With no points, stamps or vouchers, the only call must be showNoLoyaltyDetails.
        assertEquals(List.of("nothing to lose"), warning.shown);
    }
}
