/*
 * Drives the sign-up form by checking connectivity and input, verifying the email domain,
 * registering through AuthService, and turning each result or error into SignUpFormBaseView calls.
 * Email sign-up runs signUp, then the domain check, then signUpConfirmed, then the terms screen,
 * and failures go through showSignUpError. Facebook sign-up runs signUpWithFacebook, then token
 * validation, then either linkAccount or onAccountCreated. Each subscription is bound through
 * RxUtils to the lifecycle observable, and also to the view except in start, and is added to the
 * list from getDisposables(). start, loadData, initialiseForm and allFieldsFilled set up or adjust
 * the form from experiment, config and stored values.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.lib.cache.YoyoErrorChecks;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.signuplogin.R;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.auth.AuthService;
import com.norrarex.norrarex.feed.email.DomainVerificationInteractor;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.UserSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.text.StringsKt;

/**
 * Callbacks read the view and lifecycle only through getView() and getLifecycle(), so every path
 * reaches the same injected instances.
 */
public final class SignUpPresenter3 extends BasePresenter implements SignUpBasePresenter {
    private final AnalyticsStrings analyticsStringValue;
    private final AnalyticsTracker analyticsService;
    private final AppConfigService appConfig;
    private final NetworkGate connectivity;
    private final DomainVerificationInteractor domainVerificationInteractor;
    private final ExperimentService experimentService;
    private final Observable<LifecycleEvent> lifecycle;
    private final RegionAnalyticsTracker mixPanelInstanceService;
    private final KeyValueStore preferenceService;
    private final SessionRepository securedPreferenceService;
    private final AuthService signUpInteractor;
    private final SignUpFormBaseView view;
    private final SupportContact zendeskService;

    /**
     * All thirteen dependencies are injected here and stored unchanged; no work starts until a
     * lifecycle or form method is called.
     */
    @Inject
    public SignUpPresenter3(SignUpFormBaseView view, Observable<LifecycleEvent> lifecycle, NetworkGate connectivity, ExperimentService experimentService, SupportContact zendeskService, RegionAnalyticsTracker mixPanelInstanceService, AuthService signUpInteractor, AnalyticsTracker analyticsService, AnalyticsStrings analyticsStringValue, KeyValueStore preferenceService, AppConfigService appConfig, DomainVerificationInteractor domainVerificationInteractor, SessionRepository securedPreferenceService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivity = connectivity;
        this.experimentService = experimentService;
        this.zendeskService = zendeskService;
        this.mixPanelInstanceService = mixPanelInstanceService;
        this.signUpInteractor = signUpInteractor;
        this.analyticsService = analyticsService;
        this.analyticsStringValue = analyticsStringValue;
        this.preferenceService = preferenceService;
        this.appConfig = appConfig;
        this.domainVerificationInteractor = domainVerificationInteractor;
        this.securedPreferenceService = securedPreferenceService;
    }

    /**
     * The error is logged to the region tracker before any branch, so every sign-up failure is
     * recorded even when nothing is shown. An email-taken error shows the signed-up dialog with
     * the address, a password-rule error shows a warning, and anything else shows a snackbar.
     */
    private final void showSignUpError(Throwable error, String email) {
        this.mixPanelInstanceService.logError(error, "SignUpActivity");
        if (YoyoErrorChecks.isEmailAlreadyTaken(error)) {
            getView().showSignedUpDialog(email);
        } else if (YoyoErrorChecks.isPasswordNotMeetingSecurityRequirements(error)) {
            String message = error.getMessage();
            // A password-rule error with a null message is logged but produces no visible output.
            if (message != null) {
                getView().showWarning(message);
            }
        } else {
            // String.valueOf turns a null message into the text "null", so this branch always
            // shows a snackbar.
            getView().showSnackbarError(String.valueOf(error.getMessage()));
        }
    }

