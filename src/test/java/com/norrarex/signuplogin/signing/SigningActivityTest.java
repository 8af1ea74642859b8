package com.norrarex.signuplogin.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.norrarex.AppStart;
import com.norrarex.backend.Store;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.main.MainActivity;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-out start (SigningActivity) and the screens its buttons open, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SigningActivityTest {

    private SigningActivity signing;

    @Before
    public void signedOutStart() throws Exception {
        TestBackend.startStandInAndLogin();
        SecurePreferences.Companion.getInstance(RuntimeEnvironment.getApplication()).clear();
        signing = (SigningActivity) AppStart.launch();
    }

    @Test
    public void loginRefusesAWrongPasswordAndTheRightOneOpensMain() throws Exception {
        signing.findViewById(R.id.entry_btn_login).performClick();
        LoginActivity login = AppStart.follow();
        ((EditText) login.findViewById(R.id.login_email)).setText(Store.SEED_EMAIL);
        ((EditText) login.findViewById(R.id.login_password)).setText("Walnut-43");
        login.findViewById(R.id.login_button).performClick();
        AppStart.await("the refusal", () -> snackbar(login) != null);
        assertTrue(snackbar(login), snackbar(login).startsWith("An error occured"));

        ((EditText) login.findViewById(R.id.login_password)).setText(Store.SEED_PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        AppStart.await("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, AppStart.follow().getClass());
    }

    /** The text of the snackbar a screen shows, or null. */
    static String snackbar(Activity screen) {
        TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
