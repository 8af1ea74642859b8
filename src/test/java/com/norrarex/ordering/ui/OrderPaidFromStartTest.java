package com.norrarex.ordering.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.button.ButtonFullWidth;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * From the app's start: a flat white in the basket, checkout opens the order review (total, outlet),
 * its pay button the purchase sheet; paying with the saved card opens the order's live status.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPaidFromStartTest {
    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void aReviewedOrderIsPaidAndItsStatusShows() throws Exception {
        DialogFragment sheet = openSheet();
        TextView cost = sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_cost);
        assertTrue(cost.getText().toString(), cost.getText().toString().contains("3.20"));
        sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_buy).performClick();
        assertStatusShown();
    }

    /** Pay succeeded: the app opens the order's status, which shows it pending with its number. */
    static void assertStatusShown() throws Exception {
        // The location permission request the store finder made stays queued: skip it.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AppStart.await("the order status screen", () -> app.peekNextStartedActivity() != null
                && (app.peekNextStartedActivity().getComponent() != null || app.getNextStartedActivity() == null));
        OrderingActivity status = AppStart.follow();
        View root = status.getWindow().getDecorView();
        AppStart.await("the order's status", () -> layOut(root) && texts(root).contains("ORD-"));
        String shown = texts(root);
        assertTrue(shown, shown.contains(status.getString(com.norrarex.ordering.R.string.order_status_pending_title)));
    }

    /** Start → Click and collect → Quay Street → store detail → order → a flat white into the basket → checkout → review → pay. */
    static DialogFragment openSheet() throws Exception {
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
        stores.getChildAt(0).findViewById(R.id.outlet_selector_ordering_item_view_info_icon).performClick();
        StoreDetailActivity detail = AppStart.follow();
        RecyclerView order = detail.findViewById(R.id.ordering_options_recycler_view);
        layOut(detail.getWindow().getDecorView());
        order.getChildAt(0).performClick();
        AppStart.idle();

        OrderingActivity ordering = AppStart.follow();
        View root = ordering.getWindow().getDecorView();
        AppStart.await("the menu", () -> layOut(root) && withText(root, "Flat white") != null);
        View item = withText(root, "Flat white");
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        AppStart.await("the item's detail", () -> layOut(root) && AppStart.find(root, R.id.menu_item_button_basket) != null);
        AppStart.find(root, R.id.menu_item_button_basket).findViewById(R.id.button_order_total_container).performClick();
        AppStart.await("the basket button", () -> layOut(root) && AppStart.find(root, R.id.order_total_button) != null);
        AppStart.find(root, R.id.order_total_button).findViewById(R.id.button_order_total_container).performClick();
        AppStart.await("the priced basket", () -> layOut(root) && AppStart.find(root, R.id.basket_list_table_2_column_row_total) != null
                && texts(AppStart.find(root, R.id.basket_list_table_2_column_row_total)).contains("3.20")
                && ((ButtonFullWidth) AppStart.find(root, R.id.basket_full_width_button)).isButtonEnabled());

        // Checkout (once the backend has priced the basket): the order review shows the total and the outlet to collect from.
        AppStart.find(root, R.id.basket_full_width_button).findViewById(R.id.button_full_width_layout).performClick();
        AppStart.await("the order review", () -> layOut(root) && AppStart.find(root, R.id.order_review_total_row) != null);
        assertTrue(texts(AppStart.find(root, R.id.order_review_total_row)), texts(AppStart.find(root, R.id.order_review_total_row)).contains("3.20"));
        assertTrue(texts(root), texts(AppStart.find(root, R.id.order_review_collection_point)).contains("Quay St"));

        AppStart.find(root, R.id.order_review_pay_button).findViewById(R.id.button_full_width_layout).performClick();
        AppStart.idle();
        DialogFragment sheet = (DialogFragment) ordering.getSupportFragmentManager().findFragmentByTag("PaymentFragment");
        TextView label = sheet.requireDialog().findViewById(R.id.funding_method_label);
        AppStart.await("the saved card in the sheet", () -> "Everyday".contentEquals(label.getText()));
        assertEquals(View.VISIBLE, sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_buy).getVisibility());
        return sheet;
    }

    /** Local time 12:00 (the outlets open 07:00-19:00), whatever the clock says. */
    private static void localNoon() {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = ((12 - utcHour) % 24 + 24) % 24;
        if (offset > 12) offset -= 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    public static boolean layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return true;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }
}
