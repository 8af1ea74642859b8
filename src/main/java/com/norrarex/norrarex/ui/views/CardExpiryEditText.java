package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.norrarex.lib.cardvalidation.CardValidator;

/**
 * The card expiry field ("MM/YY"): valid when CardValidator accepts the date; a delete on the empty
 * field moves back to the card number, as in the CVV field.
 */
public class CardExpiryEditText extends KeyEventEditText implements ValidityCheck {

    public CardExpiryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isValid() {
        return CardValidator.INSTANCE.isValidExpiry(String.valueOf(getText()));
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new KeyEventEditText.DeleteKeyInputConnection(this, super.onCreateInputConnection(outAttrs), true);
    }
}
