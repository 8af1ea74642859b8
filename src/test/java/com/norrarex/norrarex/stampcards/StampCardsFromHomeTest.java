/*
 * Three tests start the signed-in app and reach stamp cards through the home dashboard's stamp
 * card cell. stampCell finds that cell by reopening tab 0 and scrolling its cells until one holds
 * the stamp card list. The first test clicks the first card into the detail activity, then View
 * all into a modal list whose card texts it reads through texts. The second rebuilds the modal
 * after a rotation and counts its fragments. The third turns on the branded layout and checks that
 * the loading dialog is gone once the logo is set.
 */
package com.norrarex.norrarex.stampcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the app's start: the home dashboard's stamp card opens its detail (name, description, the
 * user's stamps), and the cell's View all opens every stamp card of the retailer.
 */
@RunWith(RobolectricTestRunner.class)
public class StampCardsFromHomeTest {

    @Test
    public void aStampCardOpensItsDetailAndViewAllListsTheRetailersCards() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // The wait needs more than the cell: the nested card list must also have a child, since
        // the click below targets child 0.
        AppStart.await("the stamp card cell", () -> stampCell(main) != null && ((RecyclerView) stampCell(main)
                .findViewById(R.id.retailer_stampcard_rv)).getChildCount() > 0);
        // stampCell runs again after the wait, so the cell used comes from the latest scan.
        View cell = stampCell(main);
        assertTrue(((RecyclerView) cell.findViewById(R.id.retailer_stampcard_rv)).getChildAt(0)
                .findViewById(R.id.retailer_stampcard_view).performClick());
        DetailedStampCardAlligatorActivity detail = AppStart.follow();
        View root = detail.getWindow().getDecorView();
        // The detail's views are measured and laid out once before the checks below.
        layout(root);
        assertEquals("One stamp per purchase", ((TextView) detail.findViewById(R.id.detail_screen_title)).getText().toString());
        assertTrue(detail.findViewById(R.id.detail_screen_stamp_card).isShown());
        // The seed card has no background image, so the header shows the accent colour.
        assertTrue("the background colour is hidden", detail.findViewById(R.id.detail_screen_imageview).isShown());

        // stampCell reopens tab 0 of the main activity and finds the cell afresh for the View all
        // click.
        assertTrue(stampCell(main).findViewById(R.id.view_all_stampcard_button).performClick());
        ModalActivity all = AppStart.follow();
        RecyclerView cards = all.findViewById(R.id.view_all_rv);
        // Each poll lays the modal out again, so rows that arrive later become children of the
        // list.
        AppStart.await("the retailer's stamp cards", () -> {
            layout(all.getWindow().getDecorView());
            return cards.getChildCount() > 0;
        });
        // Exactly one card is in the adapter, whatever number of rows are laid out.
        assertEquals(1, cards.getAdapter().getItemCount());
        // The user's 4 stamps fill the first slots (no number); the rest count on to the card's 8.
        String card = texts(cards.getChildAt(0));
        // Trace: the title gives "One stamp per purchase|", the four filled slots give "|" each
        // with empty text, and slots 5 to 8 give "5|6|7|8|"; anything after that is not checked.
        assertTrue(card, card.startsWith("One stamp per purchase|||||5|6|7|8|"));
    }

    @Test
    public void viewAllShowsItsListOnceAfterARotation() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // Only the cell is needed here, not its card children, since the click is on View all.
        AppStart.await("the stamp card cell", () -> stampCell(main) != null);
        assertTrue(stampCell(main).findViewById(R.id.view_all_stampcard_button).performClick());
        // The modal is rebuilt from the intent AppStart.started gives for ModalActivity, so the
        // test holds an ActivityController and can call recreate on it.
        ActivityController<ModalActivity> all = Robolectric.buildActivity(ModalActivity.class, AppStart.started(ModalActivity.class)).setup();
        // recreate destroys and rebuilds the activity as a configuration change does, and the
        // fragment manager restores its saved fragments.
        all.recreate();
        AppStart.idle();
        // Only fragments in modal_fragment_container are counted; a count of 2 would mean the
        // restored fragment and a newly added one both remain.
        assertEquals(1, all.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.modal_fragment_container).count());
    }

    @Test
    public void theLoadingDialogIsGoneOnceTheRetailersHaveLoaded() throws Exception {
        // The branded layout makes the detail load the retailers, with the screen's loading dialog,
        // for the logo labelled with the card's retailer.
        AppStart.setting("useBrandedLayout", "true");
        // The setting is written before signedIn, so the detail opened later sees it.
        FragmentActivity main = AppStart.signedIn();
        AppStart.await("the stamp card cell", () -> stampCell(main) != null && ((RecyclerView) stampCell(main)
                .findViewById(R.id.retailer_stampcard_rv)).getChildCount() > 0);
        assertTrue(((RecyclerView) stampCell(main).findViewById(R.id.retailer_stampcard_rv)).getChildAt(0)
                .findViewById(R.id.retailer_stampcard_view).performClick());
        DetailedStampCardAlligatorActivity detail = AppStart.follow();
        // The wait ends once the logo view has any background.
        AppStart.await("the retailer's logo", () -> detail.findViewById(R.id.detail_screen_logo).getBackground() != null);
        // One more idle runs any work posted after the logo update before the dialog is read.
        AppStart.idle();
        // getLatestDialog is the last dialog Robolectric recorded; null passes as well, since the
        // check is only that nothing is showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse("the loading dialog still shows", loading != null && loading.isShowing());
        // String.valueOf turns a null content description into "null", so a missing label fails
        // the equals instead of throwing.
        assertEquals("Harbour Coffee", String.valueOf(detail.findViewById(R.id.detail_screen_logo).getContentDescription()));
    }

    /**
     * Measures and lays out at exactly 1080 by 6000 pixels; content below 6000 pixels gets no
     * room.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** The home dashboard's stamp card cell, scrolled into view; null while it isn't there. */
    private static View stampCell(FragmentActivity main) {
        // openTab runs on every call, so each poll from await also switches main back to the home
        // tab.
        Fragment home = AppStart.openTab(main, 0);
        RecyclerView cells = home.getView() == null ? null : home.requireView().findViewById(R.id.retailer_elements);
        // Returns null while the home fragment has no view or the cells list has no adapter yet.
        if (cells == null || cells.getAdapter() == null) return null;
        for (int i = 0; i < cells.getAdapter().getItemCount(); i++) {
            cells.scrollToPosition(i);
            AppStart.idle();
            RecyclerView.ViewHolder holder = cells.findViewHolderForAdapterPosition(i);
            // The whole cell is returned so callers can reach both the card list and the View all
            // button inside it.
            if (holder != null && holder.itemView.findViewById(R.id.retailer_stampcard_rv) != null) return holder.itemView;
        }
        return null;
    }

    /**
     * Depth-first walk of the view tree, with children taken in index order.
     */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        // Only shown TextViews add text, each followed by a bar, so a shown TextView with empty
        // text still adds a lone bar.
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('|');
        // Children are appended after the view's own text, so a parent's text always comes before
        // its children's.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
