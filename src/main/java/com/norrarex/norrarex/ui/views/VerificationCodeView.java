/*
 * Builds a row of PassCodeEditText boxes, one per digit, as set by the numberOfDigits attribute,
 * and keeps them in passCodeItems in creation order. Each box gets its position and a callback
 * that tells whether it is the last one. getPassCode joins the boxes' text in list order, and
 * clearAll empties them and puts focus back on the first.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norrarex.norrarex.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VerificationCodeView extends LinearLayout {

    /**
     * List order matches child order and position. Replacing the list through setPassCodeItemList
     * does not add or remove child views.
     */
    private ArrayList<PassCodeEditText> passCodeItems;

    @NonNull
    public final ArrayList<PassCodeEditText> getPassCodeItemList() {
        return this.passCodeItems;
    }

    public final void setPassCodeItemList(@NonNull ArrayList<PassCodeEditText> passCodeItems) {
        this.passCodeItems = passCodeItems;
    }

    public final void clearAll() {
        Iterator<PassCodeEditText> iterator = this.passCodeItems.iterator();

        while (iterator.hasNext()) {
            PassCodeEditText item = iterator.next();
            item.setText("");
        }

        // Needs at least one box: with an empty list, get(0) throws IndexOutOfBoundsException.
        this.passCodeItems.get(0).requestFocus();
    }

    @NotNull
    public final String getPassCode() {
        Iterator<PassCodeEditText> iterator = this.passCodeItems.iterator();
        String passCode = "";

        while (iterator.hasNext()) {
            // Empty boxes add nothing, so two filled boxes out of four give a two-character
            // result.
            passCode = passCode + iterator.next().getText();
        }

        return passCode;

    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.passCodeItems = new ArrayList<>();

        TypedArray attributeSet = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VerificationCodeView, 0, 0);
        // Defaults to -1 when the attribute is missing, which creates no boxes; a value of 0 gives
        // lastIndex -1 and also creates none.
        int numberOfDigits = attributeSet.getInteger(R.styleable.VerificationCodeView_numberOfDigits, -1);
        if (numberOfDigits > -1) {
            int index = 0;
            int lastIndex = numberOfDigits - 1;

            // The loop is inclusive of lastIndex, so 4 creates positions 0 to 3, four boxes
            // in all.
            while (true) {
                if (index > lastIndex) {
                    return;
                }

                int position = index;
                // Each box receives this view's attrs along with its position.
                PassCodeEditText passcodeItem = new PassCodeEditText(context, attrs, position);

                final class LastItemCheck extends Lambda implements Function0 {
                    public final boolean isLastItem() {
                        // Only the box whose position equals numberOfDigits - 1, the last one created,
                        // reports true.
                        return position == numberOfDigits - 1;
                    }

                    @Override
                    public Object invoke() {
                        return isLastItem();
                    }

                    LastItemCheck() {
                        super(0);
                    }

                }

                passcodeItem.setLast(new LastItemCheck());
                // The margins below change this same params object.
                passcodeItem.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

                LayoutParams layoutParams = (LayoutParams) passcodeItem.getLayoutParams();
                // The margins are in pixels, 17 on the left and right.
                layoutParams.setMargins(17, 0, 17, 0);
                this.passCodeItems.add(passcodeItem);
                this.addView(passcodeItem);
                // Returns after the last box, so index never goes past lastIndex.
                if (index == lastIndex) {
                    return;
                }

                ++index;
            }
        }
    }
}
