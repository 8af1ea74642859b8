/*
 * Runs the sign-up step that collects first name, surname, email, date of birth and an optional
 * promo code, then hands them to the injected SignUpPresenter. onCreate reads a required token and
 * optional loyalty card and PIN from the launching intent and wires the field listeners;
 * validateAndSubmit checks the fields locally before submitDetails calls validateAndRegister. The
 * presenter answers through the SignUpView callbacks here, which show loading, errors, a
 * domain-confirmation dialog or the next screen. The date of birth lives in the dateOfBirth field,
 * which only the date picker callback sets and which both submit paths require to be non-null.
 */
package com.norrarex.signuplogin.confirmdetails;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.presentation.signup.SignUpPresenter;
import com.norrarex.signuplogin.presentation.signup.SignUpView;
import com.norrarex.signuplogin.signup.SignUpCompleteActivity;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.ui.views.EmailAutoCompleteEditText;
import com.norrarex.norrarex.ui.views.YoyoEditText;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.DateOfBirthDialogKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Must be injected in onCreate before any presenter, analytics or session field is read; each
 * accessor throws an uninitialized-property exception if its field is still null.
 */
public final class ConfirmDetailsActivity extends BaseLifecycleActivity implements SignUpView, HasAndroidInjector {
    @Inject
    public SignUpPresenter presenter;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    @Inject
    public AnalyticsTracker analyticsService;
    @Inject
    public AnalyticsStrings analyticsStrings;
    @Inject
    public SessionRepository securePreferenceManager;

    private HashMap _$_findViewCache;
    /**
     * Null until the user picks a date in the dialog; the text field alone never sets it, so a
     * typed or stale date does not count as chosen.
     */
    private Date dateOfBirth;
    /**
     * Filled from the intent extras in onCreate and passed through unchanged to register and
     * validateAndRegister; either may be null when the extra is absent.
     */
    private String loyaltyPin;
    private String loyaltyCard;
    /**
     * Taken from the "facebook_extra_token" extra; if that key is missing the activity finishes
     * and this stays null.
     */
    private String facebookToken;

    /**
     * Finishing is left to the next screen, so this screen stays on the back stack.
     */
    @Override
    public void showPhoneVerification() {
        Intent intent = new Intent(ConfirmDetailsActivity.this, VerificationPhoneActivity.class);
        this.startActivity(intent);
    }

