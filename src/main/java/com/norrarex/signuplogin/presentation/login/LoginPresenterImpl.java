/*
 * Drives the login screen. Both login entries check the network gate before any request and
 * validate their input first. Each then runs an Rx request bound through RxUtils to the lifecycle
 * stream and view, and adds its Disposable to the base presenter's subscriptions. Credential login
 * goes performLogin then continueLogin, token login goes loginWithToken then continueTokenLogin,
 * and failures from all three requests go to handleLoginError. Both successful paths store the
 * current time in the session repository before the view navigates home.
 */
package com.norrarex.signuplogin.presentation.login;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.lib.cache.YoyoErrorChecks;
import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.norrarex.AbTestFlowKt;
import com.norrarex.norrarex.AfterLinkCardFlow;
import com.norrarex.norrarex.auth.AuthService;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import com.norrarex.lib.io.model.yoyo.User;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Date;

import javax.inject.Inject;

public final class LoginPresenterImpl extends BasePresenter implements LoginPresenter {
    private final LoginView view;
    /**
     * Supplies the region sent with credential login, and receives error logs and screen events.
     */
    private final RegionAnalyticsTracker mixpanelService;
    private final NetworkGate connectivity;
    private final SessionService sessionRequester;
    private final AuthService signUpInteractor;
    private final Observable<LifecycleEvent> lifecycle;
    private final ExperimentService experimentService;
    /**
     * Receives the phone-verification flow flag written after credential login.
     */
    private final KeyValueStore sharedPreferenceService;
    private final AppConfigService appConfigInteractor;
    private final AnalyticsTracker analyticsService;
    /**
     * Holds the login timestamp, in epoch milliseconds, written after each successful login.
     */
    private final SessionRepository securedPreferenceService;

    /**
     * Every collaborator is injected. The view and lifecycle stream passed here are the ones
     * handed to RxUtils for each request.
     */
    @Inject
    public LoginPresenterImpl(LoginView view, Observable<LifecycleEvent> lifecycle, NetworkGate connectivity, RegionAnalyticsTracker mixpanelService, SessionService sessionRequester, AuthService signUpInteractor, ExperimentService experimentService, KeyValueStore sharedPreferenceService, AppConfigService appConfigInteractor, AnalyticsTracker analyticsService, SessionRepository securedPreferenceService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivity = connectivity;
        this.mixpanelService = mixpanelService;
        this.sessionRequester = sessionRequester;
        this.signUpInteractor = signUpInteractor;
        this.experimentService = experimentService;
        this.sharedPreferenceService = sharedPreferenceService;
        this.appConfigInteractor = appConfigInteractor;
        this.analyticsService = analyticsService;
        this.securedPreferenceService = securedPreferenceService;
    }

    /**
     * Sends the email address, the password code and the tracker's region to the session service.
     * The user is recorded in analytics before continueLogin runs.
     */
    private void performLogin(YoyoEmail email, YoyoPassword password) {
        // mask 8: the fourth login argument takes its default value
        Disposable subscription = RxUtils
                .bindLifecycleAndView((Observable<User>) SessionService.LoginDefaults.login$default(
                        this.sessionRequester,
                        email.getAddress(), password.getCode(),
                        mixpanelService.getRegion(), null, 8, null
                ), getLifecycle(), getView())
                .doOnNext(user -> {
                    // Users whose phone verification is not yet verified get the after-link-card
                    // flow name stored under the test-segment key.
                    if (AbTestFlowKt.isPhoneVerificationNotVerified(user)) {
                        sharedPreferenceService.putString("PhoneVerificationTestSegmentAndroid", AbTestFlowKt.flowToString(AfterLinkCardFlow.INSTANCE));
                    }

                    // Runs for every emitted user, whether the flag above was written or not.
                    analyticsService.setUser(user);
                })
                .subscribe(
                        user -> continueLogin(),
                        error -> handleLoginError(error)
                );
        // Every request in this class is added to the base presenter's subscription set in the
        // same way rather than kept in a field.
        getSubscriptions().add(subscription);
    }

