package com.norrarex.ordering.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Test helper: the way into OrderingActivity from the app's start (dashboard Click and collect, a
 * place, the first outlet's store detail, its order button), and reading what a screen shows.
 */
public final class OrderingStart {
    private OrderingStart() {
    }

    /**
     * Signed-in start at local noon (the outlets open 07:00-19:00); the first outlet's (Harbour
     * Coffee Quay St) OrderingActivity through its store detail's order button.
     */
    static OrderingActivity openOrdering() throws Exception {
        return openOrdering(0);
    }

    /** As openOrdering(), through the store detail's order option at this place; 1: the outlet also offers order at table, and that. */
    static OrderingActivity openOrdering(int option) throws Exception {
        FragmentActivity main = (FragmentActivity) storeFinder(true, option == 1).requireActivity();
        RecyclerView stores = main.findViewById(R.id.stores_recyclerView);
        assertTrue(stores.getChildAt(0).findViewById(R.id.outlet_selector_ordering_item_view_info_icon).performClick());
        StoreDetailActivity detail = AppStart.follow();
        RecyclerView order = detail.findViewById(R.id.ordering_options_recycler_view);
        layOut(detail.getWindow().getDecorView());
        assertTrue(order.getChildAt(option).performClick());
        AppStart.idle();
        return AppStart.follow();
    }

    /**
     * Signed-in start at local noon, the dashboard's Click and collect cell, a place: the store
     * finder listing retailer 11's outlets, the first (Quay St) open now or, as the backend says,
     * closed.
     */
    static Fragment storeFinder(boolean firstOutletOpenNow) throws Exception {
        return storeFinder(firstOutletOpenNow, false);
    }

    /** As storeFinder(boolean); with tableService the first outlet also takes orders at table. */
    static Fragment storeFinder(boolean firstOutletOpenNow, boolean tableService) throws Exception {
        localHour(12);
        FragmentActivity main = AppStart.signedIn();
        if (!firstOutletOpenNow) BackendStandIn.store().closeOutlet(111);
        if (tableService) BackendStandIn.store().offerTableService(111);
        AppStart.await("the ordering cell", () -> AppStart.orderingCell(main) != null);
        AppStart.orderingCell(main).performClick();
        AppStart.idle();
        Fragment finder = main.getSupportFragmentManager().findFragmentByTag("StoreFinder");
        ((AutocompleteSupportFragment) finder.getChildFragmentManager().findFragmentById(R.id.place_autocomplete_fragment))
                .selectPlace(Place.builder().setId("quay").setName("Quay Street").setLatLng(new LatLng(51.5072, -0.1276))
                        .setAddress("1 Quay Street").build());
        RecyclerView stores = finder.requireView().findViewById(R.id.stores_recyclerView);
        AppStart.await("the outlets", () -> layOut(main.getWindow().getDecorView()) && stores.getChildCount() > 0);
        return finder;
    }

    /** Puts a menu item into the basket: the item, then its detail's add button; back on the menu. */
    static void addToBasket(View root, String name) {
        AppStart.await(name, () -> layOut(root) && withText(root, name) != null);
        click(withText(root, name));
        AppStart.await("the item's detail", () -> layOut(root) && root.findViewById(R.id.menu_item_button_basket) != null);
        assertTrue(root.findViewById(R.id.menu_item_button_basket).findViewById(R.id.button_order_total_container).performClick());
        AppStart.await("the basket button", () -> layOut(root) && root.findViewById(R.id.menu_item_button_basket) == null
                && root.findViewById(R.id.order_total_button) != null && root.findViewById(R.id.order_total_button).isShown());
    }

    /** Waits for the basket to show this many lines and this total. */
    static void basketShows(View root, int lines, String total) {
        AppStart.await("the basket at " + total, () -> layOut(root) && root.findViewById(R.id.basket_list_table_2_column_row_total) != null
                && texts(root.findViewById(R.id.basket_list_table_2_column_row_total)).contains(total)
                && ((RecyclerView) root.findViewById(R.id.basket_menu_items_recyclerView)).getChildCount() == lines);
    }

    /** Clicks v, or the nearest clickable view that holds it (the row around a text). */
    static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        assertTrue(v.performClick());
    }

    /** Sets the default time zone so that the local hour is the given one, whatever the clock says. */
    private static void localHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = ((hour - utcHour) % 24 + 24) % 24;
        if (offset > 12) offset -= 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    /** Measures and lays out a screen 1080 x 6000 px, so that its lists make every row. */
    public static boolean layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return true;
    }

    /** The shown text view under v with exactly this text; null if none. */
    static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown texts under v, each followed by '|'. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }
}
