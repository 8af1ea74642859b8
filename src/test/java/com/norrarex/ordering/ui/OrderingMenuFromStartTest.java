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
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * From the app's start: the dashboard's Click and collect cell, a place, the first outlet's store
 * detail and its order button open OrderingActivity on the outlet's menu (its items); an item's
 * add button puts it into the basket, which the menu's basket button prices and opens.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderingMenuFromStartTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void anOpenOutletsMenuListsItsItemsAndOneGoesIntoTheBasket() throws Exception {
        localNoon();
        FragmentActivity main = AppStart.signedIn();
        AppStart.await("the ordering cell", () -> AppStart.orderingCell(main) != null);
        AppStart.orderingCell(main).performClick();
        AppStart.idle();
        Fragment finder = main.getSupportFragmentManager().findFragmentByTag("StoreFinder");
        ((AutocompleteSupportFragment) finder.getChildFragmentManager().findFragmentById(R.id.place_autocomplete_fragment))
                .selectPlace(Place.builder().setId("quay").setName("Quay Street").setLatLng(new LatLng(51.5072, -0.1276))
                        .setAddress("1 Quay Street").build());
        RecyclerView stores = finder.requireView().findViewById(R.id.stores_recyclerView);
        AppStart.await("the outlets", () -> layOut(main.getWindow().getDecorView()) && stores.getChildCount() > 0);
        assertTrue(stores.getChildAt(0).findViewById(R.id.outlet_selector_ordering_item_view_info_icon).performClick());
        StoreDetailActivity detail = AppStart.follow();
        RecyclerView order = detail.findViewById(R.id.ordering_options_recycler_view);
        layOut(detail.getWindow().getDecorView());
        assertTrue(order.getChildAt(0).performClick());
        AppStart.idle();

        OrderingActivity ordering = AppStart.follow();
        View root = ordering.getWindow().getDecorView();
        AppStart.await("the menu", () -> layOut(root) && texts(root).contains("Flat white"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("Cinnamon bun") && shown.contains("Winter latte"));

        // An item into the basket: its detail's add button, then the menu's basket button counts it.
        View item = withText(root, "Flat white");
        while (!item.isClickable()) item = (View) item.getParent();
        assertTrue(item.performClick());
        AppStart.await("the item's detail", () -> layOut(root) && root.findViewById(R.id.menu_item_button_basket) != null);
        assertTrue(root.findViewById(R.id.menu_item_button_basket).findViewById(R.id.button_order_total_container).performClick());
        AppStart.await("the basket button", () -> layOut(root) && root.findViewById(R.id.order_total_button) != null
                && root.findViewById(R.id.order_total_button).isShown());
        assertTrue(texts(root.findViewById(R.id.order_total_button)), texts(root.findViewById(R.id.order_total_button)).contains("3.20"));

        // The basket: its total (priced by the backend stand-in).
        assertTrue(root.findViewById(R.id.order_total_button).findViewById(R.id.button_order_total_container).performClick());
        AppStart.await("the basket", () -> layOut(root) && root.findViewById(R.id.basket_list_table_2_column_row_total) != null
                && texts(root.findViewById(R.id.basket_list_table_2_column_row_total)).contains("3.20"));
    }

    /** Local time 12:00 (the outlets open 07:00-19:00), whatever the clock says. */
    private static void localNoon() {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = ((12 - utcHour) % 24 + 24) % 24;
        if (offset > 12) offset -= 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    private static boolean layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return true;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
