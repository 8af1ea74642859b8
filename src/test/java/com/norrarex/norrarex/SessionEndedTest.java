package com.norrarex.norrarex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.YoyoSdk;
import com.norrarex.signuplogin.signing.SigningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the app's start, when the backend ends the session (401): the app signs out and opens
 * sign-in, which says the session has ended.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionEndedTest {

    @Test
    public void anEndedSessionSignsOutToSignIn() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        BackendStandIn.store().endSessions();
        AppStart.openTab(main, 2);
        AppStart.await("the sign-in screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && SigningActivity.class.getName().equals(next.getComponent().getClassName());
        });
        SigningActivity signing = AppStart.follow();
        AppStart.await("the session cleared", () -> !YoyoSdk.isLoggedIn());
        TextView message = signing.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(signing.getString(R.string.yoyo_application_unauthorised_title), message.getText().toString());
    }
}
