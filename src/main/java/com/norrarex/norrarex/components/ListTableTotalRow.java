/*
 * A total row that inflates its layout, takes its label from an XML attribute and lets code set
 * the amount text and an optional item count. The count is formatted through a plurals resource so
 * its wording follows the quantity.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

public final class ListTableTotalRow extends ConstraintLayout {

    /**
     * Cache from boxed view id to the child found for it, created on the first lookup.
     */
    private HashMap viewCache;

    // Looks up a child view by id, caching the result for later calls.
    public View findCachedView(int id) {

        if (this.viewCache == null) {

            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {

            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }


    private final void setupAttributes(AttributeSet attrs) {

        TypedArray aTypedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TotalRow, 0, 0);
        String totalLabel = aTypedArray.getString(R.styleable.TotalRow_total_label);

        this.setLabel(totalLabel);
        aTypedArray.recycle();

    }

    /**
     * Null leaves the count view as it is. Otherwise the view is shown, and getQuantityString
     * picks the plural form for the value and substitutes the same number. So 3 selects the form
     * the locale uses for 3 and formats 3 into it.
     */
    public final void setItemsQuantity(Integer items) {

        if (items != null) {

            items.intValue();
            TextView total_row_total_items = (TextView) this.findCachedView(R.id.total_row_total_items);
            ViewExtensionsKt.show(total_row_total_items);

            TextView itemCountLabel = (TextView) this.findCachedView(R.id.total_row_total_items);

            Context context = this.getContext();
            Resources res = context.getResources();
            String itemText = res.getQuantityString(R.plurals.order_review_total_items, items.intValue(), items);

            itemCountLabel.setText(itemText);

        }

    }

    /**
     * A null label, as returned when the attribute is unset, keeps the layout's text.
     */
    private final void setLabel(String label) {

        if (label != null) {
            TextView total_row_total_label = (TextView) this.findCachedView(R.id.total_row_total_label);
            total_row_total_label.setText(label);
        }

    }

    public final void setAmount(String amount) {

        TextView total_row_total_amount = (TextView) this.findCachedView(R.id.total_row_total_amount);
        total_row_total_amount.setText(amount);

    }

    /**
     * Inflates before reading attributes so setLabel finds its text view.
     */
    public ListTableTotalRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.comp_list_table_total_row, this);
        this.setupAttributes(attrs);
    }
}
