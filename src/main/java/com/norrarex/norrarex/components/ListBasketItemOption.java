/*
 * Builds the view for one option line under a basket item: it inflates its layout, then reads a
 * title, a price and a detail mode from XML and shows them through its setters. During setup the
 * title and price are always restyled to Body_3 in the dark grey colour, and the detail attribute
 * decides whether the price stays visible. Child lookups go through findCachedViewById, which
 * memoises findViewById results per id.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ListBasketItemOption extends ConstraintLayout {

    /**
     * Id-to-view map for findCachedViewById, created on its first call.
     */
    private HashMap viewCache;

    public ListBasketItemOption(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // Must run before setupAttributes, whose setters look up the inflated children.
        ConstraintLayout.inflate(context, R.layout.comp_list_basket_item_option, this);
        setupAttributes(attributeSet);
    }

    /**
     * Text is set before styling, and both setters skip null, so a missing title or price keeps
     * the text from the inflated layout.
     */
    private final void setupAttributes(AttributeSet attributeSet) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ListBasketItemOption, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026           0, 0\n        )");
        String title = obtainStyledAttributes.getString(R.styleable.ListBasketItemOption_item_option_title);
        String price = obtainStyledAttributes.getString(R.styleable.ListBasketItemOption_item_option_price);
        int detail = obtainStyledAttributes.getInt(R.styleable.ListBasketItemOption_detail, 0);
        setItemOptionTitle(title);
        setItemOptionPrice(price);
        styleTitle();
        showAndStylePrice();
        // showAndStylePrice has already made the price visible, so detail 1 hides it, while 0 or
        // any other value leaves it shown.
        if (detail != 0) {
            if (detail == 1) {
                hidePrice();
            }
        } else {
            showPrice();
        }
        // Recycled only after all values are read into locals.
        obtainStyledAttributes.recycle();
    }

    /**
     * Once hidden, the price is shown again only if showAndStylePrice or showPrice runs.
     */
    private final void hidePrice() {
        TextView basket_item_option_price_text = (TextView) findCachedViewById(R.id.basket_item_option_price_text);
        Intrinsics.checkNotNullExpressionValue(basket_item_option_price_text, "basket_item_option_price_text");
        ViewExtensionsKt.gone(basket_item_option_price_text);
    }

    private final void showAndStylePrice() {
        TextView basket_item_option_price_text = (TextView) findCachedViewById(R.id.basket_item_option_price_text);
        ViewExtensionsKt.show(basket_item_option_price_text);
        TextViewUtilsKt.setTextStyle(basket_item_option_price_text, R.style.Body_3);
        TextViewUtilsKt.setColor(basket_item_option_price_text, R.color.alligator_grey_dark);
    }

    private final void styleTitle() {
        TextView basket_item_option_title_text = (TextView) findCachedViewById(R.id.basket_item_option_title_text);
        TextViewUtilsKt.setTextStyle(basket_item_option_title_text, R.style.Body_3);
        TextViewUtilsKt.setColor(basket_item_option_title_text, R.color.alligator_grey_dark);
    }

    private final void showPrice() {
        TextView basket_item_option_price_text = (TextView) findCachedViewById(R.id.basket_item_option_price_text);
        Intrinsics.checkNotNullExpressionValue(basket_item_option_price_text, "basket_item_option_price_text");
        ViewExtensionsKt.show(basket_item_option_price_text);
    }

    /**
     * Null keeps the current text; visibility and styling are not touched here.
     */
    public final void setItemOptionPrice(String price) {
        if (price != null) {
            TextView basket_item_option_price_text = (TextView) findCachedViewById(R.id.basket_item_option_price_text);
            Intrinsics.checkNotNullExpressionValue(basket_item_option_price_text, "basket_item_option_price_text");
            basket_item_option_price_text.setText(price);
        }
    }

    /**
     * Null keeps the inflated or previous title.
     */
    public final void setItemOptionTitle(String title) {
        if (title != null) {
            TextView basket_item_option_title_text = (TextView) findCachedViewById(R.id.basket_item_option_title_text);
            Intrinsics.checkNotNullExpressionValue(basket_item_option_title_text, "basket_item_option_title_text");
            basket_item_option_title_text.setText(title);
        }
    }

    /**
     * The first lookup of an id calls findViewById and stores the result; a stored null is treated
     * as a miss and looked up again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }
}
