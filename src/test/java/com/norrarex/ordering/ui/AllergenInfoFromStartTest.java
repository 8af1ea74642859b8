/*
 * Opens the ordering screen through OrderingStart.openOrdering and drives real views. It waits
 * with AppStart.await until a predicate holds, clicks rows found by text or id, and checks started
 * intents through Robolectric's shadow of the application. The default time zone is captured when
 * each test instance is made and restored after each test, so any change made during a test does
 * not carry into later ones.
 */
package com.norrarex.ordering.ui;

import static com.norrarex.ordering.ui.OrderingStart.layOut;
import static com.norrarex.ordering.ui.OrderingStart.texts;
import static com.norrarex.ordering.ui.OrderingStart.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.feed.basket.BasketStorageImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

/**
 * From the app's start: an item with option groups (Winter latte) shows allergen info under its
 * options; it opens the allergen screen, whose button opens the menu's allergens page. The menu's
 * own allergen row opens that screen too, and leaves the basket as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class AllergenInfoFromStartTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void anItemsAllergenInfoOpensTheMenusAllergensPage() throws Exception {
        OrderingActivity ordering = OrderingStart.openOrdering();
        View root = ordering.getWindow().getDecorView();
        // layOut runs on each poll, and withText is checked only when layOut returns true.
        AppStart.await("the menu", () -> layOut(root) && withText(root, "Winter latte") != null);
        // The matched text view may not be clickable itself, so the loop below climbs its parents
        // until it reaches a clickable one.
        View item = withText(root, "Winter latte");
        while (!item.isClickable()) item = (View) item.getParent();
        assertTrue(item.performClick());
        AppStart.await("the item's allergen row", () -> layOut(root) && AppStart.find(root, R.id.menu_item_allergen_info) != null);
        String options = texts(root);
        // On failure the message is the full screen text, showing which options were actually
        // there.
        assertTrue(options, options.contains("Oat milk") && options.contains("Extra shot"));

        // The click goes to the row's inner container, not to the allergen row view found by id.
        assertTrue(AppStart.find(root, R.id.menu_item_allergen_info).findViewById(R.id.list_standard_row_container).performClick());
        AppStart.await("the allergen screen", () -> layOut(root) && AppStart.find(root, R.id.allergen_info_button) != null);
        // The expected description comes from the ordering module's own R, unlike the view ids,
        // which come from the app's R.
        assertTrue(texts(root), texts(root.findViewById(R.id.allergens_description))
                .contains(ordering.getString(com.norrarex.ordering.R.string.allergen_info_description)));
        assertTrue(root.findViewById(R.id.allergen_info_button).findViewById(R.id.list_add_on_root).performClick());
        // Robolectric records started activities instead of launching them, so the button's intent
        // can be read back here.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1/allergens/11", page.getDataString());
    }

    @Test
    public void theMenusAllergenRowOpensTheAllergenScreenAndKeepsTheBasket() throws Exception {
        OrderingActivity ordering = OrderingStart.openOrdering();
        View root = ordering.getWindow().getDecorView();
        // addToBasket puts one Flat white line in the basket before the allergen row is used.
        OrderingStart.addToBasket(root, "Flat white");
        assertTrue(AppStart.find(root, R.id.menu_allergen_info).findViewById(R.id.list_standard_row_container).performClick());
        // Lets the click's queued work run before storage is read.
        AppStart.idle();
        // BasketStorageImpl still holds exactly one basket after the allergen row is opened.
        assertEquals(1, new BasketStorageImpl().getBaskets().size());
        AppStart.await("the allergen screen", () -> layOut(root) && AppStart.find(root, R.id.allergen_info_button) != null);
    }
}
