/*
 * Hosts the sign-up form and acts as the view for SignUpBasePresenter: it reads the form, hands
 * sign-up requests to the presenter, and exposes callbacks the presenter uses to show errors,
 * dialogs, loading state and navigation. In onCreate, injection, the layout and the views are set
 * up before listeners are attached, and the four main text fields are combined into a stream that
 * tells the presenter whether all of them are filled. Email sign-up needs a date of birth chosen
 * through the picker dialog, which is kept in dateOfBirth. Facebook sign-up goes through the SDK's
 * LoginButton, whose results arrive through onActivityResult and callbackManager. The loyalty card
 * and pin from the starting intent are passed along to every sign-up call, and views are looked up
 * once and then cached by id.
 */
package com.norrarex.signuplogin.signup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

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
import com.norrarex.signuplogin.signup2.SignUpBasePresenter;
import com.norrarex.signuplogin.signup2.SignUpFormBaseView;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.mvp.TextChangeBinder;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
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

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Also implements HasAndroidInjector, so objects it hosts can be injected from the injector field.
 */
public final class SignUpActivityV2 extends BaseLifecycleActivity implements SignUpFormBaseView, HasAndroidInjector {

    /**
     * Filled by AndroidInjection.inject in onCreate; getPresenter and the other getters below
     * throw if read before that.
     */
    @Inject
    public SignUpBasePresenter presenter;
    @Inject
    public AnalyticsStrings analyticsStringValue;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    @Inject
    public Navigator appNavigation;
    @Inject
    public AppConfigService appSettings;
    /**
     * Supplies the optional id that is passed on to the date-of-birth dialog.
     */
    @Inject
    public SessionRepository securePreference;
    @Inject
    public AnalyticsTracker analytics;
    /**
     * Set only by the date picker callback. While it is null, submitSignUp shows the date-of-birth
     * error instead of signing up, and the confirm-email dialog's continue button throws.
     */
    private Date dateOfBirth;
    /**
     * Read from the starting intent's extras; each is null when its extra is absent, and both are
     * forwarded unchanged to signUp, signUpConfirmed and signUpWithFacebook.
     */
    private String loyaltyCard, loyaltyPin;
    /**
     * Created in onCreate and fed by onActivityResult, so Facebook login results reach the
     * callback registered on the button.
     */
    public CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to happen before super.onCreate and setupViews, because setupViews already
        // calls presenter.start().
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Every cached view lookup below depends on this layout being in place.
        setContentView(R.layout.activity_sign_up_v2);

        setupViews();

