package com.norrarex.norrarex.places;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.norrarex.lib.cache.RetailerRepository;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.places.presenter.PlacesDetailView;
import com.norrarex.norrarex.places.viewholders.RetailerDetailPresenter;
import com.norrarex.norrarex.places.viewholders.RetailerDetailView;
import com.norrarex.norrarex.retailerspaces.RetailerSpaceRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Places tab: a store favourited in the list is added to the user's places when the tab is left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlacesPresenterTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private static <T> T quiet(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    @Test
    public void aFavouritedStoreIsAddedToTheUsersPlacesOnLeavingTheTab() throws Exception {
        TestBackend.startStandInAndLogin();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RetailerRepository retailers = new RetailerRepository();
        List<Integer> mine = ids(retailers.getRetailerSpaces().blockingFirst());
        RetailerSpace other = null;
        for (RetailerSpace space : retailers.getAllRetailerSpaces(false, null, null).blockingFirst()) {
            if (!mine.contains(space.getRetailerId())) other = space;
        }
        assertTrue("the seed has a retailer the user hasn't added", other != null);

        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore preferences = new PreferenceStore(context);
        RetailerDetailPresenter row = new RetailerDetailPresenter(quiet(RetailerDetailView.class), quiet(RetailerParentView.class),
                preferences, new FeatureFlags(), context);
        row.showUniversityStore(new StoreItem(other, false));
        row.onUnfavouriteClicked();

        PlacesPresenter places = new PlacesPresenter(quiet(PlacesDetailView.class), Observable.never(),
                new RetailerSpaceRepository(retailers), quiet(Navigator.class), preferences, new FeatureFlags());
        places.onNavigateBack();

        // The add request runs on its own; wait up to 60 s for the backend to list the store.
        long end = System.currentTimeMillis() + 60_000;
        boolean added = false;
        while (!added && System.currentTimeMillis() < end) {
            added = ids(retailers.getRetailerSpaces().blockingFirst()).contains(other.getRetailerId());
            if (!added) Thread.sleep(50);
        }
        assertTrue(added);
        assertFalse(preferences.getStringSet("yoyo_add_retailers").contains(String.valueOf(other.getRetailerId())));
    }

    private static List<Integer> ids(List<RetailerSpace> spaces) {
        List<Integer> ids = new ArrayList<>();
        for (RetailerSpace space : spaces) ids.add(space.getRetailerId());
        return ids;
    }
}
