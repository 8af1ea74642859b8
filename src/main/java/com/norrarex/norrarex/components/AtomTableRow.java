/*
 * Builds the two labels in code and restyles them in place. Every style method sets both the text
 * style and the colour of one label, so switching looks fully replaces the previous one. For
 * example, going from the fourth look back to the default drops both the bold and the accent
 * colour. Both labels start in their default look.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewUtilsKt;

/**
 * One table row of two labels: the left one starts the row, the right one ends it. Each column
 * has a default and an alternate look; the right column also a third (emphasised) and a fourth
 * (accent) look, as ListTable2ColumnRow's option_left_style/option_right_style select.
 */
public final class AtomTableRow extends LinearLayout {

    private final AppCompatTextView labelLeft;

    private final AppCompatTextView labelRight;

    public AtomTableRow(Context context) {
        this(context, null);
    }

    /**
     * The left label takes the width the right one leaves (width 0, weight 1), so a long left text
     * wraps instead of pushing the right value out of the row.
     */
    public AtomTableRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        labelLeft = new AppCompatTextView(context);
        labelLeft.setGravity(Gravity.START);
        addView(labelLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        labelRight = new AppCompatTextView(context);
        labelRight.setGravity(Gravity.END);
        addView(labelRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setLeftDefaultStyle();
        setRightDefaultStyle();
    }

    public final void setLabelLeft(String label) {
        labelLeft.setText(label);
    }

    public final void setLabelRight(String label) {
        labelRight.setText(label);
    }

    /**
     * The views are exposed for changes the setters don't cover, but a later style call resets
     * their text style and colour.
     */
    public final AppCompatTextView getLabelLeft() {
        return labelLeft;
    }

    public final AppCompatTextView getLabelRight() {
        return labelRight;
    }

    public final void setLeftDefaultStyle() {
        TextViewUtilsKt.setTextStyle(labelLeft, R.style.Body_3);
        TextViewUtilsKt.setColor(labelLeft, R.color.alligator_primary);
    }

    public final void setLeftAltStyle() {
        TextViewUtilsKt.setTextStyle(labelLeft, R.style.Body_3);
        TextViewUtilsKt.setColor(labelLeft, R.color.alligator_grey);
    }

    public final void setRightDefaultStyle() {
        TextViewUtilsKt.setTextStyle(labelRight, R.style.Body_3);
        TextViewUtilsKt.setColor(labelRight, R.color.alligator_primary);
    }

    public final void setRightAltStyle() {
        TextViewUtilsKt.setTextStyle(labelRight, R.style.Body_3);
        TextViewUtilsKt.setColor(labelRight, R.color.alligator_grey);
    }

    /**
     * The third and fourth looks differ only in colour: both are bold, primary for the third and
     * accent for the fourth. The alternate looks keep regular weight, in grey.
     */
    public final void setRightThirdStyle() {
        TextViewUtilsKt.setTextStyle(labelRight, R.style.Body_3_Bold);
        TextViewUtilsKt.setColor(labelRight, R.color.alligator_primary);
    }

    public final void setRightFourthStyle() {
        TextViewUtilsKt.setTextStyle(labelRight, R.style.Body_3_Bold);
        TextViewUtilsKt.setColor(labelRight, R.color.alligator_accent_1);
    }
}
