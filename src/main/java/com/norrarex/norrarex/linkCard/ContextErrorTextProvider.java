/*
 * Maps a ThreeDsError to Android string resources for the screen's title, body and action label.
 * Each method checks the auth, card-not-enrolled and session-verification codes in that order. A
 * null error gets the session-verification title and body, but the retry label. A non-null error
 * with any other code, or with no code, yields null from all three methods.
 */
package com.norrarex.norrarex.linkCard;

import android.content.Context;

import com.norrarex.norrarex.R;

import kotlin.jvm.internal.Intrinsics;

public final class ContextErrorTextProvider implements ErrorTextProvider {
    private final Context context;

    public ContextErrorTextProvider(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }

    @Override
    public String getTitle(ThreeDsError error) {
        // Trace: an auth error gives the auth title, not enrolled gives the not-enrolled title,
        // and session verification gives the invalid-session title. A null error also gives the
        // invalid-session title, and anything else gives null. Because the checks run in this
        // order, the first matching predicate wins.
        if (error == null || !ThreeDsErrorKt.isThreeDsAuthError(error)) {
            if (error == null || !ThreeDsErrorKt.isThreeDsCardNotEnrolledError(error)) {
                if (error == null || !ThreeDsErrorKt.isThreeDsSessionVerificationError(error)) {
                    if (error == null) {
                        return this.context.getString(R.string.card_linked_error_invalid_session_title);
                    }
                    return null;
                }
                return this.context.getString(R.string.card_linked_error_invalid_session_title);
            }
            return this.context.getString(R.string.card_linked_error_3ds_not_enrolled_title);
        }
        return this.context.getString(R.string.card_linked_error_3ds_auth_title);
    }

    @Override
    public String getBody(ThreeDsError error) {
        // Same branching as getTitle, using the body resources.
        if (error == null || !ThreeDsErrorKt.isThreeDsAuthError(error)) {
            if (error == null || !ThreeDsErrorKt.isThreeDsCardNotEnrolledError(error)) {
                if (error == null || !ThreeDsErrorKt.isThreeDsSessionVerificationError(error)) {
                    if (error == null) {
                        return this.context.getString(R.string.card_linked_error_invalid_session_body);
                    }
                    return null;
                }
                return this.context.getString(R.string.card_linked_error_invalid_session_body);
            }
            return this.context.getString(R.string.card_linked_error_3ds_not_enrolled_body);
        }
        return this.context.getString(R.string.card_linked_error_3ds_auth_body);
    }

    @Override
    public String getActionLabel(ThreeDsError error) {
        // The auth and null cases both get the retry label, which matches onActionClicked, where
        // both finish with retry. Not enrolled gets the different-card label and session
        // verification gets the back label, and both of those dismiss.
        if (error != null && ThreeDsErrorKt.isThreeDsAuthError(error)) {
            return this.context.getString(R.string.card_linked_error_button_label_retry);
        }
        if (error != null && ThreeDsErrorKt.isThreeDsCardNotEnrolledError(error)) {
            return this.context.getString(R.string.card_linked_error_button_label_different_card);
        }
        if (error != null && ThreeDsErrorKt.isThreeDsSessionVerificationError(error)) {
            return this.context.getString(R.string.card_linked_error_button_label_back);
        }
        if (error == null) {
            return this.context.getString(R.string.card_linked_error_button_label_retry);
        }
        return null;
    }
}
