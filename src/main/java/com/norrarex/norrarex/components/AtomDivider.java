package com.norrarex.norrarex.components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.norrarex.norrarex.R;

/**
 * The thin line under a list row: across the full width, inset by the row margin, or none. The
 * full line shows until a row picks another.
 */
public final class AtomDivider extends FrameLayout {

    private final View fullDivider;

    private final View marginDivider;

    public AtomDivider(Context context) {
        this(context, null);
    }

    public AtomDivider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AtomDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int height = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        int margin = getResources().getDimensionPixelSize(R.dimen.list_item_margin_horizontal_large);
        fullDivider = new View(context);
        fullDivider.setBackgroundColor(Color.LTGRAY);
        addView(fullDivider, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        marginDivider = new View(context);
        marginDivider.setBackgroundColor(Color.LTGRAY);
        LayoutParams inset = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        inset.leftMargin = margin;
        inset.rightMargin = margin;
        addView(marginDivider, inset);
        showFullDivider();
    }

    /**
     * The standard light line, as inflated.
     */
    public final void applyDefaultStyle() {
        fullDivider.setBackgroundColor(Color.LTGRAY);
        marginDivider.setBackgroundColor(Color.LTGRAY);
    }

    /**
     * The stronger line that section headers use to set a section apart.
     */
    public final void applyAlternateStyle() {
        fullDivider.setBackgroundColor(Color.GRAY);
        marginDivider.setBackgroundColor(Color.GRAY);
    }

    public final void hideAllDividers() {
        fullDivider.setVisibility(View.GONE);
        marginDivider.setVisibility(View.GONE);
    }

    public final void showFullDivider() {
        fullDivider.setVisibility(View.VISIBLE);
        marginDivider.setVisibility(View.GONE);
    }

    public final void showMarginDivider() {
        fullDivider.setVisibility(View.GONE);
        marginDivider.setVisibility(View.VISIBLE);
    }
}
