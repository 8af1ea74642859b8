package com.norrarex.ordering.ui;

import static com.norrarex.ordering.ui.OrderingStart.layOut;
import static com.norrarex.ordering.ui.OrderingStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * From the app's start into an outlet's basket (two items): a line's quantity raised (the line
 * shows it) and a line removed through the quantity sheet, and a note added, each with the total
 * the backend stand-in prices.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketFromStartTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void basketLinesChangeAndTheTotalFollows() throws Exception {
        OrderingActivity ordering = OrderingStart.openOrdering();
        View root = ordering.getWindow().getDecorView();
        AppStart.await("the menu", () -> layOut(root) && texts(root).contains("Flat white"));
        OrderingStart.addToBasket(root, "Flat white");
        OrderingStart.addToBasket(root, "Cinnamon bun");
        assertTrue(root.findViewById(R.id.order_total_button).findViewById(R.id.button_order_total_container).performClick());
        OrderingStart.basketShows(root, 2, "£6.00");
        String lines = texts(root.findViewById(R.id.basket_menu_items_recyclerView));
        assertTrue(lines, lines.contains("Flat white") && lines.contains("£3.20") && lines.contains("Cinnamon bun"));

        // Flat white up to two: the line's quantity sheet, its plus, then its confirm button.
        Fragment sheet = quantitySheet(root, ordering, 0);
        assertTrue(sheet.requireView().findViewById(R.id.stepper_right_image).performClick());
        assertTrue(sheet.requireView().findViewById(R.id.edit_quantity_button).findViewById(R.id.button_order_total_container).performClick());
        OrderingStart.basketShows(root, 2, "£9.20");
        TextView quantity = ((RecyclerView) root.findViewById(R.id.basket_menu_items_recyclerView)).getChildAt(0).findViewById(R.id.basket_item_quantity_text);
        assertEquals("2x", quantity.getText().toString());

        // The Cinnamon bun line removed: its quantity sheet's bottom button.
        sheet = quantitySheet(root, ordering, 1);
        assertTrue(sheet.requireView().findViewById(R.id.stepper_card_bottom_button).performClick());
        OrderingStart.basketShows(root, 1, "£6.40");

        // A note: the notes row opens the editor, whose save item brings it back to the basket.
        assertTrue(root.findViewById(R.id.basket_list_section_header_notes).performClick());
        AppStart.await("the notes editor", () -> layOut(root) && root.findViewById(R.id.add_notes_edit_text) != null);
        ((EditText) root.findViewById(R.id.add_notes_edit_text)).setText("No sugar please");
        assertTrue(((Toolbar) root.findViewById(R.id.add_notes_toolbar)).getMenu().performIdentifierAction(R.id.add_notes_toolbar_save, 0));
        OrderingStart.basketShows(root, 1, "£6.40");
        assertTrue(texts(root), texts(root.findViewById(R.id.basket_list_section_header_notes)).contains("No sugar please"));
    }


    private static Fragment quantitySheet(View root, OrderingActivity ordering, int line) {
        RecyclerView lines = root.findViewById(R.id.basket_menu_items_recyclerView);
        assertTrue(lines.getChildAt(line).findViewById(R.id.basket_item_quantity_selector).performClick());
        AppStart.idle();
        Fragment sheet = ordering.getSupportFragmentManager().findFragmentByTag("EditQuantityFragment");
        layOut(sheet.requireView());
        return sheet;
    }
}
