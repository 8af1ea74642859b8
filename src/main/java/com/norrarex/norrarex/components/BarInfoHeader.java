/*
 * Builds its four texts in code, all hidden at first, and shows each one only while it holds
 * non-empty text. Title, subtitle and left label stack in a column that takes the width left over,
 * and the right label sits after it at the row's end. Each setter and getter goes straight to its
 * matching text view.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrarex.norrarex.R;

/**
 * The bar over the menu and basket: a title with a subtitle (where and when the order is made),
 * or a label at each end. A text left empty takes no room.
 */
public final class BarInfoHeader extends LinearLayout {

    private final TextView titleView;

    private final TextView subtitleView;

    private final TextView leftLabelView;

    private final TextView rightLabelView;

    public BarInfoHeader(Context context) {
        this(context, null);
    }

    public BarInfoHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarInfoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.list_item_margin_horizontal_large);
        // Vertical padding is half the horizontal margin with integer division, so a 33 px margin
        // gives 16 px top and bottom.
        setPadding(padding, padding / 2, padding, padding / 2);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        titleView = addText(column, Typeface.BOLD);
        subtitleView = addText(column, Typeface.NORMAL);
        leftLabelView = addText(column, Typeface.NORMAL);
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Added to the row itself after the column, so it is placed at the end and keeps its
        // natural width.
        rightLabelView = addText(this, Typeface.BOLD);
    }

    /**
     * A null typeface with a style gives the default font in that style. Starting GONE means a
     * text that is never set takes no room.
     */
    private static TextView addText(LinearLayout parent, int style) {
        TextView text = new TextView(parent.getContext());
        text.setTypeface(null, style);
        text.setVisibility(View.GONE);
        parent.addView(text);
        return text;
    }

    /**
     * Null or empty text hides the view, and the getters then return empty text rather than null.
     */
    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public final CharSequence getTitle() {
        return titleView.getText();
    }

    public final void setTitle(CharSequence title) {
        setText(titleView, title);
    }

    public final CharSequence getSubtitle() {
        return subtitleView.getText();
    }

    public final void setSubtitle(CharSequence subtitle) {
        setText(subtitleView, subtitle);
    }

    public final CharSequence getLeftLabel() {
        return leftLabelView.getText();
    }

    public final void setLeftLabel(CharSequence label) {
        setText(leftLabelView, label);
    }

    public final CharSequence getRightLabel() {
        return rightLabelView.getText();
    }

    public final void setRightLabel(CharSequence label) {
        setText(rightLabelView, label);
    }

    /**
     * Only makes the header itself visible; the texts inside keep their own visibility.
     */
    public final void show() {
        setVisibility(View.VISIBLE);
    }
}
