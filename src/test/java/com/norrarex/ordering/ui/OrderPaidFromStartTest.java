package com.norrarex.ordering.ui;

import static com.norrarex.ordering.ui.OrderingStart.layOut;
import static com.norrarex.ordering.ui.OrderingStart.texts;
import static com.norrarex.ordering.ui.OrderingStart.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.button.ButtonFullWidth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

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
        OrderingActivity ordering = OrderingStart.openOrdering();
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
}