        ((LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook)).setTypeface(ResourcesCompat.getFont(this, R.font.font_button));
        ((PasswordEditText) _$_findCachedViewById(R.id.sign_up_password)).applyPasswordInput();
        ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.signup_email_text)).resetInputType();

        //Set Loyalty Card
        Intent intent = getIntent();
        loyaltyCard = intent.getStringExtra("extra_loyalty_card");
        loyaltyPin = intent.getStringExtra("extra_loyalty_pin");

        Observable combined = Observable.combineLatest(
                TextChangeBinder.textChanges((AppCompatEditText) _$_findCachedViewById(R.id.sign_up_first_name)),
                TextChangeBinder.textChanges((AppCompatEditText) _$_findCachedViewById(R.id.sign_up_surname)),
                ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.signup_email_text)).textChanges(),
                ((PasswordEditText) _$_findCachedViewById(R.id.sign_up_password)).observeText(),
                CredentialsCombiner.INSTANCE
        ).map(NonEmptyListPredicate.INSTANCE).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        Observable bound = RxUtils.bindToLifecycle(combined, getLifecycleEvents());
        FieldsFilledHandler fieldsFilledHandler = new FieldsFilledHandler(presenter);
        // Each Boolean reaches presenter.allFieldsFilled through the handler; the presenter is
        // captured here, so injection must already have run.
        bound.subscribe(new FunctionConsumer(fieldsFilledHandler));

        // The press is logged before any check, so it is recorded even when the date-of-birth
        // check then fails.
        _$_findCachedViewById(R.id.btn_register).setOnClickListener(v -> {
            getAnalytics().logMessageEvent(getAnalyticsStringValue().getAnalyticsButtonPressedCreateAccount());
            submitSignUp();
        });

        // Must exist before the callback is registered below and before any result is forwarded in
        // onActivityResult.
        callbackManager = CallbackManager.Factory.create();

        ((LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook)).setReadPermissions(CollectionsKt.listOf(FacebookButtons.getPublicProfilePermission(), FacebookButtons.getEmailPermission()));
        ((LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook)).registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // onSuccess cannot declare checked exceptions, so any throwable, including the
                // YoyoException raised for a null result, is rethrown unchecked through
                // sneakyThrow.
                try {
                    if (result == null) {
                        throw new YoyoException(null, "Could not get facebook token", 0, 4, null);
                    }
                    getAnalytics().logMessageEvent(getAnalyticsStringValue().getAnalyticsSignUpFacebook());
                    SignUpBasePresenter signUpPresenter = getPresenter();
                    // Only the access token's string is handed to the presenter, together with the
                    // loyalty extras.
                    String token = result.getAccessToken().getToken();
                    signUpPresenter.signUpWithFacebook(token, loyaltyCard, loyaltyPin);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                // String.valueOf turns a null message into the text "null" rather than passing
                // null to the snackbar.
                showSnackbarError(String.valueOf(exception.getMessage()));
            }
        });

        _$_findCachedViewById(R.id.promo).setOnClickListener(view -> {
            getAnalytics().logMessageEvent(getAnalyticsStringValue().getAnalyticsButtonPressedGotPromocode());
            // The promo image and the promo field are revealed only when both are hidden; the
            // promo link itself is hidden on every click.
            if ((((TextInputLayout) _$_findCachedViewById(R.id.sign_up_promo_wrapper)).getVisibility() != View.VISIBLE)
                    && (((AppCompatImageView) _$_findCachedViewById(R.id.sign_up_promo_code_image)).getVisibility() != View.VISIBLE)) {
                ViewExtensionsKt.show((AppCompatImageView) _$_findCachedViewById(R.id.sign_up_promo_code_image));
                ViewExtensionsKt.show((TextInputLayout) _$_findCachedViewById(R.id.sign_up_promo_wrapper));
            }
            ViewExtensionsKt.gone((AppCompatTextView) _$_findCachedViewById(R.id.promo));
        });

        // Shared by the four main text fields. A touch makes all five input fields focusable again
        // and clears the field errors, and returning false lets the touch go on to the field's
        // normal handling.
        View.OnTouchListener touchListener = (v, event) -> {
            _$_findCachedViewById(R.id.sign_up_first_name).setFocusable(true);
            _$_findCachedViewById(R.id.sign_up_surname).setFocusable(true);
            _$_findCachedViewById(R.id.signup_email_text).setFocusable(true);
            _$_findCachedViewById(R.id.sign_up_password).setFocusable(true);
            _$_findCachedViewById(R.id.sign_up_promo).setFocusable(true);

            _$_findCachedViewById(R.id.sign_up_first_name).setFocusableInTouchMode(true);
            _$_findCachedViewById(R.id.sign_up_surname).setFocusableInTouchMode(true);
            _$_findCachedViewById(R.id.signup_email_text).setFocusableInTouchMode(true);
            _$_findCachedViewById(R.id.sign_up_password).setFocusableInTouchMode(true);
            _$_findCachedViewById(R.id.sign_up_promo).setFocusableInTouchMode(true);

            clearFieldErrors();

            return false;
        };

        _$_findCachedViewById(R.id.sign_up_first_name).setOnTouchListener(touchListener);
        _$_findCachedViewById(R.id.sign_up_surname).setOnTouchListener(touchListener);
        _$_findCachedViewById(R.id.signup_email_text).setOnTouchListener(touchListener);
        _$_findCachedViewById(R.id.sign_up_password).setOnTouchListener(touchListener);

        // Failures while sizing the Facebook button are logged rather than thrown, so loadData,
        // setupEditorActions and initialiseForm still run.
        setupFacebookButton();
        presenter.loadData();
        setupEditorActions();

        presenter.initialiseForm();

        // On ACTION_DOWN the picker opens seeded with the date currently shown in the field;
        // returning false leaves the event to normal handling.
        _$_findCachedViewById(R.id.sign_up_dob_text).setOnTouchListener((v, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                showDatePicker(parseDobText());
            }
            return false;
        });

        // Focus gained in another way also opens the picker. Because showDatePicker clears focus
        // first, the next focus gain fires this listener again.
        _$_findCachedViewById(R.id.sign_up_dob_text).setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showDatePicker(parseDobText());
            }
        });
    }

    /**
     * A null date empties the field; otherwise the text comes from
     * DateUtilsKt.toDayMonthYearString. Focus is cleared so that the next tap or focus gain can
     * open the picker again.
     */
    private void updateDobText(Date date) {
        ((YoyoEditText) _$_findCachedViewById(R.id.sign_up_dob_text)).setText((date != null) ? DateUtilsKt.toDayMonthYearString(date) : null);
        _$_findCachedViewById(R.id.sign_up_dob_text).clearFocus();
    }

    /**
     * Inflates the help menu onto the toolbar; the click handling for its items is attached later,
     * in showGenericError.
     */
    private void setupToolbar() {
        int toolbarColour = ContextCompat.getColor(getBaseContext(), R.color.title_toolbar_color);
        VectorDrawableCompat icon = VectorDrawableCompat.create(getResources(), R.drawable.ic_help, null);
        if (icon != null) {
            icon.setTint(toolbarColour);
        }
        ((Toolbar) _$_findCachedViewById(R.id.sign_up_toolbar)).inflateMenu(R.menu.menu_help_sign_up);
    }

    private void showDatePicker(Date date) {
        _$_findCachedViewById(R.id.sign_up_dob_text).clearFocus();
        // The callback writes both the visible text and dateOfBirth from the picked Calendar,
        // keeping them in step. It is dateOfBirth, not the text, that sign-up sends.
        DateOfBirthDialogKt.showDateOfBirthDialog(this, date, new Function1<Calendar, Unit>() {
            @Override
            public Unit invoke(Calendar it) {
                updateDobText(it.getTime());
                dateOfBirth = it.getTime();
                return Unit.INSTANCE;
            }
        }, securePreference.getOptionalId());
    }

    /**
     * Returns null for an empty field. The text is read as dd/MM/yyyy, so "05/03/1990" gives 5
     * March 1990. Text that cannot be parsed is treated like an empty field.
     */
    private Date parseDobText() {
        try {
            Date dateTime = null;
            CharSequence dobText = ((YoyoEditText) _$_findCachedViewById(R.id.sign_up_dob_text)).getText();
            // A null or empty text skips parsing and returns null.
            if (dobText != null && dobText.length() != 0) {
                // SimpleDateFormat is lenient by default, so out-of-range parts roll over:
                // "31/02/1990" parses to 3 March 1990 instead of failing. The result is midnight
                // in the device's default time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                dateTime = dateFormat.parse(((YoyoEditText) _$_findCachedViewById(R.id.sign_up_dob_text)).getText().toString());
            }
            return dateTime;
        } catch (ParseException t) {
            return null;
        }
    }

    private void setupEditorActions() {
        ((PasswordEditText) _$_findCachedViewById(R.id.sign_up_password)).setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Go, Done and Send on the password field submit the form like the register button;
            // any other action returns false and keeps its default behaviour.
            if ((actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEND)) {
                submitSignUp();
                handled = true;
            }
            return handled;
        });

        ((YoyoEditText) _$_findCachedViewById(R.id.sign_up_promo)).setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // The promo field submits on the same three keyboard actions.
            if ((actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEND)) {
                submitSignUp();
                handled = true;
            }
            return handled;
        });
    }

    /**
     * Runs right after the layout is set, so presenter.start is called before the text stream and
     * the other listeners exist. The toolbar's back arrow just finishes the activity.
     */
    private void setupViews() {
        ((Toolbar) _$_findCachedViewById(R.id.sign_up_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) _$_findCachedViewById(R.id.sign_up_toolbar)).setNavigationOnClickListener(view -> finish());
        setupToolbar();
        presenter.start();
    }

    private void submitSignUp() {
        // Sign-up goes ahead only when the date-of-birth field reports itself valid and a date has
        // been picked; otherwise only the date-of-birth error is shown.
        if (((YoyoEditText) _$_findCachedViewById(R.id.sign_up_dob_text)).isValid() && (dateOfBirth != null)) {
            SignUpBasePresenter presenter = getPresenter();
            String emailText = ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.signup_email_text)).getText().toString();
            YoyoEmail email = new YoyoEmail(emailText);
            Editable text = ((PasswordEditText) _$_findCachedViewById(R.id.sign_up_password)).getText();
            // Only the password is trimmed; the email, promo code and names are sent as typed.
            String password = StringsKt.trim(text).toString();
            Date dob = dateOfBirth;
            // The null check here cannot fail, because the condition above already required
            // dateOfBirth to be set.
            Intrinsics.checkNotNull(dob);
            String promo = ((YoyoEditText) _$_findCachedViewById(R.id.sign_up_promo)).getText().toString();
            String firstName = String.valueOf(((AppCompatEditText) _$_findCachedViewById(R.id.sign_up_first_name)).getText());
            String lastName = String.valueOf(((AppCompatEditText) _$_findCachedViewById(R.id.sign_up_surname)).getText());
            YoyoName name = new YoyoName(firstName, lastName);
            // In every sign-up call from this screen the fifth argument is null.
            presenter.signUp(email, password, dob, promo, null, loyaltyCard, loyaltyPin, name);
        } else {
            showDobError();
        }
    }

    /**
     * Any exception while sizing the button or setting its icon is logged through the presenter's
     * analytics with this activity's class name, so onCreate is not aborted.
     */
    private void setupFacebookButton() {
        try {
            LoginButton tv = (LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook);
            Resources res = getResources();
            FacebookButtons.resizeFacebookButton(tv, res, true);
            TextViewUtilsKt.setDrawableLeft((LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook), R.drawable.ic_connectwithfacebook_button);
        } catch (Exception e) {
            AnalyticsTracker analytics = getPresenter().getAnalytics();
            String localClassName = getLocalClassName();
            analytics.logError(e, localClassName);
        }
    }

    @Override
    public void goToConfirmDetails(String token, String loyaltyCard, String loyaltyPin) {
        Navigator navigation = appNavigation;
        navigation.navigateToConfirmDetails(token, loyaltyCard, loyaltyPin);
        finish();
    }

    @Override
    public void showErrorMessage(String error) {
        // Anchored on the Facebook button view, whereas showSnackbarError uses the content layout.
        Snackbar.make(_$_findCachedViewById(R.id.sign_up_btn_facebook), error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showSignedUpDialog(String email) {
        // The tag names this dialog inside the fragment manager.
        SignedUpDialogFragment.Companion.newInstance(email).show(getSupportFragmentManager(), "modal_signed_up_dialog");
    }

    @Override
    public void showConfirmEmailDialog(final String emailAddress) {
        // Asks the user to confirm the typed address before the account is created.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.sign_email_email_confirmation_dialog_title);
        dialogBuilder.setMessage(this.getString(R.string.sign_email_email_confirmation_dialog_message, new Object[]{emailAddress}));
        // Continue reads every field again at click time, so edits made while the dialog was open
        // are sent, and it calls signUpConfirmed rather than signUp.
        dialogBuilder.setPositiveButton(R.string.sign_email_email_confirmation_dialog_continue, (DialogInterface.OnClickListener) (dialog, which) -> {
            SignUpBasePresenter signUpPresenter = getPresenter();
            String emailText = ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.signup_email_text)).getText().toString();
            YoyoEmail email = new YoyoEmail(emailText);
            Editable text = ((PasswordEditText) _$_findCachedViewById(R.id.sign_up_password)).getText();
            String password = StringsKt.trim(text).toString();
            Date dob = dateOfBirth;
            // Throws if no date of birth has been picked.
            Intrinsics.checkNotNull(dob);
            String promo = ((YoyoEditText) _$_findCachedViewById(R.id.sign_up_promo)).getText().toString();
            String firstName = String.valueOf(((AppCompatEditText) _$_findCachedViewById(R.id.sign_up_first_name)).getText());
            String lastName = String.valueOf(((AppCompatEditText) _$_findCachedViewById(R.id.sign_up_surname)).getText());
            YoyoName name = new YoyoName(firstName, lastName);
            signUpPresenter.signUpConfirmed(email, password, dob, promo, null, loyaltyCard, loyaltyPin, name);
        });
        // Edit email only moves focus back to the email field; nothing is sent.
        dialogBuilder.setNegativeButton(R.string.sign_email_email_confirmation_dialog_edit_email, (DialogInterface.OnClickListener) (dialog, which) -> _$_findCachedViewById(R.id.sign_up_email_wrapper).requestFocus());
        dialogBuilder.setCancelable(true);

        dialogBuilder.create().show();
    }

    /**
     * The Facebook button is hidden in both cases; the email text view is hidden only when
     * hideEmailLabel is true. showEmptyState shows both again.
     */
    @Override
    public void hideFacebookButton(boolean hideEmailLabel) {
        ViewExtensionsKt.gone((LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook));
        if (hideEmailLabel) {
            ViewExtensionsKt.gone((AppCompatTextView) _$_findCachedViewById(R.id.sign_up_email_textview));
        }
    }

    @Override
    public void showWarning(String errorMessage) {
        // Clearing before requesting focus makes the password field gain focus again even if it
        // already had it.
        _$_findCachedViewById(R.id.sign_up_password).clearFocus();
        _$_findCachedViewById(R.id.sign_up_password).requestFocus();
        Snackbar.make(_$_findCachedViewById(R.id.sign_up_password), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result to the Facebook SDK so the LoginButton callback registered in
        // onCreate can fire; callbackManager must already exist by then.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void navigateNext() {
        // Only hides the connect button, which showConnectButton shows.
        ViewExtensionsKt.gone((AppCompatButton) _$_findCachedViewById(R.id.sign_up_connect_yoyo_btn));
    }

    /**
     * Shows the empty-last-name message on the surname field; clearFieldErrors removes it again.
     */
    @Override
    public void navigateBack() {
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_surname_wrapper)).setErrorEnabled(true);
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_surname_wrapper)).setError(getString(R.string.sign_up_empty_last_name));
    }

    /**
     * The age is formatted into the date-of-birth hint; showDateOfBirthHintWithoutAge sets the
     * version without an age.
     */
    @Override
    public void showMessageRes(int age) {
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_dob_wrapper)).setHint(this.getString(R.string.confirm_details_dob, new Object[]{age}));
    }

    @Override
    public void showNoConnection() {
        WindowUtilsKt.showNoInternetNotification(this);
    }

    @Override
    public void showNetworkError() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.c2m_facebook_title);
        dialogBuilder.setMessage(R.string.c2m_facebook_description);
        // With a null listener, OK only dismisses the dialog.
        dialogBuilder.setPositiveButton(android.R.string.ok, (DialogInterface.OnClickListener) null);
        dialogBuilder.setCancelable(true);

        dialogBuilder.create().show();
    }

    /**
     * Called when the date-of-birth check in submitSignUp fails.
     */
    public void showDobError() {
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_dob_wrapper)).setErrorEnabled(true);
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_dob_wrapper)).setError(getString(R.string.sign_up_empty_date_of_birth));
    }

    @Override
    public void dismissDialog() {
        // Only hides the powered-by logo, which showPoweredByLogo shows again.
        ViewExtensionsKt.gone((AppCompatImageView) _$_findCachedViewById(R.id.sign_up_powered_by_yoyo));
    }

    /**
     * Shows the empty-first-name message on the first-name field.
     */
    @Override
    public void showRetry() {
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_first_name_wrapper)).setErrorEnabled(true);
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_first_name_wrapper)).setError(getString(R.string.sign_up_empty_first_name));
    }

    @Override
    public void hideLoading() {
        // Dismisses the loading dialog started by showLoading.
        getWindowHelper().dismissDialog();
    }

    @Override
    public void showEmptyState() {
        // Undoes hideFacebookButton and asks the presenter to load its data again.
        ViewExtensionsKt.show((LoginButton) _$_findCachedViewById(R.id.sign_up_btn_facebook));
        ViewExtensionsKt.show((AppCompatTextView) _$_findCachedViewById(R.id.sign_up_email_textview));
        presenter.loadData();
    }

    @Override
    public void showConnectButton() {
        TextViewUtilsKt.setDrawableLeft((AppCompatButton) _$_findCachedViewById(R.id.sign_up_connect_yoyo_btn), R.drawable.yoyo_button_logo);
        ViewExtensionsKt.show((AppCompatButton) _$_findCachedViewById(R.id.sign_up_connect_yoyo_btn));

        // setOnClickListener replaces any listener from an earlier call. The click opens
        // LoginActivity directly and finishes this screen.
        _$_findCachedViewById(R.id.sign_up_connect_yoyo_btn).setOnClickListener(v -> {
            getAnalytics().logMessageEvent(getAnalyticsStringValue().getAnalyticsButtonPressedConnectYoyo());
            final Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void goToLogin() {
        Navigator navigation = appNavigation;
        navigation.navigateToLogin();
        finish();
    }

    @Override
    public void openTermsScreen() {
        // Finishing means going back from the terms screen does not return here.
        TermsActivityV2.Companion.start(this, 0);
        finish();
    }

    @Override
    public void showPasswordError() {
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_password_wrapper)).setErrorEnabled(true);
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_password_wrapper)).setError(getString(R.string.invalid_empty_password_text));
    }

    /**
     * Only attaches the toolbar menu handler. The help item opens an email composer with the given
     * address, any other item goes to the default options handling, and every click is reported as
     * handled.
     */
    @Override
    public void showGenericError(String email) {
        ((Toolbar) _$_findCachedViewById(R.id.sign_up_toolbar)).setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.sign_up_help_icon) {
                ContextExtensionsKt.sendEmail(this, null, email, R.string.help_signing_up, R.string.send_email);
            } else {
                super.onOptionsItemSelected(menuItem);
            }
            return true;
        });
    }

    @Override
    public void showInvalidEmailError() {
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_email_wrapper)).setErrorEnabled(true);
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_email_wrapper)).setError(getString(R.string.invalid_email_text));
    }

    @Override
    public void showDateOfBirthHintWithoutAge() {
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_dob_wrapper)).setHint(getString(R.string.confirm_details_dob_no_age));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is told about resume and stop in step with the activity.
        presenter.onResumed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so no loading dialog outlives the activity.
        getWindowHelper().dismissDialog();
        super.onDestroy();
    }

    /**
     * Turns off the error state on the name, email, password and date-of-birth fields but leaves
     * the promo field alone; it runs on each touch of the four main fields.
     */
    public void clearFieldErrors() {
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_first_name_wrapper)).setErrorEnabled(false);
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_surname_wrapper)).setErrorEnabled(false);
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_password_wrapper)).setErrorEnabled(false);
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_email_wrapper)).setErrorEnabled(false);
        ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_dob_wrapper)).setErrorEnabled(false);
    }

    @Override
    public void setConnectButtonColor(int colorRes) {
        TextViewUtilsKt.setColor((AppCompatButton) _$_findCachedViewById(R.id.sign_up_connect_yoyo_btn), colorRes);
    }

    @Override
    public void showPoweredByLogo() {
        ViewExtensionsKt.show((AppCompatImageView) _$_findCachedViewById(R.id.sign_up_powered_by_yoyo));
    }

    @Override
    public void showSnackbarError(String errorMessage) {
        // Anchored on the content layout rather than on a single field.
        Snackbar.make((ConstraintLayout) _$_findCachedViewById(R.id.sign_up_content), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        getWindowHelper().showDialog();
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not run; the throw after it
     * is never reached because that call always throws.
     */
    public final SignUpBasePresenter getPresenter() {
        SignUpBasePresenter signUpBasePresenter = presenter;
        if (signUpBasePresenter != null) {
            return signUpBasePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Same pattern as getPresenter, for the analytics strings.
     */
    public final AnalyticsStrings getAnalyticsStringValue() {
        AnalyticsStrings analyticsStrings = analyticsStringValue;
        if (analyticsStrings != null) {
            return analyticsStrings;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsStringValue");
        throw null;
    }

    /**
     * Same pattern as getPresenter, for the analytics tracker.
     */
    public final AnalyticsTracker getAnalytics() {
        AnalyticsTracker analyticsTracker = analytics;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    /**
     * Created on first lookup; maps view ids to views.
     */
    private HashMap _$_findViewCache;

    /**
     * A hit returns the stored view, and a miss calls findViewById and stores the result. For
     * example, the first call for sign_up_promo searches the view tree and later calls return the
     * stored view. A null result is stored too, but get then returns null again, so that id is
     * searched on every call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the throwable escapes unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
