/*
 * Shows a basket summary button with a label, an item count and a formatted total, all read from
 * XML attributes on construction and changeable later through public setters. The quantity field
 * is shared state: setQuantity, setQuantityLabel and updateTotalLabel write it, and the click
 * listener reads it to decide whether to forward a tap. Among the setters, only updateTotalLabel
 * hides anything (the separate count view), and hideAmountPayable hides the total. Child views are
 * fetched by id through a lazily built per-instance map.
 */
package com.norrarex.norrarex.components.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.PriceFormatter;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ButtonBasket extends ConstraintLayout {
    private HashMap _$_findViewCache;
    /**
     * Last count stored by setQuantity, setQuantityLabel or updateTotalLabel. The constructor sets
     * it from the quantity attribute (default 0), and the click listener reads it on each tap.
     */
    private int quantity;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new ButtonBasket.Companion(null);
    }

    /**
     * Inflation must come before setupAttributes, because every setter looks up child views that
     * exist only once comp_button_basket is inflated into this view.
     */
    public ButtonBasket(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewGroup.inflate(context, R.layout.comp_button_basket, this);
        setupAttributes(attributeSet);
    }

    private final void setupAttributes(AttributeSet set) {
        Context context = getContext();
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(set, R.styleable.ButtonBasket, 0, 0);
        String label = obtainStyledAttributes.getString(R.styleable.ButtonBasket_label);
        // A missing attribute gives 0, which setQuantityLabel stores without showing the count
        // view.
        int initialQuantity = obtainStyledAttributes.getInt(R.styleable.ButtonBasket_quantity, 0);
        String currency = obtainStyledAttributes.getString(R.styleable.ButtonBasket_total_currency);
        // The float attribute is widened to double. A missing or zero price shows no total, since
        // setTotalPrice ignores values that are not above zero.
        double totalPrice = (double) obtainStyledAttributes.getFloat(R.styleable.ButtonBasket_total_price, 0.0F);
        boolean totalPositive = obtainStyledAttributes.getBoolean(R.styleable.ButtonBasket_total_positive, false);
        int optionQuantity = obtainStyledAttributes.getInt(R.styleable.ButtonBasket_option_quantity, 0);
        setLabel(label);
        setQuantityLabel(initialQuantity);
        setTotalPrice(Double.valueOf(totalPrice), currency, totalPositive);
        // Option 1 uses the label as a format for the count. For example, label "%d items" with
        // quantity 3 shows "3 items" and hides the separate count, while quantity 0 shows the
        // label unchanged. Options 0 and 2 keep the label and count applied above. Any other value
        // keeps only the first three calls.
        if (optionQuantity != 0) {
            if (optionQuantity == 1) {
                updateTotalLabel(initialQuantity, label, label);
                setTotalPrice(Double.valueOf(totalPrice), currency, totalPositive);
            } else if (optionQuantity == 2) {
                setLabel(label);
                setTotalPrice(Double.valueOf(totalPrice), currency, totalPositive);
            }
        } else {
            setQuantityLabel(initialQuantity);
            setLabel(label);
            setTotalPrice(Double.valueOf(totalPrice), currency, totalPositive);
        }
        // Recycled only after every attribute has been read; the TypedArray must not be touched
        // afterwards.
        obtainStyledAttributes.recycle();
    }

    /**
     * Static read of quantity used by the click lambda in setOnOrderTotalClickListener.
     */
    public static final /* synthetic */ int access$getQuantity$p(ButtonBasket buttonBasket) {
        return buttonBasket.quantity;
    }

    @Override
    public boolean isEnabled() {
        // Reports the inner container's flag, not this view's own, so it also reflects changes
        // made directly on the container.
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_order_total_container);
        return constraintLayout.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_order_total_container);
        // Both the container that owns the click listener and this view are switched, so the
        // container's flag and this view's own state agree.
        constraintLayout.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public final void setLabel(String label) {
        // A null label leaves the text view's current text and visibility as they were.
        if (label != null) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.order_total_label_textView);
            ViewExtensionsKt.show(textView);
            textView.setText(label);
        }
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final void setQuantityLabel(int count) {
        this.quantity = count;
        // A count of zero or less is still stored, but the count view keeps whatever text and
        // visibility it already had.
        if (count > 0) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.order_total_quantity_textView);
            ViewExtensionsKt.show(textView);
            textView.setText(String.valueOf(count));
        }
    }

    public final void setOnOrderTotalClickListener(Function0<Unit> listener) {
        // Clicks are only forwarded while the basket holds items
        ((ConstraintLayout) _$_findCachedViewById(R.id.button_order_total_container)).setOnClickListener(view -> {
            // Quantity is read at click time, not when the listener is attached, so later
            // setQuantity calls change whether taps go through.
            if (ButtonBasket.access$getQuantity$p(ButtonBasket.this) > 0) {
                listener.invoke();
            }
        });
    }

    public final void hideAmountPayable() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.order_total_amount_payable_textView);
        ViewExtensionsKt.gone(textView);
    }

    /**
     * Hides the separate count. A positive count is formatted into format using the default locale,
     * and a null format clears the label. Zero or less shows emptyText unchanged.
     */
    public final void updateTotalLabel(int count, String format, String emptyText) {
        this.quantity = count;
        TextView textView = (TextView) _$_findCachedViewById(R.id.order_total_quantity_textView);
        ViewExtensionsKt.gone(textView);
        if (count > 0) {
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.order_total_label_textView);
            ViewExtensionsKt.show(textView2);
            Object[] objArr = {Integer.valueOf(count)};
            if (format != null) {
                // Only count is supplied, so a format that needs two arguments makes String.format
                // throw MissingFormatArgumentException.
                textView2.setText(String.format(format, Arrays.copyOf(objArr, 1)));
            } else {
                textView2.setText(null);
            }
        } else {
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.order_total_label_textView);
            ViewExtensionsKt.show(textView3);
            textView3.setText(emptyText);
        }
    }

    public final void setTotalPrice(Double price, String currency, boolean shouldAddPlusSign) {
        // Null, zero or negative prices leave the total view as it was rather than hiding it;
        // hideAmountPayable is the way to hide it.
        if (price != null && price.doubleValue() > 0.0d) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.order_total_amount_payable_textView);
            ViewExtensionsKt.show(textView);
            textView.setText(PriceFormatter.formatAmount$default(currency, price, null, shouldAddPlusSign, 4, null));
        }
    }

    /**
     * The first lookup of an id goes to findViewById and is stored under the boxed id. A null
     * result is stored too, and because get then returns null, the next call looks it up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
