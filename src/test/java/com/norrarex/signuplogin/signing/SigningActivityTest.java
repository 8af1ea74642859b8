package com.norrarex.signuplogin.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.appboy.Appboy;
import com.facebook.CallbackManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.taplytics.sdk.Taplytics;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity;
import com.norrarex.signuplogin.login.LoginActivity;
import com.norrarex.signuplogin.resetpassword.ResetPasswordActivity;
import com.norrarex.signuplogin.signup.SignUpActivity;
import com.norrarex.signuplogin.signup.SignUpActivityV2;
import com.norrarex.signuplogin.signup.SignUpChooseActivity;
import com.norrarex.signuplogin.signup.TermsActivityV2;
import com.norrarex.signuplogin.signup.SignUpCompleteActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The signed-out start (SigningActivity) and the screens its buttons open, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SigningActivityTest {

    /**
     * The start screen launched fresh for each test.
     */
    private SigningActivity signing;

    /**
     * Turns the second sign-up flag off after every test, so the test that enables it does not
     * leak into the others.
     */
    @After
    public void flagsOff() {
        Taplytics.setFeatureFlag("isSignUpV2Enabled", false);
    }

    @Before
    public void signedOutStart() throws Exception {
        TestBackend.startStandInAndLogin();
        // Clearing the stored preferences keeps an earlier test's session from skipping the
        // signed-out start.
        SecurePreferences.Companion.getInstance(RuntimeEnvironment.getApplication()).clear();
        // The cast fails unless the launch lands on SigningActivity.
        signing = (SigningActivity) AppStart.launch();
    }

    @Test
    public void loginRefusesAWrongPasswordAndTheRightOneOpensMainAndReachesEachTracker() throws Exception {
        signing.findViewById(R.id.entry_btn_login).performClick();
        LoginActivity login = AppStart.follow();
        ((EditText) login.findViewById(R.id.login_email)).setText(Store.SEED_EMAIL);
        ((EditText) login.findViewById(R.id.login_password)).setText("Walnut-43");
        login.findViewById(R.id.login_button).performClick();
        // Waits until the login screen shows a snackbar, which is how the refusal appears.
        AppStart.await("the refusal", () -> snackbar(login) != null);
        // The snackbar text is also the failure message.
        assertTrue(snackbar(login), snackbar(login).startsWith("An error occured"));

        ((EditText) login.findViewById(R.id.login_password)).setText(Store.SEED_PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        // Waits until a screen start is queued on the shadow application before following it.
        AppStart.await("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, AppStart.follow().getClass());
        // The login reached each analytics tracker: Braze (stand-in) and every Mixpanel project know the user.
        String id = String.valueOf(Store.SEED_USER_ID);
        // User ids are compared as strings, so the seeded numeric id is turned into text first.
        assertEquals(id, Appboy.getInstance(login).getCurrentUserId());
        // Checks every Mixpanel instance the app holds, not just one.
        for (MixpanelAPI mixpanel : MixpanelUtils.Companion.getMixpanelInstances()) assertEquals(id, mixpanel.getDistinctId());
    }

    @Test
    public void signUpRefusesATakenEmailThenCompletes() throws Exception {
        SignUpActivity signUp = filledSignUpForm();
        register(signUp, Store.SEED_EMAIL);
        // The refusal shows as a dialog fragment under this tag, not as a snackbar.
        AppStart.await("the already-signed-up dialog",
                () -> signUp.getSupportFragmentManager().findFragmentByTag("modal_signed_up_dialog") != null);

        // A new address on the same form completes the sign-up.
        register(signUp, "sam.lee@example.test");
        AppStart.await("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity complete = AppStart.follow();
        assertEquals(SignUpCompleteActivity.class, complete.getClass());
        assertTrue(complete.findViewById(R.id.sign_up_complete_btn).isShown());

        complete.findViewById(R.id.sign_up_complete_btn).performClick();
        // Repeated requests for the complete screen are skipped so the wait ends at the first
        // other screen.
        AppStart.await("home", () -> nextSkippingComplete() != null);
        assertEquals(HomeActivity.class, AppStart.follow().getClass());
        // Home hands on to the main screen (not started here: one main screen per test class).
        AppStart.await("the main screen", () -> nextSkippingComplete() != null);
        // Only the queued request's class name is checked, so a second main screen is never
        // started in this class.
        assertEquals(MainActivity.class.getName(), nextSkippingComplete().getComponent().getClassName());
    }

    /**
     * The next screen asked for, past the complete screen's repeats: sign-up hands on once per
     * content-flags answer (cached, then fresh), so the complete screen may be asked for again.
     */
    private static Intent nextSkippingComplete() {
        // Reads the head of the shadow application's queue of started screens without removing it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Example: a queue of [complete, complete, home] loses both complete entries and returns
        // home. If the queue runs dry, null comes back and the caller's await keeps polling.
        while (next != null && next.getComponent().getClassName().equals(SignUpCompleteActivity.class.getName())) {
            // Removes the repeat so the next peek sees the entry behind it.
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        }
        return next;
    }

    @Test
    public void signUpRefusesAnInvalidEmailAndABlankPasswordOnTheScreen() throws Exception {
        SignUpActivity signUp = filledSignUpForm();
        // The user count before either attempt, so the test can prove nothing was created.
        int users = users();
        ((EditText) signUp.findViewById(R.id.signup_email_text)).setText("sam.lee@");
        // Lets the work triggered by the text change run before the click reads the field.
        AppStart.idle();
        signUp.findViewById(R.id.btn_register).performClick();
        AppStart.idle();
        assertEquals(signUp.getString(R.string.invalid_email_text),
                String.valueOf(((TextInputLayout) signUp.findViewById(R.id.sign_up_email_wrapper)).getError()));

        ((EditText) signUp.findViewById(R.id.signup_email_text)).setText("sam.lee@example.test");
        ((EditText) signUp.findViewById(R.id.sign_up_password)).setText("   ");
        AppStart.idle();
        signUp.findViewById(R.id.btn_register).performClick();
        AppStart.idle();
        assertEquals(signUp.getString(R.string.invalid_password_text),
                String.valueOf(((TextInputLayout) signUp.findViewById(R.id.sign_up_password_wrapper)).getError()));
        assertEquals(users, users());
    }

    @Test
    public void secondSignUpFlowAcceptsTheTermsAndCompletes() throws Exception {
        // Set before the chooser is opened so that it leads to SignUpActivityV2; flagsOff turns it
        // off again.
        Taplytics.setFeatureFlag("isSignUpV2Enabled", true);
        SignUpActivityV2 signUp = openRegularSignUp();
        ((EditText) signUp.findViewById(R.id.sign_up_first_name)).setText("Kim");
        ((EditText) signUp.findViewById(R.id.sign_up_surname)).setText("Ray");
        ((EditText) signUp.findViewById(R.id.sign_up_password)).setText("Hazel-88");
        pickBirthDate(signUp);
        // Remembered so the wait below can tell a newly shown dialog apart from the date picker
        // just closed.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) signUp.findViewById(R.id.signup_email_text)).setText("kim.ray@example.test");
        AppStart.idle();
        signUp.findViewById(R.id.btn_register).performClick();
        // DatePickerDialog is itself an AlertDialog, so it is excluded explicitly. Only a new,
        // non-picker alert counts as the address check.
        AppStart.await("the address check", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the address hands on to the terms screen.
        AppStart.await("the terms screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TermsActivityV2 terms = AppStart.follow();
        // Waits until the terms content is laid out and the checkbox is visible before ticking it.
        AppStart.await("the terms", () -> terms.findViewById(R.id.terms_button_accept) != null
                && terms.findViewById(R.id.terms_yoyo_terms_checkbox).isShown());
        ((CompoundButton) terms.findViewById(R.id.terms_yoyo_terms_checkbox).findViewById(R.id.checkbox)).setChecked(true);
        // Accepting the terms finishes the second flow on the same complete screen as the first.
        terms.findViewById(R.id.terms_button_accept).performClick();
        AppStart.await("the complete screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity complete = AppStart.follow();
        assertEquals(SignUpCompleteActivity.class, complete.getClass());
        assertTrue(complete.findViewById(R.id.sign_up_complete_btn).isShown());
    }

    @Test
    public void theWalkthroughShowsEachPageTitleAtTheStart() {
        ViewPager pager = signing.findViewById(R.id.fragments_walkthrough_pager);
        // At least three walkthrough pages are required, whatever the exact count.
        int pages = pager.getAdapter().getCount();
        assertTrue(pages >= 3);
        for (int i = 0; i < pages; i++) {
            // Jumps without smooth scrolling; the idle that follows settles the new page's views.
            pager.setCurrentItem(i, false);
            AppStart.idle();
            // The resource name comes from the index: page 0 expects walkthrough_text_1, page 1
            // walkthrough_text_2, and so on.
            String expected = signing.getString(signing.getResources().getIdentifier("walkthrough_text_" + (i + 1), "string", signing.getPackageName()));
            List<String> titles = new ArrayList<>();
            // A ViewPager keeps neighbouring pages as children in no set order, so every child's
            // title is collected and the expected one is searched for.
            for (int c = 0; c < pager.getChildCount(); c++) {
                titles.add(((TextView) pager.getChildAt(c).findViewById(R.id.walkthrough_title)).getText().toString());
            }
            assertTrue(expected + " in " + titles, titles.contains(expected));
        }
        // The start screen's buttons stay visible throughout the walkthrough.
        assertTrue(signing.findViewById(R.id.entry_register_button).isShown());
        assertTrue(signing.findViewById(R.id.entry_btn_login).isShown());
    }

    @Test
    public void facebookSignUpOpensConfirmDetailsWhichSendsTheDetailsWithItsToken() throws Exception {
        SignUpActivity signUp = openRegularSignUp();
        // Stands in for the Facebook login result, carrying a token under the key the callback
        // reads.
        Intent result = new Intent().putExtra(CallbackManager.EXTRA_ACCESS_TOKEN, "fb-token-1");
        // onActivityResult is protected, so it is called through reflection with the Facebook
        // login request code and RESULT_OK.
        ReflectionHelpers.callInstanceMethod(Activity.class, signUp, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, CallbackManager.LOGIN_REQUEST_CODE),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, result));
        AppStart.await("confirm details", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ConfirmDetailsActivity confirm = AppStart.follow();
        ((EditText) confirm.findViewById(R.id.confirm_details_first_name)).setText("Jo");
        ((EditText) confirm.findViewById(R.id.confirm_details_surname)).setText("Park");
        ((EditText) confirm.findViewById(R.id.confirm_details_email_text)).setText("jo.park@example.test");
        // Text typed in another form than day/month/year still lets the picker open.
        ((EditText) confirm.findViewById(R.id.confirm_details_dob_text)).setText("5 May 1990");
        pickBirthDate(confirm, R.id.confirm_details_dob_text);
        Dialog before = ShadowDialog.getLatestDialog();
        AppStart.idle();
        // Submitting the confirmed details leads to the same address-check dialog as the regular
        // sign-up.
        confirm.findViewById(R.id.btn_confirm_details).performClick();
        AppStart.await("the address check", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for either a snackbar or a started screen, so a wrong turn ends in a failed
        // assertion instead of a timeout.
        AppStart.await("the answer", () -> snackbar(confirm) != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The stand-in has no Facebook sign-in, so it refuses the token the details were sent with.
        assertEquals("Facebook sign-up is not available", snackbar(confirm));
    }

    @Test
    public void forgottenPasswordSendsTheResetAndConfirms() throws Exception {
        // The forgotten-password link is reached through the login screen, as a user would.
        signing.findViewById(R.id.entry_btn_login).performClick();
        LoginActivity login = AppStart.follow();
        login.findViewById(R.id.login_forgot_password_button).performClick();
        ResetPasswordActivity reset = AppStart.follow();
        ((EditText) reset.findViewById(R.id.reset_password_email_text)).setText(Store.SEED_EMAIL);
        reset.findViewById(R.id.reset_password_btn).performClick();
        AppStart.await("the reset request", () -> sentMails().contains("password-reset:" + Store.SEED_EMAIL));
        // The confirmation is an AndroidX AlertDialog, so the check is on that class. It must also
        // be showing, not just created.
        AppStart.await("the reset confirmation", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's title view is looked up by the AndroidX alert title id.
        assertEquals(reset.getString(R.string.reset_password_alert_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    /** What the stand-in has mailed so far (it keeps its outbox to itself and fills it under the store's lock). */
    @SuppressWarnings("unchecked")
    private static List<String> sentMails() {
        Store store = BackendStandIn.store();
        try {
            // The outbox is a private field of Store, so it is read by reflection.
            Field outbox = Store.class.getDeclaredField("sentMails");
            outbox.setAccessible(true);
            synchronized (store) {
                return new ArrayList<>((List<String>) outbox.get(store));
            }
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }

    /** The register button, then the regular sign-up on the chooser the settings file switches on. */
    private <T extends Activity> T openRegularSignUp() throws Exception {
        // The register button opens the chooser; the regular option is selected before its
        // continue button is clicked.
        signing.findViewById(R.id.entry_register_button).performClick();
        SignUpChooseActivity choose = AppStart.follow();
        choose.findViewById(R.id.signup_choose_regular_layout).performClick();
        choose.findViewById(R.id.signup_choose_button).performClick();
        // The caller's declared type decides which sign-up screen the result is cast to.
        return AppStart.follow();
    }

    /** Opens sign-up from the start and fills every field but the email. */
    private SignUpActivity filledSignUpForm() throws Exception {
        SignUpActivity signUp = openRegularSignUp();
        ((EditText) signUp.findViewById(R.id.sign_up_first_name)).setText("Sam");
        ((EditText) signUp.findViewById(R.id.sign_up_surname)).setText("Lee");
        ((EditText) signUp.findViewById(R.id.sign_up_password)).setText("Chestnut-77");
        // The date goes through the picker, like a user's input, and is not typed.
        pickBirthDate(signUp);
        ((CompoundButton) signUp.findViewById(R.id.sign_up_terms_and_conditions_checkbox)).setChecked(true);
        return signUp;
    }

    /**
     * Uses the sign-up form's date field.
     */
    private static void pickBirthDate(Activity signUp) {
        pickBirthDate(signUp, R.id.sign_up_dob_text);
    }

    private static void pickBirthDate(Activity signUp, int field) {
        // A touch-down on the field opens the date picker; the event has time 0 and position 0,0.
        signUp.findViewById(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The picker just opened is the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 1990, 4, 5 is 5 May 1990.
        picker.updateDate(1990, 4, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** How many users the stand-in holds. */
    private static int users() {
        Store store = BackendStandIn.store();
        try {
            // The private users map is read by reflection, under the same lock as the outbox.
            Field users = Store.class.getDeclaredField("users");
            users.setAccessible(true);
            synchronized (store) {
                return ((java.util.Map<?, ?>) users.get(store)).size();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends the form with this email and confirms the address when asked (the stand-in's domains have no mail server). */
    private static void register(SignUpActivity signUp, String address) {
        // Remembered so the wait can tell the new address-check dialog apart from any earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) signUp.findViewById(R.id.signup_email_text)).setText(address);
        // Lets the typed address settle before the button reads it.
        AppStart.idle();
        signUp.findViewById(R.id.btn_register).performClick();
        AppStart.await("the address check",
                () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                        && !(ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The text of the snackbar a screen shows, or null. */
    static String snackbar(Activity screen) {
        // Looks in the whole window, because the snackbar is attached there and not to a
        // particular layout. With no snackbar the lookup gives null.
        TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
