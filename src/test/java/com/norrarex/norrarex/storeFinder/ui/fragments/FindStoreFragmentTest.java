/*
 * Drives the store finder end to end under Robolectric. The test signs in, waits for and clicks
 * the dashboard ordering cell, and finds the fragment tagged "StoreFinder". It hands a Place
 * straight to that fragment's autocomplete child, then lays the window out repeatedly until the
 * outlet list has bound rows. It opens the first outlet's detail and checks each action through
 * the intents Robolectric records instead of launching: dial, map, a share chooser, and the
 * ordering activity. Clicks and intent reads alternate, because each getNextStartedActivity
 * removes the intent it returns.
 */
package com.norrarex.norrarex.storeFinder.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * From the app's start: the dashboard's Click and collect cell opens the store finder for that
 * retailer; a place picked in the search lists the retailer's outlets near it (not the other
 * retailers' outlets there), and an outlet's info opens its store detail: hours, call, directions,
 * share and order.
 */
@RunWith(RobolectricTestRunner.class)
public class FindStoreFragmentTest {

    @Test
    public void aPlaceListsTheRetailersOutletsNearItAndOneOpensItsStoreDetail() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // The wait comes before the click because orderingCell can return null until the cell
        // exists, and clicking null would throw.
        AppStart.await("the ordering cell", () -> AppStart.orderingCell(main) != null);
        AppStart.orderingCell(main).performClick();
        // Lets the click's queued work run so the finder fragment is attached; looked up too
        // early, finder would be null.
        AppStart.idle();
        // The tag has to match the one the click's transaction uses, or finder is null. The
        // selected place's coordinates and address are exactly the ones the directions and share
        // checks expect.
        Fragment finder = main.getSupportFragmentManager().findFragmentByTag("StoreFinder");
        ((AutocompleteSupportFragment) finder.getChildFragmentManager().findFragmentById(R.id.place_autocomplete_fragment))
                .selectPlace(Place.builder().setId("quay").setName("Quay Street").setLatLng(new LatLng(51.5072, -0.1276))
                        .setAddress("1 Quay Street").build());

        RecyclerView stores = finder.requireView().findViewById(R.id.stores_recyclerView);
        View root = main.getWindow().getDecorView();
        // RecyclerView creates child views only during layout, so each poll measures and lays out
        // the whole window at 1080×6000 px. The tall height leaves room for both outlet rows, so
        // getChildAt(1) below exists. Until the adapter has data, getChildCount stays 0.
        AppStart.await("the outlets", () -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 6000);
            return stores.getChildCount() > 0;
        });
        // Green Bowl Market is as near, but the finder was opened for Harbour Coffee.
        assertEquals(2, stores.getAdapter().getItemCount());
        // Row order matters: row 0 is the outlet at the picked address, and it is the one opened
        // below.
        assertEquals("1 Quay Street", text(stores.getChildAt(0), R.id.outlet_selector_ordering_item_view_address_text));
        assertEquals("Platform Parade", text(stores.getChildAt(1), R.id.outlet_selector_ordering_item_view_address_text));

        // performClick returns true only when a click listener ran, so this also checks that the
        // info icon has one.
        assertTrue(stores.getChildAt(0).findViewById(R.id.outlet_selector_ordering_item_view_info_icon).performClick());
        StoreDetailActivity detail = AppStart.follow();
        assertEquals("Harbour Coffee Quay St", text(detail.getWindow().getDecorView(), R.id.tv_store_name_detail));
        assertTrue(((RecyclerView) detail.findViewById(R.id.rv_opening_hours)).getAdapter().getItemCount() > 0);

        // Captured before the clicks. It is read only at the end: the ordering intent is taken
        // from the application's record, not from detail.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(detail.findViewById(R.id.phone).performClick());
        // The number comes through as stored, spaces included, after the tel: scheme.
        assertEquals("tel:+44 20 7946 0111", shadowOf(detail).getNextStartedActivity().getData().toString());
        assertTrue(detail.findViewById(R.id.btn_store_details_directions).performClick());
        // Coordinates and address are the ones given to selectPlace, so a change there has to be
        // mirrored here.
        assertEquals("geo:51.5072,-0.1276?q=1 Quay Street", shadowOf(detail).getNextStartedActivity().getData().toString());
        assertTrue(detail.findViewById(R.id.btn_store_details_share).performClick());
        // The share intent arrives wrapped in a chooser; the real send intent is its EXTRA_INTENT,
        // and only that intent's text holds the address.
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("1 Quay Street"));

        RecyclerView order = detail.findViewById(R.id.ordering_options_recycler_view);
        View decor = detail.getWindow().getDecorView();
        // Detail is laid out once, without polling, so the ordering options list has a child;
        // without it getChildAt(0) would be null.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        assertTrue(order.getChildAt(0).performClick());
        AppStart.idle();
        Intent menu = app.getNextStartedActivity();
        // The target activity is compared by its fully qualified class name string.
        assertEquals("com.norrarex.ordering.ui.OrderingActivity", menu.getComponent().getClassName());
    }

    /**
     * Throws ClassCastException if the view with id is not a TextView, and NullPointerException if
     * row has no such view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
