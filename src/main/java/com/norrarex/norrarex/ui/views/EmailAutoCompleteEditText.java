package com.norrarex.norrarex.ui.views;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.norrarex.norrarex.mvp.TextChangeBinder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.Observable;

/**
 * An email field that offers the addresses of the device's accounts as completions and is valid
 * when its trimmed text is an email address.
 */
public final class EmailAutoCompleteEditText extends AppCompatAutoCompleteTextView implements ValidityCheck {

    public EmailAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Offers the email addresses of the accounts visible to the app, once each.
     */
    public final void setUp() {
        Set<String> emails = new LinkedHashSet<>();
        for (Account account : AccountManager.get(getContext()).getAccounts()) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                emails.add(account.name);
            }
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, new ArrayList<>(emails)));
        setThreshold(1);
    }

    public final void resetInputType() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    public boolean isValid() {
        Editable text = getText();
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text.toString().trim()).matches();
    }

    public final Observable<String> textChanges() {
        return TextChangeBinder.textChanges(this);
    }
}
