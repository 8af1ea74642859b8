package com.norrarex.norrarex.retailerspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrarex.lib.cache.PointsRepository;
import com.norrarex.lib.cache.RetailerRepository;
import com.norrarex.lib.cache.StampCardRepository;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.VoucherCache;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.placesFragment.mvi.RetailerSwitcherViewState;
import com.norrarex.norrarex.retailer.AddFavouriteStoreAction;
import com.norrarex.norrarex.retailer.RetailerNavigator;
import com.norrarex.norrarex.retailer.RetailerSwitcherItem;
import com.norrarex.norrarex.retailer.ViewTypeItem;
import com.norrarex.norrarex.retailerspaces.RetailerSpaceRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.plugins.RxJavaPlugins;

/** The retailer switcher lists the user's favourite retailers, a store added on the backend among them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetailerSwitcherPresenterTest {

    private final List<String> calls = new ArrayList<>();

    private final RetailerNavigator sheet = new RetailerNavigator() {
        @Override
        public void showStoreDetails() {
            calls.add("showStoreDetails");
        }

        @Override
        public void showMenu() {
            calls.add("showMenu");
        }

        @Override
        public void showRewards() {
            calls.add("showRewards");
        }

        @Override
        public void dismiss() {
            calls.add("dismiss");
        }
    };

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        // The totals each row shows come from the cached vouchers, points and stamp cards.
        VoucherCache vouchers = new VoucherCache();
        vouchers.getVouchers(null, false, null, true, null).blockingLast();
        new PointsRepository(vouchers).getPoints("Retailer Space", null, false).blockingLast();
        new StampCardRepository().getStampCards(null, null, false).blockingLast();
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void aStoreAddedToFavouritesIsListedBeforeTheAddAStoreRow() {
        RetailerRepository retailers = new RetailerRepository();
        retailers.getRetailerSpacesByIds(new Integer[]{12}).blockingFirst();
        // The presenter subscribes its load chain on the io scheduler; the sheet sends its load
        // intent in onStart, long after. Run that subscription in place so the intent finds it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RetailerSwitcherPresenter presenter = new RetailerSwitcherPresenter(Observable.never(), sheet,
                new RetailerSpaceRepository(retailers), new FeatureFlags());

        presenter.observeSwitch().onNext(RetailerSwitcherLoad.INSTANCE);
        RetailerSwitcherViewState state = presenter.getState()
                .filter(it -> !it.getItems().isEmpty())
                .timeout(20, TimeUnit.SECONDS)
                .blockingFirst();

        List<ViewTypeItem> items = state.getItems();
        List<Integer> ids = new ArrayList<>();
        for (ViewTypeItem item : items.subList(0, items.size() - 1)) {
            ids.add(((RetailerSwitcherItem) item).getSwitcherElement().getRetailer().getRetailerId());
        }
        assertTrue(ids.toString(), ids.contains(12));
        assertTrue(items.get(items.size() - 1) instanceof AddFavouriteStoreAction);

        // Reloading sets the sheet's header: the favourite retailers' one while new places is off.
        presenter.reload();
        assertEquals("showRewards", calls.get(calls.size() - 1));
    }
}
