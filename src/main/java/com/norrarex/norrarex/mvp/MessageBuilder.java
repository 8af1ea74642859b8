/*
 * Turns string resource ids into the texts presenters show, each getter reading one resource
 * through the Context given at construction. Every call reads the resource anew through getString,
 * so the text comes from the Context's resources at the time of the call.
 */
package com.norrarex.norrarex.mvp;

import android.content.Context;

import com.norrarex.norrarex.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The texts that presenters show without a screen of their own to read them from (errors,
 * defaults, titles), read from the string resources through the app's Context.
 */
public final class MessageBuilder {
    private final Context context;

    public MessageBuilder(Context context) {
        // Kotlin's null check throws at once on a null Context and names the parameter "context",
        // so a later getString never meets a missing one.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private String text(int res) {
        return this.context.getString(res);
    }

    public final String getGenericErrorMessage() {
        return text(R.string.message_generic_error);
    }

    /**
     * Three getters read the same generic error resource, so editing that string changes every one
     * of them.
     */
    public final String getDefaultErrorMessage() {
        return text(R.string.message_generic_error);
    }

    public final String defaultErrorMessage() {
        return text(R.string.message_generic_error);
    }

    public final String defaultNationality() {
        return text(R.string.message_default_nationality);
    }

    public final String defaultEmail() {
        return text(R.string.message_default_phone_number);
    }

    public final String invalidEmailMessage() {
        return text(R.string.message_invalid_email);
    }

    public final String getSetTitle() {
        return text(R.string.message_passcode_set_title);
    }

    public final String getChangeMessage() {
        return text(R.string.message_passcode_change);
    }

    public final String getLocationMessage() {
        return text(R.string.message_location_available);
    }

    public final String getEmptyPasswordMessage() {
        return text(R.string.message_empty_password);
    }
}
