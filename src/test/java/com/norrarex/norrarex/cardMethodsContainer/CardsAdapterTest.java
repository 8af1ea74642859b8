/*
 * Checks that rebinding one CardsAdapter view holder from an expired card to a valid one leaves no
 * click action from the first binding. Each listener call is logged as a string with its card id,
 * so a failing assertion shows which callback fired.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.R;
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
public class CardsAdapterTest {

    @Test
    public void aRowReboundFromAnExpiredCardToAValidOneDoesNotRemoveTheExpiredCard() {
        List<String> calls = new ArrayList<>();
        CardsAdapter adapter = new CardsAdapter(new CardActionListener() {
            @Override public void onCardClicked(PaymentCard card) { calls.add("remove " + card.getId()); }
            @Override public void onCardNicknameUpdated(PaymentCard card, String nickname) { calls.add("open " + card.getId()); }
        });
        // Expiry 01/2001 is past and 12/2099 is future, so position 0 holds the expired card and
        // position 1 the valid one.
        adapter.setCards(List.of(
                new PaymentCard("expired", "VISA", "1111", null, "01", "2001", null, Collections.emptyList()),
                new PaymentCard("valid", "VISA", "2222", null, "12", "2099", null, Collections.emptyList())));
        // The row is inflated in an AppCompat-themed context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat);
        ListenerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // Binding the same holder again at position 1 mimics a RecyclerView reusing the row.
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.list_item_right_image).performClick();
        // An empty list means neither callback ran after the valid card was bound.
        assertEquals(List.of(), calls);
    }
}