    /**
     * Offered when the presenter rejects the email's domain: the user can either register anyway
     * with the same data or go back and edit the email.
     */
    @Override
    public void showDomainNotAllowed(String emailAddress) {
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmDetailsActivity.this);
        builder.setTitle(R.string.sign_email_email_confirmation_dialog_title);
        builder.setMessage(getString(R.string.sign_email_email_confirmation_dialog_message, emailAddress));
        builder.setPositiveButton(R.string.sign_email_email_confirmation_dialog_continue, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                SignUpPresenter presenter = ConfirmDetailsActivity.this.getPresenter();
                // This builds the same payload as submitDetails, but the user has accepted the
                // email, so it goes to register instead of validateAndRegister.
                String firstName = ((YoyoEditText) ConfirmDetailsActivity.this._$_findCachedViewById(R.id.confirm_details_first_name)).getText().toString();
                String lastName = ((YoyoEditText) ConfirmDetailsActivity.this._$_findCachedViewById(R.id.confirm_details_surname)).getText().toString();
                Date date = dateOfBirth;
                // Throws if no date was chosen; this relies on the dialog only appearing after a
                // submit that already required dateOfBirth.
                Intrinsics.checkNotNull(date);
                Editable emailText = ((EmailAutoCompleteEditText) ConfirmDetailsActivity.this._$_findCachedViewById(R.id.confirm_details_email_text)).getText();
                Intrinsics.checkNotNullExpressionValue(emailText, "confirm_details_email_text.text");
                String email = kotlin.text.StringsKt.trim(emailText).toString();
                Editable text = ((EditText) ConfirmDetailsActivity.this._$_findCachedViewById(R.id.confirm_details_promo)).getText();
                Intrinsics.checkNotNullExpressionValue(text, "confirm_details_promo.text");
                String promoCode = null;
                if (!StringsKt.isBlank(text)) {
                    Editable promoText = ((EditText) ConfirmDetailsActivity.this._$_findCachedViewById(R.id.confirm_details_promo)).getText();
                    Intrinsics.checkNotNullExpressionValue(promoText, "confirm_details_promo.text");
                    promoCode = kotlin.text.StringsKt.trim(promoText).toString();
                }
                presenter.register(firstName, lastName, date, email, promoCode, loyaltyCard, loyaltyPin, facebookToken);
            }
        });
        builder.setNegativeButton(R.string.sign_email_email_confirmation_dialog_edit_email, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                ((TextInputLayout) ConfirmDetailsActivity.this._$_findCachedViewById(R.id.sign_up_email_wrapper)).requestFocus();
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Delegates to the interface's default handling so this screen reports errors the same way as
     * the other SignUpView implementations.
     */
    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        SignUpView.DefaultImpls.showError(this, error);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> dispatchingAndroidInjector = this.injector;
        if (dispatchingAndroidInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("injector");
        }
        return dispatchingAndroidInjector;
    }

    @Override
    public void showNoConnection() {
        YoyoApplication.Companion.showOfflineAlert(this);
    }

    /**
     * Finishing after starting the next screen removes this one from the back stack, so pressing
     * back does not return to the filled form.
     */
    @Override
    public void showSignUpComplete() {
        Intent intent = new Intent(ConfirmDetailsActivity.this, SignUpCompleteActivity.class);
        this.startActivity(intent);
        finish();
    }

    @Override
    public void hideLoading() {
        getWindowHelper().dismissDialog();
    }

    /**
     * Replaces the toolbar's menu listener with one bound to the given support address;
     * setupHelpMenu inflates the menu but attaches no listener itself.
     */
    @Override
    public void showSupportText(final String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        ((Toolbar) _$_findCachedViewById(R.id.confirm_details_toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The help item opens an email chooser addressed to the support address with a
                // fixed subject; every other item goes to the normal options handling, and the
                // listener always reports the click as handled.
                if (it.getItemId() == R.id.sign_up_help_icon) {
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", email, null));
                    intent.putExtra("android.intent.extra.SUBJECT", ConfirmDetailsActivity.this.getString(R.string.help_signing_up));
                    ConfirmDetailsActivity.this.startActivity(Intent.createChooser(intent, ConfirmDetailsActivity.this.getString(R.string.send_email)));
                } else {
                    ConfirmDetailsActivity.this.onOptionsItemSelected(it);
                }
                return true;
            }
        });
    }

    /**
     * Injection runs before super.onCreate so the injected fields are ready for the base class and
     * for setupToolbar, which calls the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras;
        String pin = null;
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_details);
        setupToolbar();
        Intent intent = getIntent();
        // Without the token extra the activity finishes; finish only schedules the close, so the
        // rest of this method still runs once.
        if (intent == null || (extras = intent.getExtras()) == null || !extras.containsKey("facebook_extra_token")) {
            finish();
        } else {
            Intent tokenIntent = getIntent();
            Bundle tokenExtras = tokenIntent != null ? tokenIntent.getExtras() : null;
            this.facebookToken = tokenExtras != null ? tokenExtras.getString("facebook_extra_token") : null;
        }
        Intent cardIntent = getIntent();
        Intrinsics.checkNotNullExpressionValue(cardIntent, "intent");
        Bundle cardExtras = cardIntent.getExtras();
        this.loyaltyCard = cardExtras != null ? cardExtras.getString("extra_loyalty_card") : null;
        Intent pinIntent = getIntent();
        Intrinsics.checkNotNullExpressionValue(pinIntent, "intent");
        Bundle pinExtras = pinIntent.getExtras();
        if (pinExtras != null) {
            pin = pinExtras.getString("extra_loyalty_pin");
        }
        this.loyaltyPin = pin;
        ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent motionEvent) {
                Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
                // Action 0 is ACTION_DOWN, so the picker opens once per touch rather than on every
                // move or release; returning false leaves the event to the field's own handling.
                if (motionEvent.getAction() == 0) {
                    clearAllErrors();
                    openDatePicker(parseDobField());
                }
                return false;
            }
        });
        ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                // Covers focus reaching the field without a touch, such as from the keyboard;
                // openDatePicker clears focus first, so focus can arrive again later and reopen
                // the picker.
                if (hasFocus) {
                    openDatePicker(parseDobField());
                }
            }
        });
        ((AppCompatButton) _$_findCachedViewById(R.id.btn_confirm_details)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                validateAndSubmit();
            }
        });
        ((AppCompatTextView) _$_findCachedViewById(R.id.confirm_details_promo_show)).setOnClickListener(new View.OnClickListener() {
            // Reveals the promo image and input and hides the link that revealed them; nothing
            // here hides them again.
            @Override
            public final void onClick(View v) {
                ImageView confirm_details_promo_code_image = (ImageView) ConfirmDetailsActivity.this._$_findCachedViewById(R.id.confirm_details_promo_code_image);
                Intrinsics.checkNotNullExpressionValue(confirm_details_promo_code_image, "confirm_details_promo_code_image");
                ViewExtensionsKt.show(confirm_details_promo_code_image);
                TextInputLayout confirm_details_promo_wrapper = (TextInputLayout) ConfirmDetailsActivity.this._$_findCachedViewById(R.id.confirm_details_promo_wrapper);
                Intrinsics.checkNotNullExpressionValue(confirm_details_promo_wrapper, "confirm_details_promo_wrapper");
                ViewExtensionsKt.show(confirm_details_promo_wrapper);
                AppCompatTextView confirm_details_promo_show = (AppCompatTextView) ConfirmDetailsActivity.this._$_findCachedViewById(R.id.confirm_details_promo_show);
                Intrinsics.checkNotNullExpressionValue(confirm_details_promo_show, "confirm_details_promo_show");
                ViewExtensionsKt.gone(confirm_details_promo_show);
            }
        });
        // Shared by the name and email fields so any touch on them removes every error shown by a
        // failed submit; returning false lets the touch still place the cursor.
        View.OnTouchListener textFieldTouchListener = new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent motionEvent) {
                clearAllErrors();
                return false;
            }
        };
        ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_surname)).setOnTouchListener(textFieldTouchListener);
        ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_first_name)).setOnTouchListener(textFieldTouchListener);
        ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.confirm_details_email_text)).setOnTouchListener(textFieldTouchListener);
    }

    /**
     * Logs the screen view on every resume, not only on first creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker analyticsTracker = this.analyticsService;
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        }
        AnalyticsStrings analyticsStrings = this.analyticsStrings;
        if (analyticsStrings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
        }
        analyticsTracker.logScreenX(analyticsStrings.getAnalyticsConfirmDetailsScreen());
    }

    /**
     * Detaches the presenter when the screen is no longer visible, so presenter callbacks are not
     * expected while stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SignUpPresenter signUpPresenter = this.presenter;
        if (signUpPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        signUpPresenter.detach();
    }

    public final SignUpPresenter getPresenter() {
        SignUpPresenter signUpPresenter = this.presenter;
        if (signUpPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return signUpPresenter;
    }

    @Override
    public void showLoading() {
        getWindowHelper().showDialog();
    }

    /**
     * Anchored to the confirm button, so the snackbar appears within this screen's layout.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Snackbar.make((AppCompatButton) _$_findCachedViewById(R.id.btn_confirm_details), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Builds the sign-up payload and asks the presenter to validate and register it. Names are
     * sent as typed, while the email is trimmed. A blank promo becomes null and any other promo is
     * trimmed, for example "  SAVE10 " becomes "SAVE10" and "   " becomes null.
     */
    private final void submitDetails() {
        SignUpPresenter signUpPresenter = this.presenter;
        if (signUpPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        String firstName = ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_first_name)).getText().toString();
        String lastName = ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_surname)).getText().toString();
        Date date = this.dateOfBirth;
        // Throws if no date was chosen; validateAndSubmit only calls this after checking that
        // dateOfBirth is non-null.
        Intrinsics.checkNotNull(date);
        Editable emailText = ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.confirm_details_email_text)).getText();
        Intrinsics.checkNotNullExpressionValue(emailText, "confirm_details_email_text.text");
        String email = kotlin.text.StringsKt.trim(emailText).toString();
        Editable text = ((EditText) _$_findCachedViewById(R.id.confirm_details_promo)).getText();
        Intrinsics.checkNotNullExpressionValue(text, "confirm_details_promo.text");
        String promoCode = null;
        if (!StringsKt.isBlank(text)) {
            Editable promoText = ((EditText) _$_findCachedViewById(R.id.confirm_details_promo)).getText();
            Intrinsics.checkNotNullExpressionValue(promoText, "confirm_details_promo.text");
            promoCode = kotlin.text.StringsKt.trim(promoText).toString();
        }
        signUpPresenter.validateAndRegister(firstName, lastName, date, email, promoCode, this.loyaltyCard, this.loyaltyPin, this.facebookToken);
    }

    /**
     * Submits only when all four fields report valid and a date was picked; otherwise it marks
     * each failing field, so several errors can show at once.
     */
    private final void validateAndSubmit() {
        if (((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_first_name)).isValid() && ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_surname)).isValid() && ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.confirm_details_email_text)).isValid() && ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).isValid() && this.dateOfBirth != null) {
            submitDetails();
            return;
        }
        if (!((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_first_name)).isValid()) {
            showFirstNameError();
        }
        if (!((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_surname)).isValid()) {
            showLastNameError();
        }
        if (!((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.confirm_details_email_text)).isValid()) {
            showEmailError();
        }
        // The date-of-birth error also shows when the field's text is valid but no date was picked
        // through the dialog.
        if (!((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).isValid() || this.dateOfBirth == null) {
            showDobError();
        }
    }

    /**
     * Clears focus before opening the dialog so the focus listener can fire again next time. The
     * dialog is seeded with the stored dateOfBirth and the session's optional id.
     */
    private final void openDatePicker(final Date parseDobField) {
        ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).clearFocus();
        Date currentDate = this.dateOfBirth;
        Function1<Calendar, Unit> dobSelectionListener = new Function1<Calendar, Unit>() {
            @Override
            public Unit invoke(Calendar calendar) {
                Intrinsics.checkNotNullParameter(calendar, "it");
                ConfirmDetailsActivity.this.formatDobText(calendar.getTime());
                ConfirmDetailsActivity.this.dateOfBirth = calendar.getTime();
                return Unit.INSTANCE;
            }
        };
        SessionRepository sessionRepository = this.securePreferenceManager;
        if (sessionRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securePreferenceManager");
        }
        DateOfBirthDialogKt.showDateOfBirthDialog(this, currentDate, dobSelectionListener, sessionRepository.getOptionalId());
    }

    /**
     * Sets up the back arrow to close the screen, inflates the help menu and asks the presenter to
     * refresh support details.
     */
    private final void setupToolbar() {
        ((Toolbar) _$_findCachedViewById(R.id.confirm_details_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) _$_findCachedViewById(R.id.confirm_details_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ConfirmDetailsActivity.this.finish();
            }
        });
        setupHelpMenu();
        SignUpPresenter signUpPresenter = this.presenter;
        if (signUpPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        signUpPresenter.refreshSupport();
    }

    /**
     * Tints the help drawable with the toolbar title colour before inflating the help menu onto
     * the toolbar.
     */
    private final void setupHelpMenu() {
        int colorId = ContextCompat.getColor(getBaseContext(), R.color.title_toolbar_color);
        Drawable helpIcon = AppCompatResources.getDrawable(getBaseContext(), R.drawable.ic_help);
        if (helpIcon != null) {
            DrawableCompat.setTint(helpIcon, colorId);
        }
        ((Toolbar) _$_findCachedViewById(R.id.confirm_details_toolbar)).inflateMenu(R.menu.menu_help_sign_up);
    }

    /**
     * Looks each view up once per id and keeps it in a lazily created map for the life of the
     * activity. A null lookup is stored too, but since get returns null for it, that id is looked
     * up again on every call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this._$_findViewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    /**
     * Enables the wrapper's error state first and then sets its message; the same two-step pattern
     * is used for the other fields below.
     */
    private final void showEmailError() {
        TextInputLayout confirm_details_email_wrapper = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_email_wrapper);
        Intrinsics.checkNotNullExpressionValue(confirm_details_email_wrapper, "confirm_details_email_wrapper");
        confirm_details_email_wrapper.setErrorEnabled(true);
        TextInputLayout confirm_details_email_wrapper2 = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_email_wrapper);
        Intrinsics.checkNotNullExpressionValue(confirm_details_email_wrapper2, "confirm_details_email_wrapper");
        confirm_details_email_wrapper2.setError(getString(R.string.invalid_email_text));
    }

    private final void showFirstNameError() {
        TextInputLayout confirm_details_first_name_wrapper = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_first_name_wrapper);
        Intrinsics.checkNotNullExpressionValue(confirm_details_first_name_wrapper, "confirm_details_first_name_wrapper");
        confirm_details_first_name_wrapper.setErrorEnabled(true);
        TextInputLayout confirm_details_first_name_wrapper2 = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_first_name_wrapper);
        Intrinsics.checkNotNullExpressionValue(confirm_details_first_name_wrapper2, "confirm_details_first_name_wrapper");
        confirm_details_first_name_wrapper2.setError(getString(R.string.sign_up_empty_first_name));
    }

    private final void showDobError() {
        TextInputLayout confirm_details_dob_wrapper = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_dob_wrapper);
        Intrinsics.checkNotNullExpressionValue(confirm_details_dob_wrapper, "confirm_details_dob_wrapper");
        confirm_details_dob_wrapper.setErrorEnabled(true);
        TextInputLayout confirm_details_dob_wrapper2 = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_dob_wrapper);
        Intrinsics.checkNotNullExpressionValue(confirm_details_dob_wrapper2, "confirm_details_dob_wrapper");
        confirm_details_dob_wrapper2.setError(getString(R.string.sign_up_empty_date_of_birth));
    }

    private final void showLastNameError() {
        TextInputLayout confirm_details_surname_wrapper = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_surname_wrapper);
        Intrinsics.checkNotNullExpressionValue(confirm_details_surname_wrapper, "confirm_details_surname_wrapper");
        confirm_details_surname_wrapper.setErrorEnabled(true);
        TextInputLayout confirm_details_surname_wrapper2 = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_surname_wrapper);
        Intrinsics.checkNotNullExpressionValue(confirm_details_surname_wrapper2, "confirm_details_surname_wrapper");
        confirm_details_surname_wrapper2.setError(getString(R.string.sign_up_empty_last_name));
    }

    /**
     * Turns off the error state on all four wrappers at once, so touching any one field hides the
     * errors on the others too.
     */
    private final void clearAllErrors() {
        TextInputLayout confirm_details_surname_wrapper = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_surname_wrapper);
        Intrinsics.checkNotNullExpressionValue(confirm_details_surname_wrapper, "confirm_details_surname_wrapper");
        confirm_details_surname_wrapper.setErrorEnabled(false);
        TextInputLayout confirm_details_email_wrapper = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_email_wrapper);
        Intrinsics.checkNotNullExpressionValue(confirm_details_email_wrapper, "confirm_details_email_wrapper");
        confirm_details_email_wrapper.setErrorEnabled(false);
        TextInputLayout confirm_details_first_name_wrapper = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_first_name_wrapper);
        Intrinsics.checkNotNullExpressionValue(confirm_details_first_name_wrapper, "confirm_details_first_name_wrapper");
        confirm_details_first_name_wrapper.setErrorEnabled(false);
        TextInputLayout confirm_details_dob_wrapper = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_dob_wrapper);
        Intrinsics.checkNotNullExpressionValue(confirm_details_dob_wrapper, "confirm_details_dob_wrapper");
        confirm_details_dob_wrapper.setErrorEnabled(false);
    }

    /**
     * A null date clears the field's text. Focus is cleared afterwards so the field does not
     * immediately reopen the picker through its focus listener.
     */
    private final void formatDobText(Date date) {
        String str;
        YoyoEditText yoyoEditText = (YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text);
        if (date != null) {
            str = DateUtilsKt.toDayMonthYearString(date);
        } else {
            str = null;
        }
        yoyoEditText.setText(str);
        ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).clearFocus();
    }

    /**
     * Reads the field as day/month/year, for example "05/03/1990" becomes 5 March 1990.
     * SimpleDateFormat is lenient by default, so "31/02/1990" rolls over to 3 March 1990. An empty
     * field returns null without parsing.
     */
    private final Date parseDobField() {
        try {
            CharSequence text = ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).getText();
            boolean isEmpty = false;
            if (text == null || text.length() == 0) {
                isEmpty = true;
            }
            if (isEmpty) {
                return null;
            }
            // Uses the device's default locale.
            SimpleDateFormat date_format_event_time_start_location = new SimpleDateFormat("dd/MM/yyyy");
            YoyoEditText confirm_details_dob_text = (YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text);
            Intrinsics.checkNotNullExpressionValue(confirm_details_dob_text, "confirm_details_dob_text");
            return date_format_event_time_start_location.parse(confirm_details_dob_text.getText().toString());
        } catch (ParseException e) {
            // Text that cannot be parsed is treated like an empty field.
            return null;
        }
    }

}
