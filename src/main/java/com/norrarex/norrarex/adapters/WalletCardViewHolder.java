/*
 * Wallet card row that is its own WalletCardView. It builds a WalletCardPresenterImpl over itself
 * and a PreferenceStore from the row's context, and returns that presenter as the binder. On
 * bindCard the presenter calls back here to set icon, title, digits, selection tick and text
 * style. The two selection methods also attach a click handler that reports the card id to the
 * CardSelectionListener. Each bind calls one method from each pair, so the tick and the expired
 * label are set again every time the row is reused.
 */
package com.norrarex.norrarex.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class WalletCardViewHolder extends ListenerViewHolder<PaymentCardPresenter, CardSelectionListener> implements WalletCardView {

    @NotNull
    private final PaymentCardPresenter presenter;
    @NotNull
    private final CardSelectionListener listener;

    public WalletCardViewHolder(@NotNull ViewGroup parent, @NotNull CardSelectionListener cardListener) {
        super(R.layout.view_item_wallet_card, parent, cardListener);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(cardListener, "cardListener");

        this.listener = cardListener;
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // One PreferenceStore per row; the presenter reads favourite ids from it on each bind.
        this.presenter = new WalletCardPresenterImpl(this, new PreferenceStore(context));
    }

    @NotNull
    @Override
    public PaymentCardPresenter getBinder() {
        return presenter;
    }

    @Override
    public void setCardIcon(int id) {
        ImageView walletCardIv = itemView.findViewById(R.id.wallet_card_iv);
        walletCardIv.setImageResource(id);
    }

    @Override
    public void setCardDigits(@NotNull String lastFour) {
        Intrinsics.checkNotNullParameter(lastFour, "digits");
        TextView walletCardDigits = itemView.findViewById(R.id.wallet_card_digits);
        Intrinsics.checkNotNullExpressionValue(walletCardDigits, "itemView.wallet_card_digits");
        // The string resource supplies the surrounding format; lastFour fills its argument.
        walletCardDigits.setText(itemView.getResources().getString(R.string.obfuscated_card_number_text, lastFour));
    }

    @Override
    public void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        TextView walletCardName = itemView.findViewById(R.id.wallet_card_name);
        Intrinsics.checkNotNullExpressionValue(walletCardName, "itemView.wallet_card_name");
        walletCardName.setText(title);
    }

    @Override
    public void showUnselected(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        ImageView walletCardTick = itemView.findViewById(R.id.wallet_card_tick);
        Intrinsics.checkNotNullExpressionValue(walletCardTick, "itemView.wallet_card_tick");
        // The tick is hidden, but tapping still reports the id so the card can be chosen.
        ViewExtensionsKt.gone(walletCardTick);
        itemView.setClickable(true);
        // Replaces any listener left from a previous bind of this reused row.
        itemView.setOnClickListener(clicked -> listener.onCardSelected(id));
    }

    @Override
    public void showSelected(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        ImageView walletCardTick = itemView.findViewById(R.id.wallet_card_tick);
        Intrinsics.checkNotNullExpressionValue(walletCardTick, "itemView.wallet_card_tick");
        ViewExtensionsKt.show(walletCardTick);
        // setOnClickListener also makes the view clickable again, undoing a setClickable(false)
        // from an earlier expired bind.
        itemView.setOnClickListener(clicked -> listener.onCardSelected(id));
    }

    @Override
    public void setDisabledStyle() {
        TextView walletCardName = itemView.findViewById(R.id.wallet_card_name);
        Context context = itemView.getContext();
        // Grey name and digits mark an expired card.
        walletCardName.setTextColor(ContextCompat.getColor(context, R.color.alligator_grey));
        TextView walletCardDigits = itemView.findViewById(R.id.wallet_card_digits);
        Context context1 = itemView.getContext();
        walletCardDigits.setTextColor(ContextCompat.getColor(context1, R.color.alligator_grey));
        TextView walletCardExpired = itemView.findViewById(R.id.wallet_card_expired);
        Intrinsics.checkNotNullExpressionValue(walletCardExpired, "wallet_card_expired");
        ViewExtensionsKt.show(walletCardExpired);
        // The presenter calls this after showSelected or showUnselected, so this empty listener
        // replaces theirs and taps on an expired card report nothing.
        itemView.setClickable(false);
        itemView.setOnClickListener(view -> {
        });
    }

    @Override
    public void setDefaultStyle() {
        TextView walletCardName = itemView.findViewById(R.id.wallet_card_name);
        Context context = itemView.getContext();
        // Darkest grey restores normal text on a row that may have shown an expired card before.
        walletCardName.setTextColor(ContextCompat.getColor(context, R.color.alligator_grey_darkest));
        TextView walletCardDigits = itemView.findViewById(R.id.wallet_card_digits);
        Context context1 = itemView.getContext();
        walletCardDigits.setTextColor(ContextCompat.getColor(context1, R.color.alligator_grey_darkest));
        TextView walletCardExpired = itemView.findViewById(R.id.wallet_card_expired);
        Intrinsics.checkNotNullExpressionValue(walletCardExpired, "wallet_card_expired");
        // Hides the expired label again; click handling stays as the selection call set it.
        ViewExtensionsKt.gone(walletCardExpired);
    }
}
