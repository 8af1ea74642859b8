/*
 * Sign-up screen that collects name, email, password, date of birth and an optional promo code,
 * and also offers Facebook login. It implements SignUpFormView: nested listener classes pass user
 * actions to the injected SignUpPresenter, and the presenter calls back the view methods to show
 * errors, toggle widgets or navigate away. State is shared between steps: dateOfBirth is set by
 * the date picker and required for submission, and the loyalty card and PIN from the launch intent
 * go with every registration or Facebook login. Views come from a lazy id cache, and Facebook
 * results arrive only because onActivityResult forwards them to callbackManager.
 */
package com.norrarex.signuplogin.signup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.login.LoginActivity;
import com.norrarex.signuplogin.signup2.SignUpFormView;
import com.norrarex.signuplogin.signup2.SignUpPresenter;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.mvp.TextChangeBinder;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.ui.views.EmailAutoCompleteEditText;
import com.norrarex.norrarex.ui.views.FacebookButtons;
import com.norrarex.norrarex.ui.views.PasswordEditText;
import com.norrarex.norrarex.ui.views.YoyoEditText;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.DateOfBirthDialogKt;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.utils.context.WindowUtilsKt;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

/**
 * HasAndroidInjector lets Dagger inject objects hosted by this activity through the injected
 * dispatcher.
 */
public final class SignUpActivity extends BaseLifecycleActivity implements SignUpFormView, HasAndroidInjector {
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AnalyticsStrings analyticsStringValue;
    @Inject
    public SignUpPresenter presenter;
    /**
     * Created in onCreate and used both by the Facebook button registration and by
     * onActivityResult, so it must exist before any activity result arrives.
     */
    public CallbackManager callbackManager;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    @Inject
    public AppConfigService appConfigService;
    /**
     * Null until the date picker returns a day. submitRegistration refuses to register while it is
     * null, and ConfirmEmailClickListener throws through requireNonNull if it is still null.
     */
    private Date dateOfBirth;
    @Inject
    public Navigator appNavigation;
    /**
     * Created on first use by _$_findCachedViewById. Maps a view id to its view.
     */
    private HashMap _$_findViewCache;
    @Inject
    public SessionRepository securePreference;
    /**
     * Read from the launch intent in onCreate and null when the extra is absent. Both loyalty
     * values are passed unchanged to registerWithPromoCode, registerAccount and
     * loginWithCredentials.
     */
    private String loyaltyCard;
    private String loyaltyPin;

    /**
     * Submits from the keyboard when the password field's IME action is go, send or done.
     * Returning true consumes that action. Any other action returns false, so default handling,
     * such as moving to the next field, still runs.
     */
    public static final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
        private final SignUpActivity activity;

