/*
 * Checks that ContextErrorTextProvider picks the title, body and action label from the app's
 * strings according to a ThreeDsError's code. Three codes from ApiErrorCode each get their own
 * texts. A null error gets the invalid-session body with the retry label, and a code it does not
 * recognise gets null.
 */
package com.norrarex.norrarex.linkCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.norrarex.lib.cache.ApiErrorCode;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Texts of the failed card-link screen, chosen by the 3DS error code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContextErrorTextProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContextErrorTextProvider provider = new ContextErrorTextProvider(context);

    @Test
    public void eachErrorGetsItsTitleBodyAndAction() {
        // Each ThreeDsError is built from the numeric code of an ApiErrorCode constant, the same
        // code the backend would send.
        ThreeDsError auth = new ThreeDsError(ApiErrorCode.THREE_DS_AUTH_ERROR.getCode());
        assertEquals(context.getString(R.string.card_linked_error_3ds_auth_title), provider.getTitle(auth));
        assertEquals(context.getString(R.string.card_linked_error_button_label_retry), provider.getActionLabel(auth));

        ThreeDsError notEnrolled = new ThreeDsError(ApiErrorCode.THREE_DS_CARD_NOT_ENROLLED.getCode());
        assertEquals(context.getString(R.string.card_linked_error_3ds_not_enrolled_body), provider.getBody(notEnrolled));
        assertEquals(context.getString(R.string.card_linked_error_button_label_different_card), provider.getActionLabel(notEnrolled));

        // A session verification error is labelled "back", while a null error on the next test
        // shares the session texts but is labelled "retry".
        ThreeDsError session = new ThreeDsError(ApiErrorCode.THREE_DS_SESSION_VERIFICATION_ERROR.getCode());
        assertEquals(context.getString(R.string.card_linked_error_invalid_session_title), provider.getTitle(session));
        assertEquals(context.getString(R.string.card_linked_error_button_label_back), provider.getActionLabel(session));
    }

    @Test
    public void noErrorFallsBackToSessionTextsWithRetry_unknownCodeGetsNothing() {
        assertEquals(context.getString(R.string.card_linked_error_invalid_session_body), provider.getBody(null));
        assertEquals(context.getString(R.string.card_linked_error_button_label_retry), provider.getActionLabel(null));

        // -12345 is none of the codes used above, and for it the provider gives null rather than
        // falling back to the defaults.
        ThreeDsError unknown = new ThreeDsError(-12345);
        assertNull(provider.getTitle(unknown));
        assertNull(provider.getActionLabel(unknown));
    }
}
