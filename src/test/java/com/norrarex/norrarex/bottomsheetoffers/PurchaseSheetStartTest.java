/*
 * Opens an offer's purchase sheet from the home tab of a signed-in start and pays for it. It
 * expects the saved card labelled Everyday as the funding method and the purchased title once the
 * purchase completes. openSheet is package-visible. It walks the home dashboard, the offers cell,
 * the first offer, its detail activity and its buy button to the OffersBottomSheet dialog, waiting
 * at each asynchronous step. offers scans the dashboard recycler position by position, since rows
 * off screen have no view holder.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.RetailerContentFragment;
import com.norrarex.norrarex.retailer.ui.OffersViewHolder;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying an offer from the app's start: the home dashboard's offer, its detail, the purchase sheet paying with the saved card. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseSheetStartTest {

    @Test
    public void anOfferIsBoughtWithTheSavedCard() throws Exception {
        DialogFragment sheet = openSheet(AppStart.signedIn());
        assertEquals("Everyday", ((TextView) sheet.requireDialog().findViewById(R.id.funding_method_label)).getText().toString());
        TextView title = sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_action_title);
        sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_buy).performClick();
        // The purchase completes asynchronously, so the sheet's title text is polled until it
        // equals the purchased title resource.
        AppStart.await("the bought voucher", () -> sheet.getString(R.string.offer_bottom_sheet_purchased_title).equals(title.getText().toString()));
    }

    /** Home dashboard → offers cell → the offer's detail (its name shown) → its buy button → the purchase sheet. */
    static DialogFragment openSheet(FragmentActivity main) throws Exception {
        // Retried until tab 0 shows the retailer content and one of its cells is an offers cell.
        AppStart.await("the offers cell", () -> offers(main) != null);
        RecyclerView offers = offers(main).itemView.findViewById(R.id.retailer_offers_rv);
        // The offers list inside the cell fills later than the cell itself, so it is awaited on
        // its own.
        AppStart.await("the offers", () -> offers.getChildCount() > 0);
        offers.getChildAt(0).performClick();
        // Idling lets the click start the detail activity so follow can take its intent.
        AppStart.idle();
        FragmentActivity detail = AppStart.follow();
        assertEquals(DetailedOfferAlligatorActivity.class, detail.getClass());
        // The seed offer is Coffee bundle, shown as the detail title.
        assertEquals("Coffee bundle", ((TextView) detail.findViewById(R.id.detail_screen_title)).getText().toString());
        detail.findViewById(R.id.detail_screen_action_button).performClick();
        AppStart.idle();
        // The buy button shows the sheet under the tag OffersBottomSheet in the detail activity's
        // fragment manager.
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("OffersBottomSheet");
        TextView name = sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_name);
        // The sheet fills in the offer name after it opens; contains allows other text around the
        // name.
        AppStart.await("the offer in the sheet", () -> name.getText().toString().contains("Coffee bundle"));
        return sheet;
    }

    private static OffersViewHolder offers(FragmentActivity main) {
        // Returns null while tab 0 shows another fragment, which makes the await in openSheet try
        // again.
        if (!(AppStart.openTab(main, 0) instanceof RetailerContentFragment)) return null;
        RecyclerView cells = AppStart.openTab(main, 0).requireView().findViewById(R.id.retailer_elements);
        for (int i = 0; i < cells.getAdapter().getItemCount(); i++) {
            // Scrolling and idling lay the row out, since findViewHolderForAdapterPosition only
            // finds rows that are bound.
            cells.scrollToPosition(i);
            AppStart.idle();
            RecyclerView.ViewHolder holder = cells.findViewHolderForAdapterPosition(i);
            if (holder instanceof OffersViewHolder) return (OffersViewHolder) holder;
        }
        // Null when no row is an offers cell yet, so the caller keeps waiting.
        return null;
    }
}
