/*
 * CVV field whose length limit and FocusAdvancer minimum follow an AMEX flag. isValid accepts
 * exactly 4 characters when the flag is set and exactly 3 otherwise. Once linked to a card number
 * field, CardTypeWatcher re-applies the limits after every edit of that field, reading this view's
 * own flag, which only setAmex changes.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.norrarex.lib.cardvalidation.CardType;

public class CardCVVEditText extends KeyEventEditText implements ValidityCheck {
    /**
     * Starts with the VISA CVV length as the minimum; setAmex and CardTypeWatcher change it.
     */
    public final KeyEventEditText.FocusAdvancer keyUpListener = new KeyEventEditText.FocusAdvancer(this, CardType.VISA.cvvLength());
    private Boolean amex = false;
    private EditText cardNumberEditText;

    public CardCVVEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnKeyUpListener(keyUpListener);
    }

    @Override public boolean isValid() {
        return (amex && length() == 4) || (!amex && length() == 3);
    }

    @Override public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new KeyEventEditText.DeleteKeyInputConnection(this, super.onCreateInputConnection(outAttrs), true);
    }

    public void setAmex(Boolean amex) {
        this.amex = amex;
        // Passing false leaves the filter and minimum unchanged; only CardTypeWatcher switches
        // them back to VISA values.
        if (amex) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(CardType.AMEX.cvvLength())});
            keyUpListener.setMinLength(CardType.AMEX.cvvLength());
        }
    }

    public void setCardNumberEditText(EditText cardNumberEditText) {
        // Adding the watcher only for a new non-null field keeps repeated calls from stacking
        // watchers; a field replaced later keeps its watcher.
        if (cardNumberEditText != null && this.cardNumberEditText != cardNumberEditText)
            cardNumberEditText.addTextChangedListener(new CardTypeWatcher(keyUpListener));
        this.cardNumberEditText = cardNumberEditText;
    }

    class CardTypeWatcher implements TextWatcher {
        private final KeyEventEditText.FocusAdvancer formatter;

        CardTypeWatcher(KeyEventEditText.FocusAdvancer formatter) {
            this.formatter = formatter;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override public void afterTextChanged(Editable editable) {
            // Example: with the flag set the field caps at the AMEX CVV length, otherwise at the
            // VISA one.
            if (amex) {
                setFilters(new InputFilter[]{new InputFilter.LengthFilter(CardType.AMEX.cvvLength())});
                formatter.setMinLength(CardType.AMEX.cvvLength());
            }
            else {
                setFilters(new InputFilter[]{new InputFilter.LengthFilter(CardType.VISA.cvvLength())});
                formatter.setMinLength(CardType.VISA.cvvLength());
            }
        }
    }
}
