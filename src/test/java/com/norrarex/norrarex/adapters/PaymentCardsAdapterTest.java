/*
 * Checks what a tap does on the only row of a compact PaymentCardsAdapter holding no cards. A
 * listener turns each PaymentCardView callback into a label in calls. Selected index 2 should give
 * add card and selected index 0 manage cards, read from the order of the labels.
 */
package com.norrarex.norrarex.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.fragments.PaymentCardView;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentCardsAdapterTest {

    private final List<String> calls = new ArrayList<>();

    /**
     * Each label names the action a callback stands for: showCardError is recorded as manage
     * cards, showEmptyState as add card, and showPaymentCard as card.
     */
    private final PaymentCardView listener = new PaymentCardView() {
        @Override
        public void showCardError() {
            calls.add("manage cards");
        }

        @Override
        public void showEmptyState() {
            calls.add("add card");
        }

        @Override
        public void showPaymentCard(PaymentCard paymentCard) {
            calls.add("card");
        }
    };

    /** Taps the trailing row of a compact list with no cards, after updateCards(selected, []). */
    private void tapTrailingRow(int selectedIndex) {
        // The row is inflated against an AppCompat theme wrapped around the application context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat);
        PaymentCardsAdapter adapter = new PaymentCardsAdapter(listener, true);
        adapter.updateCards(selectedIndex, Collections.emptyList());
        // A plain FrameLayout serves only as the parent to inflate into; the view type comes from
        // position 0, the sole row when the list is empty.
        ListenerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // The click runs whatever the adapter bound at position 0, which calls one listener
        // method.
        holder.itemView.performClick();
    }

    @Test
    public void trailingRowAddsACardOrManagesThemWhenItIsTheSelectedOne() {
        tapTrailingRow(2);
        tapTrailingRow(0);
        // With no cards, the trailing row sits at position 0, so index 0 marks it selected (manage
        // cards) while index 2 selects nothing shown (add card).
        assertEquals(List.of("add card", "manage cards"), calls);
    }
}
