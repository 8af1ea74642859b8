package com.norrarex.norrarex.withdrawconsent;

import static org.junit.Assert.assertEquals;

import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.cache.StampCardRepository;
import com.norrarex.lib.cache.UserRepository;
import com.norrarex.lib.cache.VoucherCache;
import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.environment.PciProxyConfig;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The warning shown before a retailer's terms are withdrawn: it counts the stamps and vouchers
 * the user would lose, or says there is nothing to lose.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WithdrawConsentPresenterImplTest {

    private static final class Warning implements WithdrawConsentView {
        final List<String> shown = new ArrayList<>();

        @Override public void showLoyaltyDetails(int points, int stamps, int vouchers) {
            shown.add(points + " points, " + stamps + " stamps, " + vouchers + " vouchers");
        }
        @Override public void showNoLoyaltyDetails() { shown.add("nothing to lose"); }
    }

    private final Warning warning = new Warning();
    private final WithdrawConsentPresenterImpl presenter =
            new WithdrawConsentPresenterImpl(Observable.never(), warning, new WalletSourceImpl());

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        String baseUrl = "http://127.0.0.1:" + BackendStandIn.start() + "/";
        EnvironmentProperties environment = new EnvironmentProperties("environment.properties") {
            @Override public String getEnvironment() { return baseUrl; }
            @Override public String getEnvironmentHost() { return "127.0.0.1"; }
            @Override public String getAuthHeader() { return "Test"; }
            @Override public List<String> getCertPins() { return Collections.emptyList(); }
        };
        PciProxyConfig keys = new PciProxyConfig() {
            @Override public String getPciProxyEnvironment() { return "test"; }
            @Override public String getPciProxyPassword() { return "test-password"; }
        };
        YoyoSdk.initialize(RuntimeEnvironment.getApplication(), keys, "test-client", false, environment, null, false);
        new UserRepository().login(Store.SEED_EMAIL, Store.SEED_PASSWORD, "uuid-1", null).blockingFirst();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theWarningCountsTheStampsAndVouchersOnTheWallet() {
        List<StampCard> cards = new StampCardRepository().getStampCards(null, null, false).blockingLast();
        List<Voucher> vouchers = new VoucherCache().getVouchers(null, false, null, false, null).blockingLast();
        AppDataCache.INSTANCE.getPoints().onNext(Collections.emptyList());
        int stamps = 0;
        for (StampCard card : cards) {
            stamps += card.getCount();
        }

        presenter.loadLoyaltyData();

        assertEquals(List.of("0 points, " + stamps + " stamps, " + vouchers.size() + " vouchers"), warning.shown);
    }

    @Test
    public void anEmptyWalletHasNothingToLose() {
        AppDataCache.INSTANCE.getPoints().onNext(Collections.emptyList());
        AppDataCache.INSTANCE.getStampCards().onNext(Collections.emptyList());
        AppDataCache.INSTANCE.getVouchers().onNext(Collections.emptyList());

        presenter.loadLoyaltyData();

        assertEquals(List.of("nothing to lose"), warning.shown);
    }
}
