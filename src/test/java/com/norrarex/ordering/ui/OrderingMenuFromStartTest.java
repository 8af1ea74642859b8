package com.norrarex.ordering.ui;

import static com.norrarex.ordering.ui.OrderingStart.layOut;
import static com.norrarex.ordering.ui.OrderingStart.texts;
import static com.norrarex.ordering.ui.OrderingStart.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.feed.basket.BasketStorageImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * From the app's start: the dashboard's Click and collect cell, a place, the first outlet's store
 * detail and its order button open OrderingActivity on the outlet's menu (its items); an item's
 * add button puts it into the basket, which the menu's basket button prices and opens; another
 * item's detail, opened and closed on the way, leaves the stored basket in place.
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
        OrderingActivity ordering = OrderingStart.openOrdering();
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
        OrderingStart.click(withText(root, "Cinnamon bun"));
        AppStart.await("the other item's detail", () -> layOut(root) && root.findViewById(R.id.menu_item_button_basket) != null);
        assertEquals(1, new BasketStorageImpl().getBaskets().size());
        ordering.onBackPressed();
        AppStart.await("the menu again", () -> layOut(root) && root.findViewById(R.id.menu_item_button_basket) == null
                && root.findViewById(R.id.order_total_button).isShown());

        // The basket: its total (priced by the backend stand-in).
        assertTrue(root.findViewById(R.id.order_total_button).findViewById(R.id.button_order_total_container).performClick());
        AppStart.await("the basket", () -> layOut(root) && root.findViewById(R.id.basket_list_table_2_column_row_total) != null
                && texts(root.findViewById(R.id.basket_list_table_2_column_row_total)).contains("3.20"));
    }
}