    /**
     * Logs in with the Facebook token. On success it runs the Zendesk setup and sets the returned
     * user on AnalyticsTracker, then picks the next view call by whether both email and password
     * are non-null. An error shows its message only when that message is non-null.
     */
    private final void linkAccount(final String token, final String email, final String password) {
        Disposable it = RxUtils.bindToLifecycleAndView(this.signUpInteractor.loginWithFacebook(token), getLifecycle(), getView()).subscribe(new Consumer<User>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(User it2) {
                AnalyticsTracker analyticsTracker;
                SignUpPresenter3.this.clearZendeskSession();
                analyticsTracker = SignUpPresenter3.this.analyticsService;
                analyticsTracker.setUser(it2);
                if (email != null && password != null) {
                    SignUpPresenter3.this.getView().showNetworkError();
                } else {
                    SignUpPresenter3.this.getView().goToLogin();
                }
            }
        }, new Consumer<Throwable>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Throwable th) {
                String message = th.getMessage();
                if (message != null) {
                    SignUpPresenter3.this.getView().showErrorMessage(message);
                }
            }
        });
        // The subscription is stored in the shared list from getDisposables() with the others this
        // presenter creates.
        List<Disposable> disposables = getDisposables();
        disposables.add(it);
    }

    /**
     * Reached from signUpWithFacebook when token validation emits false; token, email and password
     * go to confirm details unchanged.
     */
    private final void onAccountCreated(String token, String email, String password) {
        // The flag is stored before confirm details opens.
        this.preferenceService.putBoolean("account_created", true);
        getView().goToConfirmDetails(token, email, password);
    }

    /**
     * Only delegates to configureZendesk; it runs in start, after a Facebook login succeeds and
     * after sign-up succeeds.
     */
    private final void clearZendeskSession() {
        this.zendeskService.configureZendesk();
    }

    @Override // com.norrarex.signuplogin.signup2.SignUpBasePresenter
    public void start() {
        // Nothing happens unless the experiment is enabled. When it is, Zendesk is configured
        // first and then the support email is loaded.
        if (this.experimentService.isExperimentEnabled()) {
            clearZendeskSession();
            Disposable it = RxUtils.bindToLifecycle(this.zendeskService.getSupportEmail(), getLifecycle()).subscribe(new Consumer<String>() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(String data) {
                    SignUpFormBaseView view = SignUpPresenter3.this.getView();
                    // Every value the support-email observable emits is passed to
                    // showGenericError, not only the first.
                    view.showGenericError(data);
                }
            }, new Consumer<Throwable>() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Throwable throwable) {
                    // failures to load the support e-mail are ignored
                }
            });
            List<Disposable> disposables = getDisposables();
            disposables.add(it);
        }
    }

    @Override // com.norrarex.signuplogin.signup2.SignUpBasePresenter
    public void signUpConfirmed(final YoyoEmail email, String password, Date dateOfBirth, final String promoCode, String referrer, final String source, String campaign, YoyoName name) {
        // A null or blank customer id is sent as null; a non-blank one is sent unchanged.
        String customerId = UserSession.INSTANCE.getCustomerId();
        // Empty optional strings are sent as null, and so are empty first and last names.
        // buildPromoSources gets its own values, though: its flag is source != null and a null
        // promo code becomes "". For example, source "" and promoCode null give a null source and
        // promo code in the request, but buildPromoSources receives true and "".
        Observable<User> doOnNext = this.signUpInteractor.signUp(email.getAddress(), password, dateOfBirth, this.mixPanelInstanceService.getRegion(), !(promoCode == null || promoCode.length() == 0) ? promoCode : null, !(referrer == null || referrer.length() == 0) ? referrer : null, !(source == null || source.length() == 0) ? source : null, !(campaign == null || campaign.length() == 0) ? campaign : null, !(name.getFirstName().length() == 0) ? name.getFirstName() : null, !(name.getLastName().length() == 0) ? name.getLastName() : null, null, MixpanelUtils.Companion.buildPromoSources(source != null, this.preferenceService.getString("yoyo_android_deeplink"), promoCode != null ? promoCode : ""), UserSession.INSTANCE.getAvatarUrl(), customerId != null && !StringsKt.isBlank(customerId) ? customerId : null).doOnNext(new Consumer<User>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(User user) {
                // doOnNext runs before the subscriber below, so the promo code is recorded before
                // the Zendesk setup and navigation. A null promo code is recorded as "".
                if (user != null) {
                    RegionAnalyticsTracker regionAnalyticsTracker = SignUpPresenter3.this.mixPanelInstanceService;
                    String appliedPromoCode = promoCode;
                    if (appliedPromoCode == null) {
                        appliedPromoCode = "";
                    }
                    // The fourth argument is true only for a non-empty source, while
                    // buildPromoSources above checks only for a non-null one.
                    regionAnalyticsTracker.applyPromocode(user, appliedPromoCode, false, !(source == null || source.length() == 0), SignUpPresenter3.this.preferenceService.getString("yoyo_android_deeplink"));
                }
            }
        });
        Disposable it = RxUtils.bindToLifecycleAndView(doOnNext, getLifecycle(), getView()).subscribe(new Consumer<User>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(User user) {
                // The Zendesk setup runs for every emitted value, but the terms screen opens only
                // for a non-null user.
                SignUpPresenter3.this.clearZendeskSession();
                if (user != null) {
                    SignUpPresenter3.this.getView().openTermsScreen();
                }
            }
        }, new Consumer<Throwable>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Throwable it2) {
                SignUpPresenter3 signUpPresenter3 = SignUpPresenter3.this;
                // The address is passed so the email-taken branch can show it in the signed-up
                // dialog.
                signUpPresenter3.showSignUpError(it2, email.getAddress());
            }
        });
        List<Disposable> disposables = getDisposables();
        disposables.add(it);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public SignUpFormBaseView getView() {
        return this.view;
    }

    @Override // com.norrarex.signuplogin.signup2.SignUpBasePresenter
    public void initialiseForm() {
        // The stored id is passed on as is to the date of birth hint. When it is null, the hint is
        // shown without an age instead.
        Number optionalId = this.securedPreferenceService.getOptionalId();
        if (optionalId != null) {
            int intValue = optionalId.intValue();
            getView().showMessageRes(intValue);
            return;
        }
        getView().showDateOfBirthHintWithoutAge();
    }

    @Override // com.norrarex.signuplogin.signup2.SignUpBasePresenter
    public void signUpWithFacebook(final String token, final String email, final String password) {
        // Without a network this only shows the no-connection view and makes no request. Otherwise
        // the token is validated, and a non-null error message is shown.
        if (this.connectivity.isNetworkAvailable()) {
            Disposable it = RxUtils.bindToLifecycleAndView(this.signUpInteractor.validateToken(token), getLifecycle(), getView()).subscribe(new Consumer<Boolean>() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Boolean result) {
                    // True continues to account linking; false stores the account-created flag and
                    // goes to confirm details with the same values.
                    if (result.booleanValue()) {
                        SignUpPresenter3.this.linkAccount(token, email, password);
                    } else {
                        SignUpPresenter3.this.onAccountCreated(token, email, password);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Throwable th) {
                    String message = th.getMessage();
                    if (message != null) {
                        SignUpPresenter3.this.getView().showErrorMessage(message);
                    }
                }
            });
            List<Disposable> disposables = getDisposables();
            disposables.add(it);
            return;
        }
        getView().showNoConnection();
    }

    @Override // com.norrarex.signuplogin.signup2.SignUpBasePresenter
    public void onResumed() {
        // Logs the sign-up screen name each time the screen resumes.
        this.analyticsService.logScreenX(this.analyticsStringValue.getAnalyticsSignUpScreen());
    }

    @Override // com.norrarex.signuplogin.signup2.SignUpBasePresenter
    public void signUp(final YoyoEmail email, final String password, final Date dateOfBirth, final String promoCode, final String referrer, final String source, final String campaign, final YoyoName name) {
        // Checks run in order: network, first name, last name, email validity, then password. The
        // first failing check picks the single view call, and no request is sent.
        if (this.connectivity.isNetworkAvailable()) {
            if (StringsKt.isBlank(name.getFirstName())) {
                getView().showRetry();
            } else if (StringsKt.isBlank(name.getLastName())) {
                getView().navigateBack();
            } else if (!email.isValid()) {
                getView().showInvalidEmailError();
            } else if (StringsKt.isBlank(password)) {
                getView().showPasswordError();
            } else {
                // verify the domain part of the address before registering
                Observable<Boolean> observeOn = this.domainVerificationInteractor.isEmailDomainValid(StringsKt.split(email.getAddress(), new String[]{"@"}, false, 0).get(1)).observeOn(AndroidSchedulers.mainThread());
                Disposable it = RxUtils.bindToLifecycleAndView(observeOn, getLifecycle(), getView()).subscribe(new Consumer<Boolean>() {
                    @Override // io.reactivex.functions.Consumer
                    public final void accept(Boolean isValidEmail) {
                        // Only a true result continues to signUpConfirmed with the same arguments.
                        // A false result asks the user to confirm the address.
                        if (isValidEmail.booleanValue()) {
                            SignUpPresenter3.this.signUpConfirmed(email, password, dateOfBirth, promoCode, referrer, source, campaign, name);
                        } else {
                            SignUpPresenter3.this.getView().showConfirmEmailDialog(email.getAddress());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override // io.reactivex.functions.Consumer
                    public final void accept(Throwable th) {
                        // A failed domain lookup is treated like an invalid domain and shows the
                        // same confirm dialog.
                        SignUpPresenter3.this.getView().showConfirmEmailDialog(email.getAddress());
                    }
                });
                List<Disposable> disposables = getDisposables();
                disposables.add(it);
            }
        } else {
            getView().showNoConnection();
        }
    }

    @Override // com.norrarex.signuplogin.signup2.SignUpBasePresenter
    public void loadData() {
        // A tablet layout skips the connect button entirely. Otherwise a dark theme sets the
        // button color to white before the button is shown.
        if (this.appConfig.isTabletLayout()) {
            getView().navigateNext();
        } else {
            if (this.appConfig.isDarkTheme()) {
                getView().setConnectButtonColor(R.color.white);
            }
            getView().showConnectButton();
        }
        // Runs whatever the layout is. For example, a dark-themed phone calls
        // setConnectButtonColor, showConnectButton and dismissDialog, while a phone with neither
        // theme flag shows the connect button and the powered-by logo.
        if (this.appConfig.isLightTheme() || this.appConfig.isDarkTheme()) {
            getView().dismissDialog();
        } else {
            getView().showPoweredByLogo();
        }
    }

    @Override // com.norrarex.signuplogin.signup2.SignUpBasePresenter
    public void allFieldsFilled(boolean enabled) {
        if (enabled) {
            // The light-theme flag decides whether the email label hides too; the other branch
            // never reads the config.
            getView().hideFacebookButton(this.appConfig.isLightTheme());
        } else {
            getView().showEmptyState();
        }
    }

    @Override // com.norrarex.signuplogin.signup2.SignUpBasePresenter
    public RegionAnalyticsTracker getAnalytics() {
        // Returns the same tracker that logs sign-up errors and records promo codes.
        return this.mixPanelInstanceService;
    }
}
