package com.norrarex.ordering.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * From the app's start, an outlet the backend says is closed now: the store finder lists it with
 * the closed-for-orders message that points to its opening hours, and neither its row nor its
 * store detail's order option leads into ordering.
 */
@RunWith(RobolectricTestRunner.class)
public class ClosedOutletFromStartTest {
    /**
     * JUnit builds a new instance for each test, so this captures the zone before storeFinder
     * calls localHour(12) and moves the default. restoreZone puts it back so later tests keep the
     * real zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aClosedOutletSaysSoAndTakesNoOrder() throws Exception {
        Fragment finder = OrderingStart.storeFinder(false);
        View row = ((RecyclerView) finder.requireView().findViewById(R.id.stores_recyclerView)).getChildAt(0);
        String shown = OrderingStart.texts(row);
        assertTrue(shown, shown.contains("Harbour Coffee Quay St")
                && shown.contains(finder.getString(com.norrarex.ordering.R.string.store_closed)));
        // View.performClick returns false when no click listener is set, so this asserts that the
        // closed outlet's row has no listener at all.
        assertFalse(row.findViewById(R.id.outlet_selector_ordering_item_view_layout).performClick());

        assertTrue(row.findViewById(R.id.outlet_selector_ordering_item_view_info_icon).performClick());
        StoreDetailActivity detail = AppStart.follow();
        // The detail's RecyclerView creates its rows only during layout, so without this
        // getChildAt(0) would be null.
        OrderingStart.layOut(detail.getWindow().getDecorView());
        View order = ((RecyclerView) detail.findViewById(R.id.ordering_options_recycler_view)).getChildAt(0);
        assertFalse(order.isEnabled());
    }

    @Test
    public void anOutletListedOpenThenClosedTakesNoSelection() throws Exception {
        Fragment finder = OrderingStart.storeFinder(true);
        BackendStandIn.store().closeOutlet(111);
        // The same place again: the list reloads and its rows are bound anew, now with Quay St closed.
        ((AutocompleteSupportFragment) finder.getChildFragmentManager().findFragmentById(R.id.place_autocomplete_fragment))
                .selectPlace(Place.builder().setId("quay").setName("Quay Street").setLatLng(new LatLng(51.5072, -0.1276)).build());
        RecyclerView stores = finder.requireView().findViewById(R.id.stores_recyclerView);
        String closed = finder.getString(com.norrarex.ordering.R.string.store_closed);
        // Each check lays the screen out first, so the rebound row is measured before its texts
        // are read.
        AppStart.await("Quay St closed", () -> OrderingStart.layOut(finder.requireView().getRootView())
                && OrderingStart.texts(stores.getChildAt(0)).contains(closed));
        assertFalse("the closed outlet's row selects an outlet",
                stores.getChildAt(0).findViewById(R.id.outlet_selector_ordering_item_view_layout).performClick());
    }
}
