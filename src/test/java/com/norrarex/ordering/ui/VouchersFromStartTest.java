/*
 * Fills a basket with two items through the menu and opens the vouchers list from the basket's
 * section header. It selects and applies the one eligible voucher, then checks the new total and
 * the applied list. Totals: £3.20 + £2.80 = £6.00 before; the voucher removes the cheaper £2.80
 * item, leaving £3.20.
 */
package com.norrarex.ordering.ui;

import static com.norrarex.ordering.ui.OrderingStart.layOut;
import static com.norrarex.ordering.ui.OrderingStart.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.ListSectionHeader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * From the app's start into a basket (Flat white and Cinnamon bun, £6.00): the basket's vouchers
 * header lists the seed user's "Free flat white", applying it shows it as applied and the backend
 * stand-in takes the cheapest item off the total.
 */
@RunWith(RobolectricTestRunner.class)
public class VouchersFromStartTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void anEligibleVoucherAppliedLowersTheTotal() throws Exception {
        OrderingActivity ordering = OrderingStart.openOrdering();
        View root = ordering.getWindow().getDecorView();
        // addToBasket returns only after the detail has closed and the basket button shows, so the
        // second item starts from the menu.
        OrderingStart.addToBasket(root, "Flat white");
        OrderingStart.addToBasket(root, "Cinnamon bun");
        assertTrue(root.findViewById(R.id.order_total_button).findViewById(R.id.button_order_total_container).performClick());
        AppStart.await("the basket", () -> layOut(root) && root.findViewById(R.id.basket_list_table_2_column_row_total) != null
                && texts(root.findViewById(R.id.basket_list_table_2_column_row_total)).contains("£6.00"));

        assertTrue(((ListSectionHeader) root.findViewById(R.id.basket_list_section_header_use_vouchers)).getRightImage().performClick());
        // The wait holds until the list has exactly one row, so a voucher list of any other size
        // fails here.
        AppStart.await("the eligible vouchers", () -> layOut(root) && root.findViewById(R.id.apply_vouchers_list_rv) != null
                && ((RecyclerView) root.findViewById(R.id.apply_vouchers_list_rv)).getChildCount() == 1);
        View voucher = ((RecyclerView) root.findViewById(R.id.apply_vouchers_list_rv)).getChildAt(0);
        assertTrue(texts(voucher), texts(voucher).contains("Free flat white"));
        // Tapping the row selects the voucher; the full-width button below then applies the
        // selection.
        assertTrue(voucher.findViewById(R.id.apply_vouchers_list_item).performClick());
        assertTrue(root.findViewById(R.id.apply_voucher_full_width_button).findViewById(R.id.button_full_width_layout).performClick());

        AppStart.await("the basket with the voucher", () -> layOut(root) && root.findViewById(R.id.basket_list_table_2_column_row_total) != null
                && texts(root.findViewById(R.id.basket_list_table_2_column_row_total)).contains("£3.20"));
        String applied = texts(root.findViewById(R.id.basket_vouchers_applied_list_rv));
        assertTrue(applied, applied.contains("Free flat white"));
    }
}