    /**
     * Shared failure path for credential login, token validation and token login. A blocked-user
     * error goes to showNetworkError without being logged. Any other error is logged under the
     * login tag and its message is shown.
     */
    private void handleLoginError(Throwable error) {
        if (YoyoErrorChecks.isUserBlocked(error)) {
            getView().showNetworkError();
        } else {
            logException(new Exception(error));
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // the view.
            getView().showErrorMessage(String.valueOf(error.getMessage()));
        }
    }

    /**
     * Runs only after validateToken emitted true. It exchanges the token for a user through the
     * auth service, then records the user and timestamp and navigates home, like continueLogin but
     * without the first-login check.
     */
    private void continueTokenLogin(String token) {
        Disposable subscription = RxUtils.bindLifecycleAndView(signUpInteractor.loginWithFacebook(token), getLifecycle(), getView())
                .subscribe(user -> {
                            analyticsService.setUser(user);
                            securedPreferenceService.setStoredTimestamp(new Date().getTime());
                            getView().navigateHome();
                        }, error -> handleLoginError(error)
                );
        getSubscriptions().add(subscription);
    }

    private void continueLogin() {
        // The first-login check only adds a message, requested before navigateHome. Navigation
        // happens either way.
        if (this.experimentService.isFirstLogin()) {
            getView().showFirstLoginMessage();
        }

        securedPreferenceService.setStoredTimestamp(new Date().getTime());

        getView().navigateHome();
    }

    /**
     * Runs two independent checks, and each one always reports to the view: the first clears or
     * shows the empty-field errors, the second clears or shows the short-password error.
     */
    @Override
    public void validateFields(String emailText, String passwordText) {

        if (emailText.length() > 0 && passwordText.length() > 0) {
            getView().clearEmptyFieldErrors();
        } else {
            getView().showEmptyFields();
        }

        // Length above 7 means at least 8 characters, and the email must also be non-empty. A
        // non-empty email with "1234567" clears the empty-field errors but shows short password.
        // With "12345678" both clear, and an empty email shows short password whatever the
        // password.
        if (emailText.length() > 0 && passwordText.length() > 7) {
            getView().clearPasswordError();
        } else {
            getView().showShortPassword();
        }
    }

    /**
     * Offline shows showNoConnection and sends nothing. Online, validateToken emits a boolean:
     * true continues to continueTokenLogin, false hands the rejected token to showInvalidToken.
     */
    @Override
    public void loginWithToken(String token) {
        if (connectivity.isNetworkAvailable()) {
            Disposable subscription = RxUtils
                    .bindLifecycleAndView(signUpInteractor.validateToken(token), getLifecycle(), getView())
                    .subscribe(
                            it -> {
                                if (it) continueTokenLogin(token);
                                else getView().showInvalidToken(token);
                            },
                            error -> handleLoginError(error)
                    );
            getSubscriptions().add(subscription);
        } else {
            getView().showNoConnection();
        }

    }

    /**
     * Lifecycle stream passed to every RxUtils binding in this class.
     */
    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public LoginView getView() {
        return view;
    }

    @Override
    public void logException(Exception e) {
        // Every error is tagged with the fixed source name "LoginFragment".
        this.mixpanelService.logError(e, "LoginFragment");
    }

    @Override
    public void trackLoginScreen() {
        this.mixpanelService.logScreenX("Login to Yoyo");
    }

    /**
     * Onboarding is shown only when it is enabled and neither onboarding nor the intro has been
     * seen. For example, if onboarding is enabled and unseen but the intro was seen, the main
     * screen is shown.
     */
    @Override
    public void checkAppConfiguration() {
        if (this.appConfigInteractor.isOnboardingEnabled() && !this.appConfigInteractor.hasSeenOnboarding() && !this.appConfigInteractor.hasSeenIntro()) {
            this.getView().showOnboarding();
        } else {
            this.getView().showMainScreen();
        }
    }

    /**
     * Checks run in order (network, email, password), and only the first failing one reaches the
     * view. performLogin runs only when all three pass.
     */
    @Override
    public void loginWithCredentials(YoyoEmail loginEmail, YoyoPassword loginPassword) {

        if (connectivity.isNetworkAvailable()) {
            if (loginEmail.isInvalid()) {
                this.getView().showInvalidEmail();
            } else if (loginPassword.isInvalid()) {
                this.getView().showInvalidPassword();
            } else {
                performLogin(loginEmail, loginPassword);
            }
        } else {
            getView().showNoConnection();
        }
    }

}
