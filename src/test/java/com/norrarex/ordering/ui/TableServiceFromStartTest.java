/*
 * Opens ordering through the store detail's second option, with outlet 111 set to offer table
 * service, and enters table 12. It checks the table number on the menu and in the basket's
 * location row, alongside a £3.20 total for one flat white.
 */
package com.norrarex.ordering.ui;

import static com.norrarex.ordering.ui.OrderingStart.layOut;
import static com.norrarex.ordering.ui.OrderingStart.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * From the app's start, ordering at table (the store detail's second order option): the table
 * number asked first shows on the menu and in the basket with the stand-in's total.
 */
@RunWith(RobolectricTestRunner.class)
public class TableServiceFromStartTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void theTableNumberGoesWithTheOrder() throws Exception {
        // Option 1 makes storeFinder call offerTableService(111) before the listing, then clicks
        // the detail's order option at index 1.
        OrderingActivity ordering = OrderingStart.openOrdering(1);
        View root = ordering.getWindow().getDecorView();
        AppStart.await("the table number screen", () -> layOut(root) && root.findViewById(R.id.table_number_edit_text) != null);
        ((EditText) root.findViewById(R.id.table_number_edit_text)).setText("12");
        assertTrue(root.findViewById(R.id.table_number_button).findViewById(R.id.button_full_width_layout).performClick());
        // Waiting on both texts makes sure the table number was accepted and the menu loaded
        // before any item is added.
        AppStart.await("the menu for table 12", () -> layOut(root) && texts(root).contains("Table 12") && texts(root).contains("Flat white"));

        OrderingStart.addToBasket(root, "Flat white");
        assertTrue(root.findViewById(R.id.order_total_button).findViewById(R.id.button_order_total_container).performClick());
        AppStart.await("the basket", () -> layOut(root) && root.findViewById(R.id.basket_list_table_2_column_row_total) != null
                && texts(root.findViewById(R.id.basket_list_table_2_column_row_total)).contains("£3.20"));
        // The check reads only the location row, so a menu header showing the number cannot
        // satisfy it.
        String location = texts(root.findViewById(R.id.basket_order_location_list_item));
        assertTrue(location, location.contains("Table 12"));
    }
}
