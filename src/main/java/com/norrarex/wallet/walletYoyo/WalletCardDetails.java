/*
 * Card summary widget that inflates its layout into itself and shows card digits through a string
 * resource, a card-type icon and an edit control. Each setter writes straight into a child view
 * found through a lazily built id-to-view cache. The layout must therefore be inflated, as the
 * constructor does, before any setter runs. clearCardDetails resets both the digits and the icon
 * in one call.
 */
package com.norrarex.wallet.walletYoyo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.lib.cardvalidation.CardType;
import com.norrarex.wallet.R;
import com.norrarex.norrarex.utils.CardDrawableKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WalletCardDetails extends ConstraintLayout {
    /**
     * Created on the first lookup and never cleared while the widget lives.
     */
    private HashMap viewCache;

    public WalletCardDetails(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflating with this widget as the root attaches the layout's views directly under it,
        // which lets findViewById reach them.
        View.inflate(context, R.layout.view_wallet_card_details, this);
    }

    /**
     * The digits are the format argument of a string resource, so "4242" appears inside that
     * string's pattern, and an empty string leaves the pattern with nothing filled in.
     */
    private final void setCardDigits(String digits) {
        ((TextView) findViewByIdCached(R.id.wallet_card_number_text)).setText(getContext().getString(R.string.obfuscated_card_number_text, digits));
    }

    private final void setCardIcon(CardType cardType) {
        ((ImageView) findViewByIdCached(R.id.wallet_card_view)).setImageResource(getCardDrawableResId(cardType));
    }

    private final int getCardDrawableResId(CardType cardType) {
        return CardDrawableKt.getCardDrawable(cardType);
    }

    /**
     * Both overloads set the listener of the same edit view, and each call replaces the previous
     * listener.
     */
    public void setActionListener(View.OnClickListener action) {
        findViewByIdCached(R.id.wallet_card_edit_text).setOnClickListener(action);
    }

    public void setCardDetails(String cardLastFourDigits) {
        setCardDigits(cardLastFourDigits);
    }

    public void setCardType(CardType cardType) {
        setCardIcon(cardType);
    }

    /**
     * Resets the widget to the empty digits text and the drawable for CardType.UNKNOWN.
     */
    public void clearCardDetails() {
        setCardDigits("");
        setCardIcon(CardType.UNKNOWN);
    }

    /**
     * Wraps the function so that it receives the clicked view.
     */
    public void setActionListener(Function1<? super View, Unit> listener) {
        findViewByIdCached(R.id.wallet_card_edit_text).setOnClickListener(new LambdaClickListener(listener));
    }

    public WalletCardDetails(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    // Looks up child views by id once and keeps them for later calls.
    public View findViewByIdCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A null stored for an id that was not found counts as a miss, so that id is searched
        // again on every call.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
