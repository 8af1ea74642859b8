package com.norrarex.norrarex.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.lib.cache.ContentFlagRepository;
import com.norrarex.lib.cache.MembershipRepositoryImpl;
import com.norrarex.lib.cache.ModuleOrderRepository;
import com.norrarex.lib.cache.OfferRepository;
import com.norrarex.lib.cache.PointsRepository;
import com.norrarex.lib.cache.PurchaseRepository;
import com.norrarex.lib.cache.ReferralRepository;
import com.norrarex.lib.cache.SeasonRepository;
import com.norrarex.lib.cache.StampCardRepository;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.UserRepositoryImpl;
import com.norrarex.lib.cache.VoucherCache;
import com.norrarex.lib.cache.YoyoOrderingRepository;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.content.RetailerSpaceRepository;
import com.norrarex.norrarex.feed.contentflags.ContentFlagsRepository;
import com.norrarex.norrarex.feed.seasons.SeasonsRepository;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.FeatureFlags2;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.retailer.model.ActionBatch;
import com.norrarex.norrarex.retailer.model.ActionResults;
import com.norrarex.norrarex.retailer.model.Idle;
import com.norrarex.norrarex.retailer.model.OnboardingCellAction;
import com.norrarex.norrarex.retailer.model.RetailerOnboardingResult;
import com.norrarex.norrarex.retailer.model.RetailerViewState;
import com.norrarex.norrarex.retailer.model.StampCardListLoadedState;
import com.norrarex.norrarex.retailer.model.StampCardAction;
import com.norrarex.norrarex.retailer.model.VoucherListLoadedState;
import com.norrarex.norrarex.retailer.model.VoucherUpdateAction;
import com.norrarex.norrarex.student.StudentVerificationServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

/** The retailer dashboard's cells, loaded for the chosen retailer from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeActionProcessorTest {

    private HomeActionProcessor processor;

    @Before
    public void setUp() throws Exception {
        // Only the main-thread scheduler is replaced. io work stays on real threads, which is why
        // the results are awaited with blocking calls and a timeout.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        Context context = RuntimeEnvironment.getApplication();
        AppConfigService appConfig = new com.norrarex.norrarex.location.FeatureFlags();
        // One VoucherCache is shared by the purchase, points and retailer-space repositories.
        VoucherCache vouchers = new VoucherCache();
        PreferenceStore preferences = new PreferenceStore(context);
        RetailerSpaceRepository content = new RetailerSpaceRepository(appConfig, new OfferRepository(),
                new ContentFlagRepository(), new PurchaseRepository(vouchers), new ModuleOrderRepository(),
                new YoyoOrderingRepository(), new PointsRepository(vouchers), new ReferralRepository(),
                new StampCardRepository(), vouchers);
        processor = new HomeActionProcessor(content, new ContentFlagsRepository(new ContentFlagRepository()),
                preferences, appConfig,
                new FeatureFlags2(com.norrarex.norrarex.FeatureFlags.Companion.getInstance(), preferences, appConfig, context),
                new StudentVerificationServiceImpl(new MembershipRepositoryImpl(), new UserRepositoryImpl()),
                new SeasonsRepository(new SeasonRepository()));
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    @Test
    public void aBatchLoadsTheRetailersStampCardsAndVouchersIntoOneResult() {
        // The two actions of one batch come back as one ActionResults. Idle states are skipped,
        // and the timeout fails the test instead of hanging.
        RetailerViewState state = Observable.<com.norrarex.norrarex.retailer.model.SharedAction>just(
                        new ActionBatch(Arrays.asList(new StampCardAction(11L), new VoucherUpdateAction(11L))))
                .compose(processor.createActionTransformer())
                .filter(it -> it != Idle.INSTANCE)
                .timeout(60, TimeUnit.SECONDS)
                .blockingFirst();

        // Results follow the batch's order: stamp cards at index 0 and vouchers at index 1.
        List<?> results = ((ActionResults) state).getResults();
        List<StampCard> cards = ((StampCardListLoadedState) results.get(0)).getStampCards();
        // At least one card is required so the retailer check below cannot pass on an empty list.
        assertTrue(cards.size() >= 1);
        for (StampCard card : cards) assertEquals(11, card.getRetailerId());
        List<Voucher> vouchers = ((VoucherListLoadedState) results.get(1)).getVoucherData();
        assertTrue(vouchers.size() >= 1);
        for (Voucher voucher : vouchers) assertEquals(11, voucher.getRetailerId());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theRetailerSpaceOnboardingFlagShowsTheOnboardingCell() throws Exception {
        // The cached flags answer first, the backend's after them: the last result counts.
        Field flags = Store.class.getDeclaredField("contentFlags");
        flags.setAccessible(true);
        ((Map<Long, List<Map<String, Object>>>) flags.get(BackendStandIn.store())).get(Store.SEED_USER_ID)
                .add(new HashMap<>(Map.of("id", 3L, "name", "retailer-space-onboarding")));
        RetailerViewState state = Observable.<com.norrarex.norrarex.retailer.model.SharedAction>just(
                        new ActionBatch(Arrays.asList(OnboardingCellAction.INSTANCE)))
                .compose(processor.createActionTransformer())
                .filter(it -> it != Idle.INSTANCE)
                .timeout(60, TimeUnit.SECONDS)
                .blockingLast();

        // The batch has one action, so its result is at index 0.
        assertTrue(((RetailerOnboardingResult) ((ActionResults) state).getResults().get(0)).getShowOnboarding());
    }
}
