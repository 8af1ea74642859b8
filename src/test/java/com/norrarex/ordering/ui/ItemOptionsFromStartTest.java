/*
 * Orders one item with chosen options through the real screens and checks the price at each step:
 * on the item's detail after options and quantity, then on the basket's single line and in its
 * total. The expected figures follow from 2 × (£3.90 + £0.40 + £0.20).
 */
package com.norrarex.ordering.ui;

import static com.norrarex.ordering.ui.OrderingStart.basketShows;
import static com.norrarex.ordering.ui.OrderingStart.click;
import static com.norrarex.ordering.ui.OrderingStart.layOut;
import static com.norrarex.ordering.ui.OrderingStart.texts;
import static com.norrarex.ordering.ui.OrderingStart.withText;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.norrarex.AppStart;
import com.norrarex.norrarex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * From the app's start: two Winter lattes (£3.90) with Oat milk (+£0.40) and Cinnamon (+£0.20), at
 * £9.00 on the item's detail, then in the basket on a line named with its options and in the total
 * the backend stand-in prices.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemOptionsFromStartTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void chosenOptionsArePricedIntoTheItemItsBasketLineAndTheTotal() throws Exception {
        OrderingActivity ordering = OrderingStart.openOrdering();
        View root = ordering.getWindow().getDecorView();
        AppStart.await("the menu", () -> layOut(root) && withText(root, "Winter latte") != null);
        click(withText(root, "Winter latte"));
        // Cinnamon appears only once the options list is shown, so its presence marks the detail
        // as ready for the taps below.
        AppStart.await("the item's options", () -> layOut(root) && withText(root, "Cinnamon") != null);
        // Milk takes up to one: the default Whole milk unticked, then Oat milk.
        click(withText(root, "Whole milk"));
        click(withText(root, "Oat milk"));
        click(withText(root, "Cinnamon"));
        // The stepper's right image raises the quantity from 1 to 2, so the basket button should
        // read 2 × £4.50 = £9.00.
        assertTrue(AppStart.find(root, R.id.menu_item_detail_view_stepper_card).findViewById(R.id.stepper_right_image).performClick());
        // Waiting on the price text rather than on the click makes sure the options and quantity
        // have been applied before the item is added.
        AppStart.await("the item at £9.00", () -> layOut(root) && texts(root.findViewById(R.id.menu_item_button_basket)).contains("£9.00"));

        assertTrue(root.findViewById(R.id.menu_item_button_basket).findViewById(R.id.button_order_total_container).performClick());
        AppStart.await("the basket button", () -> layOut(root) && root.findViewById(R.id.order_total_button) != null
                && root.findViewById(R.id.order_total_button).isShown());
        assertTrue(root.findViewById(R.id.order_total_button).findViewById(R.id.button_order_total_container).performClick());
        // Expects one line, not two: both lattes share a line whose unit price is £4.50, while the
        // total is £9.00.
        basketShows(root, 1, "£9.00");
        String line = texts(root.findViewById(R.id.basket_menu_items_recyclerView));
        assertTrue(line, line.contains("Winter latte") && line.contains("£4.50") && line.contains("Oat milk") && line.contains("Cinnamon"));
    }
}
