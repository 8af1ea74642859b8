/*
 * Runs the login screen. It collects an email and password, or a Facebook access token, and hands
 * them to the injected LoginPresenter, which answers through the LoginView methods here; those
 * methods toggle views, field errors, the loading dialog and navigation. onCreate injects first,
 * then wires the toolbar, the input fields, the Facebook button and a combined text stream that
 * sends each email/password pair to presenter.validateFields. Views are fetched through
 * findCachedView, which keeps one lookup per id. The CallbackManager created in onCreate is shared
 * with onActivityResult, which passes results back so the Facebook callback fires.
 */
package com.norrarex.signuplogin.login;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.presentation.login.LoginPresenter;
import com.norrarex.signuplogin.presentation.login.LoginView;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.ui.views.EmailAutoCompleteEditText;
import com.norrarex.norrarex.ui.views.FacebookButtons;
import com.norrarex.norrarex.ui.views.PasswordEditText;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.context.WindowUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class LoginActivity extends BaseLifecycleActivity implements LoginView {

    /**
     * Filled by LoginActivityMembersInjector during AndroidInjection.inject in onCreate, and null
     * until then, like presenter below.
     */
    @Inject
    public Navigator appNavigation;

    @Inject
    public LoginPresenter presenter;
    /**
     * Set in onCreate. The Facebook button's callback is registered on it, and onActivityResult
     * forwards to it.
     */
    private CallbackManager callbackManager;
    /**
     * Maps view ids, boxed as Integer keys, to views for findCachedView, and is created lazily on
     * the first lookup.
     */
    private HashMap viewCache;

    public LoginActivity() {
    }

    /**
     * Resizes the Facebook button through FacebookButtons and sets its left drawable. Any
     * exception goes to presenter.logException and is swallowed, so a styling failure does not
     * stop onCreate; this relies on presenter already being injected.
     */
    private final void initFacebookButton() {
        try {
            int login_facebook_button = R.id.login_facebook_button;

            LoginButton facebookLoginButton = (LoginButton) findCachedView(login_facebook_button);
            Resources resources = this.getResources();
            FacebookButtons.resizeFacebookButton(facebookLoginButton, resources, false);

            LoginButton facebookLoginButton1 = (LoginButton) findCachedView(login_facebook_button);
            TextViewUtilsKt.setDrawableLeft(facebookLoginButton1, R.drawable.ic_connectwithfacebook_button);

        } catch (Exception e) {
            presenter.logException(e);
        }
    }

    public final Navigator getAppNavigation() {
        return appNavigation;
    }

    public final LoginPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Turns off the error state on both layouts; the fields' touch listener calls this so errors
     * disappear once the user touches either field.
     */
    public void clearFieldErrors() {
        TextInputLayout loginEmailLayout = (TextInputLayout) findCachedView(R.id.login_email_layout);
        loginEmailLayout.setErrorEnabled(false);

        TextInputLayout loginPasswordLayout = (TextInputLayout) findCachedView(R.id.login_password_layout);
        loginPasswordLayout.setErrorEnabled(false);
    }

    /**
     * Opens the destination given by navigateToLogin, then finishes this activity so it leaves the
     * back stack.
     */
    @Override
    public void navigateHome() {
        Navigator navigator = appNavigation;
        navigator.navigateToLogin();
        finish();
    }

    /**
     * Re-enables the login button, undoing showShortPassword, which disables it.
     */
    @Override
    public void clearPasswordError() {
        AppCompatButton loginButton = (AppCompatButton) findCachedView(R.id.login_button);

        loginButton.setEnabled(true);
    }

    /**
     * Hands the token to Navigator.NavigatorDefaults.navigateToConfirmDetails with the remaining
     * arguments as given, then finishes this screen.
     */
    @Override
    public void showInvalidToken(String token) {
        Navigator navigator = appNavigation;
        Navigator.NavigatorDefaults.navigateToConfirmDetails(navigator, token, null, null, 6, null);
        finish();
    }

    @Override
    public void showNoConnection() {
        WindowUtilsKt.showNoInternetNotification(this);
    }

    @Override
    public void showShortPassword() {
        Button loginButton = (AppCompatButton) findCachedView(R.id.login_button);

        loginButton.setEnabled(false);
    }

    @Override
    public void showFirstLoginMessage() {
        YoyoApplication.Companion.getInstance().showFirstLoginMessage(this);
    }

    @Override
    public void showOnboarding() {
        // Shows the powered-by image; showMainScreen hides the same view.
        ImageView loginPowerView = (ImageView) findCachedView(R.id.login_powered_by_yoyo);
        ViewExtensionsKt.show(loginPowerView);
    }

    /**
     * Shows the Facebook button and the email text view; clearEmptyFieldErrors hides these same
     * two views.
     */
    @Override
    public void showEmptyFields() {
        LoginButton loginButton = (LoginButton) findCachedView(R.id.login_facebook_button);
        ViewExtensionsKt.show(loginButton);

        TextView emailTextView = (TextView) findCachedView(R.id.login_email_textview);
        ViewExtensionsKt.show(emailTextView);
    }

    @Override
    public void showMainScreen() {
        ImageView loginPowerView = (ImageView) findCachedView(R.id.login_powered_by_yoyo);
        ViewExtensionsKt.gone(loginPowerView);
    }

    @Override
    public void clearEmptyFieldErrors() {
        LoginButton loginButton = (LoginButton) findCachedView(R.id.login_facebook_button);
        ViewExtensionsKt.gone(loginButton);

        TextView emailTextView = (TextView) findCachedView(R.id.login_email_textview);
        ViewExtensionsKt.gone(emailTextView);
    }

    @Override
    public void hideLoading() {
        getWindowHelper().dismissDialog();
    }

    /**
     * Enables the error state before setting the message on the password layout. showInvalidEmail
     * does the same for the email layout, and clearFieldErrors turns both off.
     */
    @Override
    public void showInvalidPassword() {
        TextInputLayout loginPasswordLayout = (TextInputLayout) findCachedView(R.id.login_password_layout);

        loginPasswordLayout.setErrorEnabled(true);

        TextInputLayout loginPasswordLayout1 = (TextInputLayout) findCachedView(R.id.login_password_layout);

        loginPasswordLayout1.setError(getString(R.string.invalid_password_text));
    }

    /**
     * Forwards every result to callbackManager after the superclass handles it, which is how the
     * Facebook login flow reaches the callback registered in onCreate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must run before super.onCreate and before any use of presenter or
        // appNavigation, since both fields stay null until this call.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Toolbar activityLoginToolBar = (Toolbar) findCachedView(R.id.activity_login_toolbar);
        activityLoginToolBar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        activityLoginToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                finish();
                getSupportFragmentManager().popBackStack();
            }
        });
        TextView toolbarCenterText = (TextView) findCachedView(R.id.activity_login_toolbar_text);

        toolbarCenterText.setText(getResources().getString(R.string.login_session_toolbar_text));
        int login_email = R.id.login_email;
        EmailAutoCompleteEditText emailEditText = (EmailAutoCompleteEditText) findCachedView(login_email);
        emailEditText.setUp();

        int login_password = R.id.login_password;
        PasswordEditText passwordEditText = (PasswordEditText) findCachedView(login_password);
        passwordEditText.applyPasswordInput();


        ((AppCompatButton) findCachedView(R.id.login_button)).setOnClickListener(new View.OnClickListener() {
            // The email is taken as typed, while the password text is passed through StringsKt.trim
            // before wrapping.
            public final void onClick(View it) {

                LoginPresenter presenter = getPresenter();
                EmailAutoCompleteEditText emailEditText = (EmailAutoCompleteEditText) findCachedView(R.id.login_email);

                String loginEmailField = emailEditText.getText().toString();
                YoyoEmail yoyoEmail = new YoyoEmail(loginEmailField);

                PasswordEditText passwordEditText = (PasswordEditText) findCachedView(R.id.login_password);

                Editable loginPasswordField = passwordEditText.getText();

                String yoyoPasswordStr = StringsKt.trim(loginPasswordField).toString();
                YoyoPassword yoyoPassword = new YoyoPassword(yoyoPasswordStr);
                presenter.loginWithCredentials(yoyoEmail, yoyoPassword);
            }
        });

        LoginButton LoginButton = (LoginButton) findCachedView(R.id.login_facebook_button);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.font_button);
        LoginButton.setTypeface(typeface);

        final CallbackManager create = CallbackManager.Factory.create();
        callbackManager = create;

        LoginButton facebookLoginButton = (LoginButton) findCachedView(R.id.login_facebook_button);
        // Requests the public profile and email read permissions for the Facebook login.
        facebookLoginButton.setReadPermissions(Arrays.asList(FacebookButtons.getPublicProfilePermission(), FacebookButtons.getEmailPermission()));
        LoginButton facebookLoginButton1 = (LoginButton) findCachedView(R.id.login_facebook_button);
        CallbackManager manager = callbackManager;

        // On success the token goes to presenter.loginWithToken, an error shows as a snackbar, and
        // a cancel is ignored.
        facebookLoginButton1.registerCallback(manager, new FacebookCallback<LoginResult>() {

            @Override
            public void onError(FacebookException facebookException) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // failing.
                showErrorMessage(String.valueOf(facebookException.getMessage()));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                try {
                    // A null result raises YoyoException, which the catch below rethrows
                    // unchecked, so it never reaches the presenter.
                    if (loginResult == null) {
                        throw new YoyoException(null, "Could not get facebook token", 0, 4, null);
                    } else {
                        LoginPresenter presenter = getPresenter();
                        AccessToken accessToken = loginResult.getAccessToken();
                        String token = accessToken.getToken();
                        presenter.loginWithToken(token);
                    }
                } catch (Throwable t) {
                    // The throw keyword only satisfies the compiler's need for a return path.
                    // sneakyThrow always throws itself, so the original throwable leaves onSuccess
                    // unchanged.
                    throw sneakyThrow(t);
                }
            }

            // Rethrows any throwable without declaring it on the callback method.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at runtime, so no check happens and the throwable leaves
                // as its own type even when it is a checked exception.
                throw (T) thrown;
            }
        });

        ((PasswordEditText) findCachedView(login_password)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                boolean checkFields;
                // Only GO, SEND or DONE submit the form and return true to consume the action. Any
                // other action, such as IME_ACTION_NEXT, returns false so the keyboard's default
                // handling still runs.
                if (actionId != EditorInfo.IME_ACTION_GO && actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_DONE) {
                    checkFields = false;
                } else {

                    LoginPresenter presenter = getPresenter();
                    EmailAutoCompleteEditText emailEditText = (EmailAutoCompleteEditText) findCachedView(R.id.login_email);

                    String email = emailEditText.getText().toString();
                    YoyoEmail yoyoEmail = new YoyoEmail(email);
                    PasswordEditText passwordEditText = (PasswordEditText) findCachedView(R.id.login_password);

                    Editable password = passwordEditText.getText();

                    String yoyoPasswordStr = StringsKt.trim(password).toString();
                    YoyoPassword yoyoPassword = new YoyoPassword(yoyoPasswordStr);
                    presenter.loginWithCredentials(yoyoEmail, yoyoPassword);
                    checkFields = true;
                }
                return checkFields;
            }
        });

        // Both fields share this listener. Each touch makes both fields focusable again and clears
        // field errors, then returns false so the touch is not consumed and normal cursor and
        // keyboard handling proceeds.
        final View.OnTouchListener focusable = (View.OnTouchListener) (new View.OnTouchListener() {
            public final boolean onTouch(View v, MotionEvent event) {
                EmailAutoCompleteEditText emailEditText = (EmailAutoCompleteEditText) findCachedView(R.id.login_email);


                emailEditText.setFocusable(true);

                PasswordEditText password = (PasswordEditText) findCachedView(R.id.login_password);
                password.setFocusable(true);

                clearFieldErrors();
                return false;
            }
        });

        ((EmailAutoCompleteEditText) findCachedView(login_email)).setOnTouchListener(focusable);
        ((PasswordEditText) findCachedView(login_password)).setOnTouchListener(focusable);

        ((EmailAutoCompleteEditText)findCachedView(login_email)).requestFocus();

        // combineLatest emits nothing until both fields have produced a value, then emits a new
        // email/password pair on every change to either. EmailPasswordCombiner puts email first,
        // which accept relies on when it reads getFirst and getSecond. The stream is tied to
        // getLifecycleEvents through RxUtils.bindToLifecycle, and both subscription and delivery
        // stay on the main thread because the sources are views.
        RxUtils.bindToLifecycle(Observable.combineLatest(((EmailAutoCompleteEditText) findCachedView(R.id.login_email)).textChanges(), ((PasswordEditText) findCachedView(R.id.login_password)).observeText(), EmailPasswordCombiner.INSTANCE)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()), getLifecycleEvents())
                .subscribe(new Consumer<Pair<String, String>>() {
            @Override
            public final void accept(Pair<String, String> loginFields) {
                LoginPresenter presenter = getPresenter();
                String email = loginFields.getFirst();
                String password = loginFields.getSecond();
                presenter.validateFields(email, password);
            }

        });

        // Runs after injection, because its error path calls presenter, and after the Facebook
        // button's typeface, permissions and callback are set.
        initFacebookButton();

        // Called once per onCreate, after all listeners and the validation stream are in place.
        presenter.checkAppConfiguration();

        TextView loginForgotPasswordButton = (TextView) findCachedView(R.id.login_forgot_password_button);
        loginForgotPasswordButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                getAppNavigation().navigateToClose();
            }
        }));

        // A non-null extra that passes the StringsKt.isBlank check is prefilled, and focus moves to the
        // password field, overriding the earlier request on the email field.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String emailString = getIntent().getExtras().getString("login_extra_email");
            if (!(emailString == null || StringsKt.isBlank(emailString))) {
                EmailAutoCompleteEditText emailField = (EmailAutoCompleteEditText) findCachedView(R.id.login_email);

                String extraStringEmail = getIntent().getExtras().getString("login_extra_email");

                emailField.setText(extraStringEmail);

                PasswordEditText passwordField = (PasswordEditText) findCachedView(R.id.login_password);

                passwordField.requestFocus();
            }
        }
    }

    /**
     * Runs on every resume, so each return to the screen tracks it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.trackLoginScreen();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Both loading calls use the window helper's dialog: showLoading shows it and hideLoading
     * dismisses it.
     */
    @Override
    public void showLoading() {
        getWindowHelper().showDialog();
    }

    @Override
    public void showNetworkError() {
        YoyoApplication.Companion.showNetworkError(this);
    }

    /**
     * Logs the message at debug level, then shows it with an "An error occured: " prefix in a
     * LENGTH_LONG snackbar anchored on the reset_password_login_content layout. String.valueOf
     * turns a null message into "null".
     */
    @Override
    public void showErrorMessage(String message) {
        Log.d("Cause of error", String.valueOf(message));
        Snackbar.make((ConstraintLayout) findCachedView(R.id.reset_password_login_content), "An error occured: " + message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showInvalidEmail() {
        TextInputLayout loginEmailLayout = (TextInputLayout) findCachedView(R.id.login_email_layout);

        loginEmailLayout.setErrorEnabled(true);

        TextInputLayout loginEmailLayout1 = (TextInputLayout) findCachedView(R.id.login_email_layout);

        loginEmailLayout1.setError(getString(R.string.invalid_email_text));
    }

    /**
     * Checks the cache first and falls back to findViewById, storing whatever it finds. A missing
     * id gives null; because a null entry reads the same as no entry, that id is searched again on
     * the next call. Callers cast the result without checks, so each id must exist in the layout
     * set by setContentView before it is used.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
