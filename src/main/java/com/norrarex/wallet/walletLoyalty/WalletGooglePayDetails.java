/*
 * Compound view showing the Google Pay action as a label plus an icon. The constructor inflates
 * its layout into itself, onFinishInflate starts it in the add state, and setSavedState later
 * switches between add and open. Both states write the same two child views, found through a
 * per-view lookup cache.
 */
package com.norrarex.wallet.walletLoyalty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.wallet.R;
import com.norrarex.norrarex.utils.TextViewUtilsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WalletGooglePayDetails extends ConstraintLayout {
    private HashMap viewCache;

    private final void showAddToPayState() {
        ((TextView) findCachedViewById(R.id.pay_detail_text)).setText(getContext().getString(R.string.wallet_loyalty_add_to_google_pay));
        ((ImageView) findCachedViewById(R.id.pay_action_button)).setImageResource(R.drawable.wallet_loyalty_add_to_google_pay_24dp);
    }

    private final void showOpenPayState() {
        ((TextView) findCachedViewById(R.id.pay_detail_text)).setText(getContext().getString(R.string.wallet_loyalty_open_google_pay));
        ((ImageView) findCachedViewById(R.id.pay_action_button)).setImageResource(R.drawable.wallet_loyalty_open_google_pay_24dp);
    }

    // Caches view lookups by id
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A hit returns the cached view; a miss, including an earlier null result, searches the
        // hierarchy and stores whatever it finds.
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    @Override // android.view.View
    protected void onFinishInflate() {
        // Runs only when this view is inflated from XML, after the constructor has added the
        // children, so the lookups succeed.
        super.onFinishInflate();
        showAddToPayState();
    }

    public void setActionClickListener(Function1<? super View, Unit> func) {
        Intrinsics.checkNotNullParameter(func, "func");
        // Wraps the function so that each click passes this view to it.
        setOnClickListener(new FunctionClickListener(func));
    }

    public void setSavedState(boolean saved) {
        TextView pay_detail_text = (TextView) findCachedViewById(R.id.pay_detail_text);
        Intrinsics.checkNotNullExpressionValue(pay_detail_text, "pay_detail_text");
        // The label is styled by underlineFullText in both states, before the state's text is set.
        TextViewUtilsKt.underlineFullText(pay_detail_text);
        if (saved) {
            showOpenPayState();
        } else {
            showAddToPayState();
        }
    }

    public WalletGooglePayDetails(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public WalletGooglePayDetails(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        View.inflate(context, R.layout.view_wallet_google_pay_details, this);
    }
}
