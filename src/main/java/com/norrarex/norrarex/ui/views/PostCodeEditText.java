/*
 * Upper-case text field for postcodes; InputValidator decides whether the current text is valid.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.norrarex.norrarex.utils.InputValidator;

import org.jetbrains.annotations.NotNull;

public final class PostCodeEditText extends KeyEventEditText implements ValidityCheck {
    public PostCodeEditText(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        setAllCaps(true);
        // Capitals are enforced three ways: allCaps changes how text is shown, this input type
        // asks the keyboard for capitals, and the AllCaps filter converts the text that is typed.
        int flags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        setInputType(flags);
        InputFilter.AllCaps filter = new InputFilter.AllCaps();
        // setFilters replaces any filters set earlier, including ones from XML attributes.
        setFilters(new InputFilter[]{filter});

    }

    @Override
    public boolean isValid() {
        InputValidator validator = new InputValidator(String.valueOf(this.getText()));
        return validator.isValid();
    }
}
