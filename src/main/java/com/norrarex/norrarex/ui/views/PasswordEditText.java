/*
 * Password field built on YoyoEditText that counts as valid only when its trimmed text reaches
 * minLength, which is 8 unless changed. observeText turns text changes into an RxJava Observable
 * by registering a PasswordEmitterListener through addTextChangeListener for each subscription.
 * getYoyoPassword wraps the trimmed text.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.norrarex.lib.app.model.YoyoPassword;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jetbrains.annotations.NotNull;

public final class PasswordEditText extends YoyoEditText {
    private int minLength = 8;

    public PasswordEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isValid() {
        final Editable text = this.getText();
        // Whitespace at either end does not count: " abc1234 " trims to 7 characters and fails the
        // default minimum of 8.
        return kotlin.text.StringsKt.trim(text).length() >= this.minLength;
    }

    public final void applyPasswordInput() {
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
        int flags = 129;
        this.setInputType(flags);
        final Editable text = this.getText();
        // Puts the cursor at the trimmed length, which is the end of the text only when there is
        // no whitespace around it.
        this.setSelection(kotlin.text.StringsKt.trim(text).length());
    }

    @NotNull
    public final Observable<String> observeText() {
        final Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public final void subscribe(@NotNull final ObservableEmitter<String> emitter) {
                final PasswordEmitterListener listener =
                        new PasswordEmitterListener(emitter);
                // Each subscriber gets its own watcher on this field.
                PasswordEditText.this.addTextChangeListener(listener);
            }
        });
        return observable;
    }

    public final int getMinLength() {
        return this.minLength;
    }

    @NotNull
    public final YoyoPassword getYoyoPassword() {
        final String string = kotlin.text.StringsKt.trim(this.getText()).toString();
        return new YoyoPassword(string);
    }

    public final void setMinLength(final int minLength) {
        this.minLength = minLength;
    }

    /**
     * Sets the same field as setMinLength.
     */
    public final void setMinimumLength(final int val) {
        this.minLength = val;
    }
}