        public PasswordEditorActionListener(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                this.activity.submitRegistration();
                return true;
            }
            return false;
        }
    }

    /**
     * Applies the same keyboard submit rule to the promo code field, so either field can finish
     * the form.
     */
    public static final class PromoEditorActionListener implements TextView.OnEditorActionListener {
        private final SignUpActivity activity;

        public PromoEditorActionListener(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                this.activity.submitRegistration();
                return true;
            }
            return false;
        }
    }

    /**
     * Toolbar back arrow. It closes the screen without telling the presenter.
     */
    public static final class NavigationClickListener implements View.OnClickListener {
        private final SignUpActivity activity;

        public NavigationClickListener(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public final void onClick(View view) {
            this.activity.finish();
        }
    }

    /**
     * Installed by showGenericError. The help item opens an email to the given address with the
     * two help string resources. Any other item goes to onOptionsItemSelected. Returning true
     * marks every click as handled.
     */
    public static final class HelpMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
        private final String email;
        private final SignUpActivity activity;

        public HelpMenuItemClickListener(String email, SignUpActivity signUpActivity) {
            this.email = email;
            this.activity = signUpActivity;
        }

        @Override
        public final boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.sign_up_help_icon) {
                ContextExtensionsKt.sendEmail(this.activity, null, this.email, R.string.help_signing_up, R.string.send_email);
            } else {
                this.activity.onOptionsItemSelected(menuItem);
            }
            return true;
        }
    }

    /**
     * Positive button of the email confirmation dialog from showConfirmEmailDialog; registers with the current
     * form values.
     */
    public static final class ConfirmEmailClickListener implements DialogInterface.OnClickListener {
        private final SignUpActivity activity;

        ConfirmEmailClickListener(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            // Every argument is read from the fields at click time, not when the dialog opened.
            // The password is trimmed but the email is not. Unlike submitRegistration, this calls
            // registerAccount and skips the date field's isValid check.
            this.activity.getPresenter().registerAccount(new YoyoEmail(((EmailAutoCompleteEditText) this.activity._$_findCachedViewById(R.id.signup_email_text)).getText().toString()), kotlin.text.StringsKt.trim(((PasswordEditText) this.activity._$_findCachedViewById(R.id.sign_up_password)).getText()).toString(), Objects.requireNonNull(this.activity.dateOfBirth), ((YoyoEditText) this.activity._$_findCachedViewById(R.id.sign_up_promo)).getText().toString(), null, this.activity.loyaltyCard, this.activity.loyaltyPin, new YoyoName(String.valueOf(((AppCompatEditText) this.activity._$_findCachedViewById(R.id.sign_up_first_name)).getText()), String.valueOf(((AppCompatEditText) this.activity._$_findCachedViewById(R.id.sign_up_surname)).getText())));
        }
    }

    /**
     * Negative button of the confirmation dialog. It returns focus to the email wrapper so the
     * address can be corrected, and nothing is registered.
     */
    public static final class EditEmailClickListener implements DialogInterface.OnClickListener {
        private final SignUpActivity activity;

        EditEmailClickListener(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            ((TextInputLayout) this.activity._$_findCachedViewById(R.id.sign_up_email_wrapper)).requestFocus();
        }
    }

    /**
     * Registered on the Facebook LoginButton with callbackManager in onCreate.
     */
    public static final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
        private final SignUpActivity activity;

        FacebookLoginCallback(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public void onError(FacebookException facebookException) {
            SignUpActivity signUpActivity = this.activity;
            // String.valueOf turns a null SDK message into the text "null" rather than failing.
            signUpActivity.showErrorSnackbar(String.valueOf(facebookException.getMessage()));
        }

        /**
         * A null result becomes a YoyoException. The catch rethrows it unchecked through
         * sneakyThrow, so it propagates out of the callback. Otherwise the Facebook sign-up event
         * is logged first, then the access token and the loyalty extras go to
         * loginWithCredentials.
         */
        @Override
        public void onSuccess(LoginResult loginResult) {
            try {
                if (loginResult == null) {
                    throw new YoyoException(null, "Could not get facebook token", 0, 4, null);
                }
                this.activity.getAnalytics().logMessageEvent(this.activity.getAnalyticsStrings().getFacebookSignUpEvent());
                SignUpPresenter presenter = this.activity.getPresenter();
                AccessToken accessToken = loginResult.getAccessToken();
                String token = accessToken.getToken();
                presenter.loginWithCredentials(token, this.activity.loyaltyCard, this.activity.loyaltyPin);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Cancelling the Facebook dialog does nothing; the form stays as it was.
         */
        @Override
        public void onCancel() {
        }
    }

    /**
     * Reveals the promo code input. The image and the input wrapper are shown together only when
     * neither is visible (0 is View.VISIBLE). The promo link hides itself on every click, so it
     * normally fires only once.
     */
    public static final class PromoClickListener implements View.OnClickListener {
        private final SignUpActivity activity;

        public PromoClickListener(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public final void onClick(View view) {
            this.activity.getAnalytics().logMessageEvent(this.activity.getAnalyticsStrings().getPromoCodeEvent());
            SignUpActivity signUpActivity = this.activity;
            LinearLayout linearLayout = (TextInputLayout) signUpActivity._$_findCachedViewById(R.id.sign_up_promo_wrapper);
            if (linearLayout.getVisibility() != 0) {
                signUpActivity = this.activity;
                AppCompatImageView appCompatImageView = (AppCompatImageView) signUpActivity._$_findCachedViewById(R.id.sign_up_promo_code_image);
                if (appCompatImageView.getVisibility() != 0) {
                    view = (AppCompatImageView) this.activity._$_findCachedViewById(R.id.sign_up_promo_code_image);
                    ViewExtensionsKt.show(view);
                    LinearLayout linearLayout2 = (TextInputLayout) this.activity._$_findCachedViewById(R.id.sign_up_promo_wrapper);
                    ViewExtensionsKt.show(linearLayout2);
                }
            }
            TextView textView = (AppCompatTextView) this.activity._$_findCachedViewById(R.id.promo);
            ViewExtensionsKt.gone(textView);
        }
    }

    /**
     * Attached to the first name, surname, email and password fields. Each touch makes all five
     * text fields, promo included, focusable in both modes and clears every field error. Returning
     * false lets the touched view handle the event as usual.
     */
    public static final class FieldTouchListener implements View.OnTouchListener {
        private final SignUpActivity activity;

        FieldTouchListener(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            view = (AppCompatEditText) this.activity._$_findCachedViewById(R.id.sign_up_first_name);
            view.setFocusable(true);
            view = (AppCompatEditText) this.activity._$_findCachedViewById(R.id.sign_up_surname);
            view.setFocusable(true);
            view = (EmailAutoCompleteEditText) this.activity._$_findCachedViewById(R.id.signup_email_text);
            view.setFocusable(true);
            view = (PasswordEditText) this.activity._$_findCachedViewById(R.id.sign_up_password);
            view.setFocusable(true);
            view = (YoyoEditText) this.activity._$_findCachedViewById(R.id.sign_up_promo);
            view.setFocusable(true);
            view = (AppCompatEditText) this.activity._$_findCachedViewById(R.id.sign_up_first_name);
            view.setFocusableInTouchMode(true);
            view = (AppCompatEditText) this.activity._$_findCachedViewById(R.id.sign_up_surname);
            view.setFocusableInTouchMode(true);
            view = (EmailAutoCompleteEditText) this.activity._$_findCachedViewById(R.id.signup_email_text);
            view.setFocusableInTouchMode(true);
            view = (PasswordEditText) this.activity._$_findCachedViewById(R.id.sign_up_password);
            view.setFocusableInTouchMode(true);
            view = (YoyoEditText) this.activity._$_findCachedViewById(R.id.sign_up_promo);
            view.setFocusableInTouchMode(true);
            this.activity.clearFieldErrors();
            return false;
        }
    }

    /**
     * Opens the picker on ACTION_DOWN (0), with the date parsed from the field pre-selected, or
     * none. Returning false lets the view still handle the touch.
     */
    public static final class DobTouchListener implements View.OnTouchListener {
        private final SignUpActivity activity;

        DobTouchListener(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == 0) {
                this.activity.showDatePicker(this.activity.parseDateOfBirth());
            }
            return false;
        }
    }

    /**
     * Also opens the picker when the date field gains focus without a touch, for example through
     * keyboard navigation.
     */
    public static final class DobFocusChangeListener implements View.OnFocusChangeListener {
        private final SignUpActivity activity;

        DobFocusChangeListener(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                this.activity.showDatePicker(this.activity.parseDateOfBirth());
            }
        }
    }

    /**
     * Installed on the terms checkbox in onCreate. The activity keeps no agreement state of its
     * own; each change goes to the presenter.
     */
    public static final class TermsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private final SignUpActivity activity;

        public TermsCheckedChangeListener(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            this.activity.getPresenter().onTermsChanged(isChecked);
        }
    }

    /**
     * Register button. It logs the register event, then takes the same submission path as the
     * keyboard actions, which log nothing.
     */
    public static final class RegisterClickListener implements View.OnClickListener {
        private final SignUpActivity activity;

        RegisterClickListener(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public final void onClick(View view) {
            this.activity.getAnalytics().logMessageEvent(this.activity.getAnalyticsStrings().getRegisterEvent());
            this.activity.submitRegistration();
        }
    }

    /**
     * Installed by showConnectButton. It finishes this screen after opening LoginActivity, so back
     * does not return to the form.
     */
    public static final class ConnectYoyoClickListener implements View.OnClickListener {
        private final SignUpActivity activity;

        ConnectYoyoClickListener(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public final void onClick(View view) {
            this.activity.getAnalytics().logMessageEvent(this.activity.getAnalyticsStrings().getConnectYoyoEvent());
            Intent intent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

    /**
     * Clickable part of the terms text that covers the transparency phrase. openInBrowser returns
     * a Try; on failure, getOrElse calls TransparencyErrorHandler, which shows the error through
     * displayErrorMessage.
     */
    public static final class TransparencyLinkSpan extends ClickableSpan {
        private final SignUpActivity activity;

        public TransparencyLinkSpan(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public void onClick(View widget) {
            this.activity.getAnalytics().logMessageEvent(this.activity.getAnalyticsStrings().getLegalLinkEvent());
            String string = this.activity.getString(R.string.register_transparency_statement_link);
            arrow.core.TryKt.getOrElse(ContextExtensionsKt.openInBrowser(this.activity, string), new TransparencyErrorHandler(this.activity));
        }
    }

    /**
     * Same flow for the terms-of-use phrase; TermsErrorHandler reports a failed browser launch.
     */
    public static final class TermsLinkSpan extends ClickableSpan {
        private final SignUpActivity activity;

        TermsLinkSpan(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public void onClick(View widget) {
            this.activity.getAnalytics().logMessageEvent(this.activity.getAnalyticsStrings().getLegalLinkEvent());
            String string = this.activity.getString(R.string.register_terms_of_use_link);
            arrow.core.TryKt.getOrElse(ContextExtensionsKt.openInBrowser(this.activity, string), new TermsErrorHandler(this.activity));
        }
    }

    /**
     * Called by the date of birth dialog with the chosen day. The field text and dateOfBirth both
     * come from the same Calendar, so what is shown matches what is submitted.
     */
    private static final class DateOfBirthPickedListener implements Function1<Calendar, Unit> {
        private final SignUpActivity activity;

        DateOfBirthPickedListener(SignUpActivity signUpActivity) {
            this.activity = signUpActivity;
        }

        @Override
        public Unit invoke(Calendar calendar) {
            this.activity.setDobText(calendar.getTime());
            this.activity.dateOfBirth = calendar.getTime();
            return Unit.INSTANCE;
        }
    }

    /**
     * A null date clears the field. Dropping focus afterwards lets DobFocusChangeListener fire
     * again the next time the field is focused.
     */
    private final void setDobText(Date date) {
        YoyoEditText yoyoEditText = (YoyoEditText) _$_findCachedViewById(R.id.sign_up_dob_text);
        yoyoEditText.setText(date != null ? DateUtilsKt.toDayMonthYearString(date) : null);
        ((YoyoEditText) _$_findCachedViewById(R.id.sign_up_dob_text)).clearFocus();
    }

    /**
     * date pre-selects the dialog, or is null for no preset. Focus is cleared first so the field
     * does not keep focus while the dialog is open.
     */
    private final void showDatePicker(Date date) {
        ((YoyoEditText) _$_findCachedViewById(R.id.sign_up_dob_text)).clearFocus();
        DateOfBirthDialogKt.showDateOfBirthDialog(this, date, new DateOfBirthPickedListener(this), securePreference.getOptionalId());
    }

    /**
     * Gives null for a blank field or for unparseable text, so the picker then opens without a
     * preset date.
     */
    private final Date parseDateOfBirth() {
        try {
            YoyoEditText yoyoEditText = (YoyoEditText) _$_findCachedViewById(R.id.sign_up_dob_text);
            CharSequence text = yoyoEditText.getText();
            if (text == null || text.length() == 0) {
                return null;
            }
            // Expects day/month/year with slashes: "05/03/1990" gives 5 March 1990 in the default
            // time zone. Parsing is lenient, so "31/02/1990" rolls over to 3 March 1990. Other
            // text is treated like an empty field.
            return new SimpleDateFormat("dd/MM/yyyy").parse(((YoyoEditText) _$_findCachedViewById(R.id.sign_up_dob_text)).getText().toString());
        } catch (ParseException thrown) {
            return null;
        }
    }

    /**
     * Lets both the password field and the promo field submit from the keyboard.
     */
    private final void setupEditorActions() {
        ((PasswordEditText) _$_findCachedViewById(R.id.sign_up_password)).setOnEditorActionListener(new PasswordEditorActionListener(this));
        ((YoyoEditText) _$_findCachedViewById(R.id.sign_up_promo)).setOnEditorActionListener(new PromoEditorActionListener(this));
    }

    /**
     * Calls the presenter, so it must run after injection; onCreate calls it straight after
     * setContentView.
     */
    private final void setupToolbar() {
        ((Toolbar) _$_findCachedViewById(R.id.sign_up_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) _$_findCachedViewById(R.id.sign_up_toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));
        setupToolbarIcon();
        this.presenter.onSignUpClicked();
    }

    /**
     * Adds the help menu. Its clicks are handled only once showGenericError installs
     * HelpMenuItemClickListener.
     */
    private final void setupToolbarIcon() {
        int tintColor = ContextCompat.getColor(getBaseContext(), R.color.title_toolbar_color);
        VectorDrawableCompat helpIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_help, null);
        if (helpIcon != null) {
            helpIcon.setTint(tintColor);
        }
        ((Toolbar) _$_findCachedViewById(R.id.sign_up_toolbar)).inflateMenu(R.menu.menu_help_sign_up);
    }

    /**
     * Registration needs a valid date field and a stored dateOfBirth. If either is missing, only
     * the date error is shown and nothing is sent. Field values are read at call time: the
     * password is trimmed, while the email, promo and names are not. The fifth argument is always
     * null.
     */
    private final void submitRegistration() {
        if (((YoyoEditText) _$_findCachedViewById(R.id.sign_up_dob_text)).isValid() && this.dateOfBirth != null) {
            SignUpPresenter signUpPresenter = this.presenter;
            EmailAutoCompleteEditText emailAutoCompleteEditText = (EmailAutoCompleteEditText) _$_findCachedViewById(R.id.signup_email_text);
            YoyoEmail yoyoEmail = new YoyoEmail(emailAutoCompleteEditText.getText().toString());
            PasswordEditText passwordEditText = (PasswordEditText) _$_findCachedViewById(R.id.sign_up_password);
            Editable text = passwordEditText.getText();
            String password = kotlin.text.StringsKt.trim(text).toString();
            Date date = this.dateOfBirth;
            YoyoEditText yoyoEditText = (YoyoEditText) _$_findCachedViewById(R.id.sign_up_promo);
            signUpPresenter.registerWithPromoCode(yoyoEmail, password, date, yoyoEditText.getText().toString(), null, this.loyaltyCard, this.loyaltyPin, new YoyoName(String.valueOf(((AppCompatEditText) _$_findCachedViewById(R.id.sign_up_first_name)).getText()), String.valueOf(((AppCompatEditText) _$_findCachedViewById(R.id.sign_up_surname)).getText())));
        } else {
            showDobError();
        }
    }

    /**
     * A styling failure is logged through the presenter's analytics service with the activity
     * class name, so it does not stop onCreate.
     */
    private final void setupFacebookButton() {
        try {
            LoginButton loginButton = (LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook);
            Resources resources = getResources();
            FacebookButtons.resizeFacebookButton(loginButton, resources, true);
            loginButton = (LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook);
            TextViewUtilsKt.setDrawableLeft(loginButton, R.drawable.ic_connectwithfacebook_button);
        } catch (Exception exception) {
            AnalyticsTracker analyticsService = this.presenter.getAnalyticsService();
            String localClassName = getLocalClassName();
            analyticsService.logError(exception, localClassName);
        }
    }

    /**
     * This forwarding is the only route by which Facebook login results reach
     * FacebookLoginCallback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.callbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Order matters. Injection comes before super.onCreate and before setupToolbar, which already
     * uses the presenter. callbackManager is created before registerCallback uses it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_sign_up);
        setupToolbar();
        LoginButton loginButton = (LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook);
        loginButton.setTypeface(ResourcesCompat.getFont(this, R.font.font_button));
        // With edge-to-edge enabled, both the Facebook button and the connect button get the
        // taller edge-to-edge height. Their params are read, changed and set back so the layout
        // picks up the change.
        if (this.appConfigService.isEdgeToEdgeEnabled()) {
            loginButton = (LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook);
            ViewGroup.LayoutParams layoutParams = loginButton.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.button_height_edge2edge);
            loginButton = (LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook);
            loginButton.setLayoutParams(layoutParams);
            AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.sign_up_connect_yoyo_btn);
            ViewGroup.LayoutParams layoutParams2 = appCompatButton.getLayoutParams();
            layoutParams2.height = getResources().getDimensionPixelSize(R.dimen.button_height_edge2edge);
            appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.sign_up_connect_yoyo_btn);
            appCompatButton.setLayoutParams(layoutParams2);
        }
        ((PasswordEditText) _$_findCachedViewById(R.id.sign_up_password)).applyPasswordInput();
        ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.signup_email_text)).setUp();
        String string = getString(R.string.register_terms_and_conditions);
        String string2 = getString(R.string.register_terms_of_use);
        String string3 = getString(R.string.register_transparency_statement);
        // Leaves the terms text hidden; showTermsCheckbox makes it and the checkbox visible.
        setupTermsSpans(string, string2, string3);
        // Either extra may be missing, which leaves its field null.
        this.loyaltyCard = getIntent().getStringExtra("extra_loyalty_card");
        this.loyaltyPin = getIntent().getStringExtra("extra_loyalty_pin");
        AppCompatEditText appCompatEditText = (AppCompatEditText) _$_findCachedViewById(R.id.sign_up_first_name);
        Observable<String> firstNameChanges = TextChangeBinder.textChanges(appCompatEditText);
        AppCompatEditText appCompatEditText2 = (AppCompatEditText) _$_findCachedViewById(R.id.sign_up_surname);
        Observable<Boolean> subscribeOn = Observable.combineLatest(firstNameChanges, TextChangeBinder.textChanges(appCompatEditText2), ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.signup_email_text)).textChanges(), ((PasswordEditText) _$_findCachedViewById(R.id.sign_up_password)).observeText(), FieldsCombiner.INSTANCE).map(NonEmptyFieldsMapper.INSTANCE).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        // The stream is tied to the activity's lifecycle events before subscription.
        Observable<Boolean> boundChanges = RxUtils.bindToLifecycle(subscribeOn, getLifecycleEvents());
        // FunctionConsumer adapts AllFieldsFilledHandler for subscribe, so each flag reaches
        // presenter.onMarketingChanged.
        FunctionConsumer functionConsumer = new FunctionConsumer(new AllFieldsFilledHandler(this.presenter));
        boundChanges.subscribe(functionConsumer);
        ((AppCompatCheckBox) _$_findCachedViewById(R.id.sign_up_terms_and_conditions_checkbox)).setOnCheckedChangeListener(new TermsCheckedChangeListener(this));
        ((AppCompatButton) _$_findCachedViewById(R.id.btn_register)).setOnClickListener(new RegisterClickListener(this));
        // Must exist before registerCallback below and before any result reaches onActivityResult.
        CallbackManager newCallbackManager = CallbackManager.Factory.create();
        this.callbackManager = newCallbackManager;
        ((LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook)).setReadPermissions(Arrays.asList(new String[]{FacebookButtons.getPublicProfilePermission(), FacebookButtons.getEmailPermission()}));
        loginButton = (LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook);
        loginButton.registerCallback(this.callbackManager, new FacebookLoginCallback(this));
        ((AppCompatTextView) _$_findCachedViewById(R.id.promo)).setOnClickListener(new PromoClickListener(this));
        // One instance is shared by four fields. The promo and date fields do not get it, though
        // the listener also makes promo focusable again.
        FieldTouchListener fieldTouchListener = new FieldTouchListener(this);
        ((AppCompatEditText) _$_findCachedViewById(R.id.sign_up_first_name)).setOnTouchListener(fieldTouchListener);
        ((AppCompatEditText) _$_findCachedViewById(R.id.sign_up_surname)).setOnTouchListener(fieldTouchListener);
        ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.signup_email_text)).setOnTouchListener(fieldTouchListener);
        ((PasswordEditText) _$_findCachedViewById(R.id.sign_up_password)).setOnTouchListener(fieldTouchListener);
        setupFacebookButton();
        // showEmptyState calls this presenter hook again later.
        this.presenter.onDatePickerRequested();
        setupEditorActions();
        ((YoyoEditText) _$_findCachedViewById(R.id.sign_up_dob_text)).setOnTouchListener(new DobTouchListener(this));
        ((YoyoEditText) _$_findCachedViewById(R.id.sign_up_dob_text)).setOnFocusChangeListener(new DobFocusChangeListener(this));
        this.presenter.onTermsClicked();
    }

    /**
     * Dismisses any loading dialog left by showLoading before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        getWindowHelper().dismissDialog();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        this.presenter.onBackClicked();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.presenter.onStop();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.injector;
    }

    public final AnalyticsTracker getAnalytics() {
        return this.analytics;
    }

    public final AnalyticsStrings getAnalyticsStrings() {
        return this.analyticsStringValue;
    }

    public final SignUpPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Looks each id up once and keeps the view in the map. A missing view is stored as null, which
     * reads as absent, so it is searched for again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Turns off error display on all five wrappers. This removes messages set by showRetry,
     * navigateBack, showInvalidEmailError, showInvalidPassword and showDobError.
     */
    public void clearFieldErrors() {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_first_name_wrapper);
        textInputLayout.setErrorEnabled(false);
        textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_surname_wrapper);
        textInputLayout.setErrorEnabled(false);
        textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_password_wrapper);
        textInputLayout.setErrorEnabled(false);
        textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_email_wrapper);
        textInputLayout.setErrorEnabled(false);
        textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_dob_wrapper);
        textInputLayout.setErrorEnabled(false);
    }

    /**
     * dismissDialog hides this logo again.
     */
    @Override
    public void showPoweredByLogo() {
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.sign_up_powered_by_yoyo);
        ViewExtensionsKt.show(appCompatImageView);
    }

    @Override
    public void clearInputs() {
        // Finishing after the start means back does not return to the filled form.
        startActivity(new Intent(this, SignUpCompleteActivity.class));
        finish();
    }

    /**
     * Hides the logo revealed by showPoweredByLogo. The loading dialog is closed by hideLoading
     * instead.
     */
    @Override
    public void dismissDialog() {
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.sign_up_powered_by_yoyo);
        ViewExtensionsKt.gone(appCompatImageView);
    }

    @Override
    public void displayErrorMessage(Throwable th) {
        // Also the fallback used when a legal link cannot be opened.
        SignUpFormView.ErrorDefaults.showError(this, th);
    }

    @Override
    public void goToLogin() {
        Navigator navigator = this.appNavigation;
        navigator.navigateToLogin();
        // Finishing removes the sign-up screen from the back stack.
        finish();
    }

    @Override
    public void showDateOfBirthHintWithoutAge() {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_dob_wrapper);
        textInputLayout.setHint(getString(R.string.confirm_details_dob_no_age));
    }

    @Override
    public void showNoConnection() {
        WindowUtilsKt.showNoInternetNotification(this);
    }

    @Override
    public void hideLoading() {
        getWindowHelper().dismissDialog();
    }

    /**
     * The extra's key and value are the same string, so the receiving screen only needs to check
     * that it is present.
     */
    @Override
    public void openPhoneVerification() {
        Intent intent = new Intent(this, VerificationPhoneActivity.class);
        intent.putExtra("SIGN_UP_VERIFICATION", "SIGN_UP_VERIFICATION");
        startActivity(intent);
        finish();
    }

    /**
     * Shows the empty surname error on the surname wrapper. clearFieldErrors removes it on the
     * next field touch.
     */
    @Override
    public void navigateBack() {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_surname_wrapper);
        textInputLayout.setErrorEnabled(true);
        textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_surname_wrapper);
        textInputLayout.setError(getString(R.string.sign_up_empty_last_name));
    }

    /**
     * Hides the connect button that showConnectButton shows.
     */
    @Override
    public void navigateNext() {
        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.sign_up_connect_yoyo_btn);
        ViewExtensionsKt.gone(appCompatButton);
    }

    /**
     * Always hides the Facebook button, and hides the email label only when hideEmailLabel is true;
     * showEmptyState shows both again.
     */
    @Override
    public void hideFacebookButton(boolean hideEmailLabel) {
        LoginButton loginButton = (LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook);
        ViewExtensionsKt.gone(loginButton);
        if (hideEmailLabel) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.sign_up_email_textview);
            ViewExtensionsKt.gone(appCompatTextView);
        }
    }

    /**
     * Used by submitRegistration when the date is missing or invalid. Touching any of the four
     * other text fields clears it through clearFieldErrors.
     */
    public void showDobError() {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_dob_wrapper);
        textInputLayout.setErrorEnabled(true);
        textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_dob_wrapper);
        textInputLayout.setError(getString(R.string.sign_up_empty_date_of_birth));
    }

    /**
     * Reverses hideFacebookButton by showing both the button and the email label, then calls the
     * same presenter hook as onCreate.
     */
    @Override
    public void showEmptyState() {
        LoginButton loginButton = (LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook);
        ViewExtensionsKt.show(loginButton);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.sign_up_email_textview);
        ViewExtensionsKt.show(appCompatTextView);
        this.presenter.onDatePickerRequested();
    }

    @Override
    public void showErrorMessage(String message) {
        // Anchored to the Facebook button.
        Snackbar.make((LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Anchored to the main content layout, unlike showErrorMessage and showWarning.
     */
    @Override
    public void showErrorSnackbar(String message) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.sign_up_content);
        Snackbar.make(constraintLayout, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Installs the toolbar menu handler; email is passed to sendEmail when help is tapped.
     */
    @Override
    public void showGenericError(String email) {
        ((Toolbar) _$_findCachedViewById(R.id.sign_up_toolbar)).setOnMenuItemClickListener(new HelpMenuItemClickListener(email, this));
    }

    @Override
    public void setConnectButtonColor(int colorRes) {
        // colorRes is passed to setColor as given.
        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.sign_up_connect_yoyo_btn);
        TextViewUtilsKt.setColor(appCompatButton, colorRes);
    }

    @Override
    public void showInvalidEmailError() {
        // Error display is enabled before the message is set, and clearFieldErrors turns it off
        // again.
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_email_wrapper);
        textInputLayout.setErrorEnabled(true);
        textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_email_wrapper);
        textInputLayout.setError(getString(R.string.invalid_email_text));
    }

    /**
     * Passes the three strings to navigateToConfirmDetails and closes this screen.
     */
    @Override
    public void goToConfirmDetails(String token, String loyaltyCard, String loyaltyPin) {
        Navigator navigator = this.appNavigation;
        navigator.navigateToConfirmDetails(token, loyaltyCard, loyaltyPin);
        // Finishing removes the sign-up screen from the back stack.
        finish();
    }

    @Override
    public void showInvalidPassword() {
        // Same enable-then-set pattern on the password wrapper.
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_password_wrapper);
        textInputLayout.setErrorEnabled(true);
        textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_password_wrapper);
        textInputLayout.setError(getString(R.string.invalid_password_text));
    }

    @Override
    public void showLoading() {
        // Dismissed by hideLoading, or by onDestroy if the activity goes away first.
        getWindowHelper().showDialog();
    }

    /**
     * Formats the age into the date of birth hint; showDateOfBirthHintWithoutAge sets the hint without
     * an age.
     */
    @Override
    public void showMessageRes(int age) {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_dob_wrapper);
        textInputLayout.setHint(getString(R.string.confirm_details_dob, new Object[]{Integer.valueOf(age)}));
    }

    /**
     * Plain alert whose OK button only dismisses it. Back can also cancel it.
     */
    @Override
    public void showNetworkError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.c2m_facebook_title);
        builder.setMessage(R.string.c2m_facebook_description);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * The click listener is set on every call, replacing any earlier one.
     */
    @Override
    public void showConnectButton() {
        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.sign_up_connect_yoyo_btn);
        TextViewUtilsKt.setDrawableLeft(appCompatButton, R.drawable.yoyo_button_logo);
        appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.sign_up_connect_yoyo_btn);
        ViewExtensionsKt.show(appCompatButton);
        ((AppCompatButton) _$_findCachedViewById(R.id.sign_up_connect_yoyo_btn)).setOnClickListener(new ConnectYoyoClickListener(this));
    }

    @Override
    public void showAgreeToTermsAlert() {
        // Shown directly by builder.show(); OK only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.sign_up_agree_terms_title);
        builder.setMessage(R.string.sign_up_agree_terms);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setCancelable(true);
        builder.show();
    }

    @Override
    public void showTermsCheckbox() {
        // Reveals the checkbox and the terms text that setupTermsSpans hid during onCreate.
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) _$_findCachedViewById(R.id.sign_up_terms_and_conditions_checkbox);
        ViewExtensionsKt.show(appCompatCheckBox);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.sign_up_terms_text);
        ViewExtensionsKt.show(appCompatTextView);
    }

    /**
     * Shows the empty first name error on the first name wrapper. clearFieldErrors removes it on
     * the next field touch.
     */
    @Override
    public void showRetry() {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_first_name_wrapper);
        textInputLayout.setErrorEnabled(true);
        textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.sign_up_first_name_wrapper);
        textInputLayout.setError(getString(R.string.sign_up_empty_first_name));
    }

    @Override
    public void showSignedUpDialog(String email) {
        // The tag identifies the dialog fragment in the fragment manager.
        SignedUpDialogFragment.Companion.newInstance(email).show(getSupportFragmentManager(), "modal_signed_up_dialog");
    }

    /**
     * Asks the user to confirm the given email before registering. Continue sends the
     * registration; edit refocuses the email field.
     */
    @Override
    public void showConfirmEmailDialog(String email) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.sign_email_email_confirmation_dialog_title);
        // email is inserted into the message format string.
        builder.setMessage(getString(R.string.sign_email_email_confirmation_dialog_message, new Object[]{email}));
        builder.setPositiveButton(R.string.sign_email_email_confirmation_dialog_continue, new ConfirmEmailClickListener(this));
        builder.setNegativeButton(R.string.sign_email_email_confirmation_dialog_edit_email, new EditEmailClickListener(this));
        builder.setCancelable(true);
        builder.create().show();
    }

    @Override
    public void hideTermsCheckbox() {
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) _$_findCachedViewById(R.id.sign_up_terms_and_conditions_checkbox);
        ViewExtensionsKt.gone(appCompatCheckBox);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.sign_up_terms_text);
        ViewExtensionsKt.gone(appCompatTextView);
    }

    /**
     * Clearing and then requesting focus moves focus onto the password field before the snackbar
     * is anchored to it.
     */
    @Override
    public void showWarning(String message) {
        ((PasswordEditText) _$_findCachedViewById(R.id.sign_up_password)).clearFocus();
        ((PasswordEditText) _$_findCachedViewById(R.id.sign_up_password)).requestFocus();
        Snackbar.make((PasswordEditText) _$_findCachedViewById(R.id.sign_up_password), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Each phrase must occur in text: indexOf returns -1 when it does not, and setSpan rejects a
     * negative start. Only the first occurrence of each phrase is linked.
     */
    private final void setupTermsSpans(String text, String termsText, String transparencyText) {
        ClickableSpan termsSpan = new TermsLinkSpan(this);
        ClickableSpan transparencySpan = new TransparencyLinkSpan(this);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.sign_up_terms_text);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Each span ends at its start offset plus the phrase length, e.g. start 10 with a
        // 12-character phrase ends at 22 (exclusive).
        spannableStringBuilder.setSpan(termsSpan, kotlin.text.StringsKt.indexOf(text, termsText, 0, false), kotlin.text.StringsKt.indexOf(text, termsText, 0, false) + termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(transparencySpan, kotlin.text.StringsKt.indexOf(text, transparencyText, 0, false), kotlin.text.StringsKt.indexOf(text, transparencyText, 0, false) + transparencyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        appCompatTextView.setText(spannableStringBuilder);
        appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.sign_up_terms_text);
        // Without this movement method, taps on the ClickableSpans are not delivered.
        appCompatTextView.setMovementMethod(LinkMovementMethod.getInstance());
        appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.sign_up_terms_text);
        // Starts hidden; showTermsCheckbox reveals it and hideTermsCheckbox hides it again.
        ViewExtensionsKt.gone(appCompatTextView);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable passes through. The RuntimeException
        // return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
