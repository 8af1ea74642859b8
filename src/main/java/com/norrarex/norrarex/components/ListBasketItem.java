/*
 * Builds a basket row view: the constructor inflates a layout into itself, then applies XML
 * attributes (quantity, title, price, an options-list mode and an edit state) through the same
 * public setters that callers use later. Every child lookup goes through findCachedViewById, which
 * memoises findViewById results in a map it creates on first use, so the layout must be inflated
 * before any setter runs. Click handling goes to Kotlin function values wrapped in small
 * OnClickListener adapters, one for the row wrapper and one for the quantity selector.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ListBasketItem extends LinearLayoutCompat {

    /**
     * Map from view id to the child view found for it; stays null until the first
     * findCachedViewById call creates it.
     */
    private HashMap viewCache;

    /**
     * Both arguments must be non-null, so this constructor needs an attribute set, as XML
     * inflation supplies.
     */
    public ListBasketItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // Inflation must come before setupAttributes, because every setter it calls finds child
        // views by id and would find nothing before the layout is attached.
        ViewGroup.inflate(context, R.layout.comp_list_basket_item, (ViewGroup) this);
        setupAttributes(attributeSet);
    }

    /**
     * Collapses the remove button; together with showRemoveText this is the whole effect of
     * setState and of the edit_state attribute.
     */
    private final void hideRemoveText() {
        Button basket_item_remove_text = (Button) findCachedViewById(R.id.basket_item_remove_text);
        Intrinsics.checkNotNullExpressionValue(basket_item_remove_text, "basket_item_remove_text");
        ViewExtensionsKt.gone(basket_item_remove_text);
    }

    /**
     * Restyles the remove button to Body_3 text in the error colour before showing it, so each
     * switch into edit state reapplies the styling.
     */
    private final void showRemoveText() {
        Button basket_item_remove_text = (Button) findCachedViewById(R.id.basket_item_remove_text);
        TextViewUtilsKt.setTextStyle(basket_item_remove_text, R.style.Body_3);
        TextViewUtilsKt.setColor(basket_item_remove_text, R.color.alligator_utility_error);
        Button basket_item_remove_text2 = (Button) findCachedViewById(R.id.basket_item_remove_text);
        Intrinsics.checkNotNullExpressionValue(basket_item_remove_text2, "basket_item_remove_text");
        ViewExtensionsKt.show(basket_item_remove_text2);
    }

    /**
     * Copies every attribute into locals first, then applies them; absent attributes fall back to
     * 0, null or false, which the setters below treat as leaving the inflated content as it is.
     */
    private final void setupAttributes(AttributeSet attributeSet) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ListBasketItem, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026           0, 0\n        )");
        // The default 0 means setQuantity leaves the quantity text untouched, since it writes only
        // positive values.
        int quantity = obtainStyledAttributes.getInt(R.styleable.ListBasketItem_item_quantity, 0);
        String title = obtainStyledAttributes.getString(R.styleable.ListBasketItem_item_title);
        String price = obtainStyledAttributes.getString(R.styleable.ListBasketItem_item_price);
        int example = obtainStyledAttributes.getInt(R.styleable.ListBasketItem_example, 0);
        boolean editState = obtainStyledAttributes.getBoolean(R.styleable.ListBasketItem_edit_state, false);
        setQuantity(quantity);
        setItemTitle(title);
        setItemPrice(price);
        // example 0 shows the options list, 1 hides it, and any other value keeps the visibility
        // from the inflated layout.
        if (example != 0) {
            if (example == 1) {
                RecyclerView basket_item_options_rv = (RecyclerView) findCachedViewById(R.id.basket_item_options_rv);
                Intrinsics.checkNotNullExpressionValue(basket_item_options_rv, "basket_item_options_rv");
                ViewExtensionsKt.gone(basket_item_options_rv);
            }
        } else {
            RecyclerView basket_item_options_rv2 = (RecyclerView) findCachedViewById(R.id.basket_item_options_rv);
            Intrinsics.checkNotNullExpressionValue(basket_item_options_rv2, "basket_item_options_rv");
            ViewExtensionsKt.show(basket_item_options_rv2);
        }
        if (editState) {
            showRemoveText();
        } else {
            hideRemoveText();
        }
        // Recycled only after every value has been copied out, because the TypedArray may not be
        // read after recycle.
        obtainStyledAttributes.recycle();
    }

    /**
     * No method here shows the divider again, so hiding it lasts for the life of this view.
     */
    public final void hideDivider() {
        AtomDivider basket_item_atom_divider = (AtomDivider) findCachedViewById(R.id.basket_item_atom_divider);
        Intrinsics.checkNotNullExpressionValue(basket_item_atom_divider, "basket_item_atom_divider");
        ViewExtensionsKt.gone(basket_item_atom_divider);
    }

    /**
     * Hands out the options list, checked non-null, for callers to configure; its visibility is
     * still set by the example attribute.
     */
    public final RecyclerView getBasketItemOptionsRV() {
        RecyclerView basket_item_options_rv = (RecyclerView) findCachedViewById(R.id.basket_item_options_rv);
        Intrinsics.checkNotNullExpressionValue(basket_item_options_rv, "basket_item_options_rv");
        return basket_item_options_rv;
    }

    /**
     * Returned as a TextView even though the view is a Button, which is enough to set its text or
     * listeners.
     */
    public final TextView getBasketItemRemoveText() {
        Button basket_item_remove_text = (Button) findCachedViewById(R.id.basket_item_remove_text);
        Intrinsics.checkNotNullExpressionValue(basket_item_remove_text, "basket_item_remove_text");
        return basket_item_remove_text;
    }

    public final void showDropDownIcon() {
        AppCompatImageView basket_item_drop_down_ic = (AppCompatImageView) findCachedViewById(R.id.basket_item_drop_down_ic);
        Intrinsics.checkNotNullExpressionValue(basket_item_drop_down_ic, "basket_item_drop_down_ic");
        ViewExtensionsKt.show(basket_item_drop_down_ic);
    }

    /**
     * Styling is applied on every call, even when price is null; only the text assignment is
     * skipped, so a null keeps the previous price.
     */
    public final void setItemPrice(String price) {
        TextView basket_item_price_text = (TextView) findCachedViewById(R.id.basket_item_price_text);
        TextViewUtilsKt.setTextStyle(basket_item_price_text, R.style.Body_2);
        TextViewUtilsKt.setColor(basket_item_price_text, R.color.alligator_grey_darkest);
        if (price != null) {
            TextView basket_item_price_text2 = (TextView) findCachedViewById(R.id.basket_item_price_text);
            Intrinsics.checkNotNullExpressionValue(basket_item_price_text2, "basket_item_price_text");
            basket_item_price_text2.setText(price);
        }
    }

    /**
     * As with the price, the style and colour are always reapplied, and a null title keeps the
     * current text.
     */
    public final void setItemTitle(String title) {
        TextView basket_item_title_text = (TextView) findCachedViewById(R.id.basket_item_title_text);
        TextViewUtilsKt.setTextStyle(basket_item_title_text, R.style.Body_2);
        TextViewUtilsKt.setColor(basket_item_title_text, R.color.alligator_grey_darkest);
        if (title != null) {
            TextView basket_item_title_text2 = (TextView) findCachedViewById(R.id.basket_item_title_text);
            Intrinsics.checkNotNullExpressionValue(basket_item_title_text2, "basket_item_title_text");
            basket_item_title_text2.setText(title);
        }
    }

    /**
     * Each call replaces the wrapper's listener with a new adapter around the given function.
     */
    public final void setOnItemClickListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ((LinearLayoutCompat) findCachedViewById(R.id.basket_item_wrapper)).setOnClickListener(new ItemClickListener(listener));
    }

    public final void setOnQuantitySelectorClickListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ((LinearLayoutCompat) findCachedViewById(R.id.basket_item_quantity_selector)).setOnClickListener(new QuantityClickListener(listener));
    }

    /**
     * Only positive quantities are written, through a format string resource that takes the
     * number; 0 or a negative value keeps the previous text and style. Example: 3 fills the
     * placeholder with 3.
     */
    public final void setQuantity(int quantity) {
        if (quantity > 0) {
            TextView basket_item_quantity_text = (TextView) findCachedViewById(R.id.basket_item_quantity_text);
            TextViewUtilsKt.setTextStyle(basket_item_quantity_text, R.style.Body_2);
            TextViewUtilsKt.setColor(basket_item_quantity_text, R.color.alligator_secondary);
            TextView basket_item_quantity_text2 = (TextView) findCachedViewById(R.id.basket_item_quantity_text);
            Intrinsics.checkNotNullExpressionValue(basket_item_quantity_text2, "basket_item_quantity_text");
            basket_item_quantity_text2.setText(getContext().getString(R.string.menu_x_placeholder_appended, Integer.valueOf(quantity)));
        }
    }

    /**
     * Runtime form of the edit_state attribute: true restyles and shows the remove button, false
     * hides it.
     */
    public final void setState(boolean editState) {
        if (editState) {
            showRemoveText();
        } else {
            hideRemoveText();
        }
    }

    /**
     * The first call for an id runs findViewById and stores the result under the boxed id; later
     * calls return the stored view.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A stored null counts as a miss, so ids that are not in the layout are searched again on
        // every call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }
}
