/*
 * Card number field that detects the card type on every edit, rewrites the text in that type's
 * format and keeps the cursor in step. The detected type sets the length filter, the FocusAdvancer
 * minimum and the AMEX flag that getCVVLength and getMaxLength report. Once the formatted text
 * reaches the type's maximum, lastDigits and tempDigits are captured for other code to read.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.norrarex.lib.cardvalidation.CardType;
import com.norrarex.lib.cardvalidation.CardValidator;
import com.norrarex.norrarex.utils.MixpanelUtils;

public class CardNumberEditText extends KeyEventEditText implements ValidityCheck {
    /**
     * Limits add 3 for VISA and 2 for AMEX to the type's maxLength, because the filter caps the
     * formatted text written by setText, not the bare digits.
     */
    public static final int visaMaxLength = CardType.VISA.maxLength() + 3;
    public static final int amexMaxLength = CardType.AMEX.maxLength() + 2;
    private Boolean amex = false;
    public String lastDigits;
    public String tempDigits = "";

    public CardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImeOptions(EditorInfo.IME_ACTION_NEXT);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(visaMaxLength)});
        FocusAdvancer focusAdvancer = new FocusAdvancer(this, visaMaxLength);
        setOnKeyUpListener(focusAdvancer);
        addTextChangedListener(new CardNumberTextWatcher(focusAdvancer));
    }

    @Override
    public boolean isValid() {
        return CardValidator.INSTANCE.isValidNumber(getText().toString());
    }

    public Integer getCVVLength() {
        return (amex) ? 4 : 3;
    }

    public Integer getMaxLength() {
        return (amex) ? amexMaxLength : visaMaxLength;
    }

    public String getTempDigits() {
        return tempDigits;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    public void setAmex(Boolean amex) {
        this.amex = amex;
    }

    private final class CardNumberTextWatcher implements TextWatcher {
        private boolean deletingSpace;
        private FocusAdvancer formatter;

        CardNumberTextWatcher(FocusAdvancer formatter) {
            this.formatter = formatter;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Flags an edit whose replaced range is exactly one space, as when backspacing over
            // it.
            deletingSpace = " ".equals(s.subSequence(start, start + count).toString());
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override public void afterTextChanged(Editable editable) {
            // Detached during the rewrite so setText does not re-enter this method; reattached at
            // the end.
            removeTextChangedListener(this);
            CardType cardType = CardType.detector.fromNumber(editable.toString());
            int selectionStart = getSelectionStart();
            String formatted;
            switch (cardType) {
                case AMEX:
                    formatter.setMinLength(amexMaxLength);
                    setFilters(new InputFilter[]{new InputFilter.LengthFilter(amexMaxLength)});
                    setAmex(true);
                    formatted = CardValidator.INSTANCE.formatAmexNumber(editable);
                    if (formatted.length() == amexMaxLength) {
                        // Keeps the last 5 characters for AMEX against 4 below, and the whole text
                        // in tempDigits.
                        String newLastDigits = formatted.substring(formatted.length() - 5, formatted.length());
                        lastDigits = newLastDigits;
                        tempDigits = formatted;
                    }
                    break;
                default:
                    formatter.setMinLength(visaMaxLength);
                    setFilters(new InputFilter[]{new InputFilter.LengthFilter(visaMaxLength)});
                    setAmex(false);
                    formatted = CardValidator.INSTANCE.formatNumber(editable);
                    if (formatted.length() == visaMaxLength) {
                        String newLastDigits = formatted.substring(formatted.length() - 4, formatted.length());
                        lastDigits = newLastDigits;
                        tempDigits = formatted;
                    }
                    break;
            }
            setText(formatted);
            try {
                // Shifts the cursor by the change in length. Example: edited text of 5 characters
                // with the cursor at 5 that formats to 6 characters puts the cursor at 6.
                setSelection(formatted.length() - editable.length() + selectionStart);
                if (deletingSpace) {
                    // After a deleted space the cursor steps one more to the left, and the flag is
                    // cleared for the next edit.
                    setSelection(getSelectionStart() - 1);
                    deletingSpace = false;
                }
            } catch (Exception e) {
               MixpanelUtils.Companion.trackException(e, CardNumberTextWatcher.class.getSimpleName());
                setSelection(selectionStart);
            }
            addTextChangedListener(this);
        }
    }
}
