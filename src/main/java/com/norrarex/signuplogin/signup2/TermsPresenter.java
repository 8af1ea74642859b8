/*
 * Drives the sign-up terms screen. showEmailInUse fetches the terms list and binds the required
 * yoyo term into the SignUpScreen view; in the retailer app it also binds the optional privacy and
 * marketing terms, then logs which optional terms exist. When the user changes term states,
 * showPasswordChecks splits them into accepted and declined IDs, and updateTerms submits them. It
 * then fetches the user and registration flow, runs a best-effort content-flag lookup, records
 * "account_created" and navigates by flow and phone-verification state. Each request is skipped
 * with showNoConnection when NetworkGate reports no network; otherwise it is bound to lifecycle
 * and view, and its Disposable is kept in the presenter's disposables.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.AbTestFlowKt;
import com.norrarex.norrarex.RegistrationFlow;
import com.norrarex.norrarex.ScreenState;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.context.ContentFlagKt;

import arrow.core.None;
import arrow.core.OptionKt;
import arrow.core.Some;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class TermsPresenter extends BasePresenter implements SignUpFormView2 {

    private final Observable<LifecycleEvent> lifecycle;
    private final TermsApi termsRequester;
    private final AnalyticsTracker analytics;
    private final UserRepository userInteractor;
    private final AppConfigService appConfig;
    private final RegionAnalyticsTracker mixPanelService;
    private final ContentFlagService contentFlagRequester;
    private final KeyValueStore preferencesService;
    private final ExperimentService experimentService;
    private final AnalyticsStrings analyticsValues;
    private final NetworkGate connectivity;
    /**
     * Target of every UI call this presenter makes.
     */
    private final SignUpScreen view;

    @Inject
    public TermsPresenter(SignUpScreen view, Observable<LifecycleEvent> lifecycle,
                          NetworkGate connectivity, ExperimentService experimentService,
                          RegionAnalyticsTracker mixPanelService,
                          TermsApi termsRequester,
                          UserRepository userInteractor,
                          AppConfigService appConfig,
                          KeyValueStore preferencesService,
                          AnalyticsTracker analytics, AnalyticsStrings analyticsValues,
                          ContentFlagService contentFlagRequester) {

        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivity = connectivity;
        this.experimentService = experimentService;
        this.mixPanelService = mixPanelService;
        this.termsRequester = termsRequester;
        this.userInteractor = userInteractor;
        this.appConfig = appConfig;
        this.preferencesService = preferencesService;
        this.analytics = analytics;
        this.analyticsValues = analyticsValues;
        this.contentFlagRequester = contentFlagRequester;
    }

    /**
     * Forwards a failure's message to the view; a throwable with a null message is dropped and
     * nothing is shown.
     */
    private void showError(Throwable it) {
        String message = it.getMessage();
        if (message != null) {
            getView().showErrorMessage(message);
        }
    }

    /**
     * Binds the optional marketing term only in the retailer app and only when one was found; a
     * null term or a non-retailer app leaves the view untouched. Title, description with
     * highlighted text, acceptance state, prompt message and id go to the view, then errors are
     * cleared last.
     */
    private void bindMarketingTerm(Term term) {
        if (appConfig.isRetailerApp()) {
            if (term != null) {
                getView().showDatePicker();
                getView().showEmailError(term.getTitle());
                getView().showTermsDialog(term.getDescription(), term.getHighlighted());
                getView().setTermsChecked(TermExtKt.isAccepted(term));
                getView().showFirstNameError(term.getPromptMessage());
                getView().showTitleError(term.getId());
                getView().clearErrors();
            }
        }
    }

    /**
     * Same guards as the marketing binding: a dialog is dismissed, then title, description with
     * highlighted text and id are passed; no acceptance state is bound for this term.
     */
    private void bindPrivacyTerm(Term term) {
        if (appConfig.isRetailerApp()) {
            if (term != null) {
                getView().dismissDialog();
                getView().showNameError(term.getTitle());
                getView().showPrivacyPolicy(term.getDescription(), term.getHighlighted());
                getView().showDateError(term.getId());
            }
        }
    }

    /**
     * Binding order is fixed: required term first, then the two optional ones, then the
     * retailer-only success state, and the keyboard is hidden last.
     */
    private void bindTerms(Term yoyoTerm, Term privacyTerm, Term marketingTerm) {
        bindYoyoTerm(yoyoTerm);
        bindPrivacyTerm(privacyTerm);
        bindMarketingTerm(marketingTerm);
        showSuccessState();
        getView().hideKeyboard();
    }

    /**
     * Binds the required term with no null check, so the caller must pass a non-null term;
     * showEmailInUse ensures this by throwing first. Submit is enabled before the fields are
     * filled, and progress is hidden after.
     */
    private void bindYoyoTerm(Term term) {
        getView().enableSubmit();
        getView().showSignUpError(term.getTitle());
        getView().showTerms(term.getDescription(), term.getHighlighted());
        getView().setPasswordVisible(TermExtKt.isAccepted(term));
        getView().showPhoneError(term.getPromptMessage());
        getView().showPasswordError(term.getId());
        getView().hideProgress();
    }

    /**
     * Only the retailer app shows progress and then success after the terms are bound.
     */
    private void showSuccessState() {
        if (appConfig.isRetailerApp()) {
            getView().showProgress();
            getView().showSuccess();
        }
    }

    /**
     * Logs the sign-up terms source with two flags; the only caller passes whether the privacy and
     * marketing terms were present in the response, not whether the user accepted them.
     */
    private void saveAccountState(boolean privacyAccepted, boolean marketingAccepted) {
        analytics.logSourceFlags(analyticsValues.getAnalyticsTermsSourceSignUp(), privacyAccepted,
            marketingAccepted);
    }

    /**
     * Submits accepted and declined IDs, then chains the user fetch and the registration-flow
     * lookup into a (flow, user) pair. With no network, only showNoConnection runs and nothing is
     * sent.
     */
    private void updateTerms(List<Integer> acceptedIDs, List<Integer> declinedIDs) {
        if (connectivity.isNetworkAvailable()) {
            // Errors in the term update, user fetch or flow lookup reach showError. Errors in the
            // later content-flag step are swallowed by onErrorReturn, which passes the (flow,
            // user) pair through unchanged.
            Observable<Pair<ScreenState, User>> completable = termsRequester.getTermsV2ByIds(acceptedIDs, declinedIDs)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(it -> userInteractor.fetchUser()
                    .flatMap(user -> experimentService.getRegistrationFlow()
                        .subscribeOn(Schedulers.io())
                        .map(it12 -> TuplesKt.to(it12, user))))
                .flatMap(user -> {
                    // the first argument is left to its default value
                    return ContentFlagService.ContentFlagDefaults.getContentFlags$default(contentFlagRequester, false, 1, null)
                        .subscribeOn(Schedulers.io())
                        .map(list -> {
                            // Linear search for the first content flag relevant to app-update
                            // onboarding for the current app version; with no match, contentFlag
                            // stays null and toOption yields None.
                            ContentFlag contentFlag = null;
                            Iterator<ContentFlag> iterator = ((List<ContentFlag>) list).iterator();
                            while (true) {
                                if (iterator.hasNext()) {
                                    Object element = iterator.next();
                                    if (ContentFlagKt.isRelevantAppUpdateOnboarding((ContentFlag) element,
                                        appConfig.getAppVersion())) {
                                        contentFlag = (ContentFlag) element;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }

                            return OptionKt.toOption(contentFlag);
                        })
                        .flatMap(it -> {
                            // None means no relevant flag, so false is emitted; Some fetches that
                            // flag by id and maps any result to true. The boolean is then replaced
                            // by the (flow, user) pair, so this lookup never changes what the
                            // subscriber receives.
                            Observable<Boolean> flagObservable;
                            if (it instanceof None) {
                                flagObservable = Observable.just(false);
                            } else if (it instanceof Some) {
                                ContentFlag flag = ((Some<ContentFlag>) it).getT();
                                flagObservable = contentFlagRequester
                                    .getContentFlagsById(flag.getId())
                                    .map(flags -> true);
                            } else {
                                // Reached only for an Option that is neither None nor Some.
                                throw new NoWhenBranchMatchedException();
                            }
                            return flagObservable.subscribeOn(Schedulers.io());
                        })
                        .map(it12 -> user)
                        .onErrorReturn(throwable -> user);
                });

            // Bound to lifecycle and view so emissions stop when either ends; hideLoading runs
            // only on normal completion, not on error.
            Disposable subscription = RxUtils.bindToLifecycleAndView(completable, getLifecycle(), getView())
                .doOnComplete(() -> getView().hideLoading())
                .subscribe(pair -> {
                    // component1 is the registration flow and component2 the fetched user, as
                    // paired by TuplesKt.to above.
                    final ScreenState flow = pair.component1();
                    User user = pair.component2();

                    // The flag event is logged for any flow whenever the phone is unverified,
                    // independent of the branch below.
                    if (AbTestFlowKt.isPhoneVerificationNotVerified(user)) {
                        mixPanelService.logFlagEvent(AbTestFlowKt.flowToString(flow));
                    }
                    // Phone verification is shown only when the flow is RegistrationFlow and
                    // the phone is unverified. "account_created" is stored on both paths before
                    // navigating.
                    if (flow == RegistrationFlow.INSTANCE
                        && AbTestFlowKt.isPhoneVerificationNotVerified(user)) {
                        preferencesService.putBoolean("account_created", true);
                        getView().hideLoading4();
                    } else {
                        preferencesService.putBoolean("account_created", true);
                        getView().showLoading6();
                    }
                }, this::showError);

            // Tracked in the presenter's disposables alongside the other requests.
            getDisposables().add(subscription);
        } else {
            getView().showNoConnection();
        }
    }

    @Override
    public void showPasswordChecks(List<Pair<Integer, Boolean>> termsNewStates) {
        // Splits the (id, accepted) pairs into two ID lists in input order; for example [(4,
        // true), (7, false), (9, true)] gives accepted [4, 9] and declined [7]. Duplicated ids are
        // kept as they come, and an empty input still calls updateTerms with two empty lists.
        List<Integer> acceptedIDs = new ArrayList<>();
        List<Integer> declinedIDs = new ArrayList<>();
        for (Pair<Integer, Boolean> term : termsNewStates) {
            final int id = term.component1();
            final boolean isAccepted = term.component2();
            if (isAccepted) {
                acceptedIDs.add(id);
            } else {
                if(!isAccepted) { // false means declined
                    declinedIDs.add(id);
                }
            }
        }
        updateTerms(acceptedIDs, declinedIDs);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public SignUpScreen getView() {
        return view;
    }

    @Override
    public void showEmailInUse() {
        // Without network, only showNoConnection runs and no terms are requested.
        if (connectivity.isNetworkAvailable()) {
            Disposable subscription = RxUtils.bindToLifecycleAndView(termsRequester.getTermsV2(), getLifecycle(),
                getView())
                .doOnSubscribe(d -> {
                    getView().setPasswordVisible(false);
                    getView().setNewsletterChecked(false);
                })
                .retry(2L)
                .subscribe(terms -> {
                    // The required term. If none matches isYoyoTerms, the exception thrown here in
                    // onNext is routed to the error consumer, so showError displays its message
                    // and nothing is bound.
                    Term yoyoTerm = null;
                    for (Term term : terms.getTerms()) {
                        if (TermExtKt.isYoyoTerms(term)) {
                            yoyoTerm = term;
                            break;
                        }
                    }
                    if (yoyoTerm == null) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    // Privacy and marketing terms are optional; each stays null when absent and is
                    // then skipped by its binding method.
                    Term privacyTerm = null;
                    for (Term term : terms.getTerms()) {
                        if (TermExtKt.isRetailerPrivacy(term)) {
                            privacyTerm = term;
                            break;
                        }
                    }
                    Term marketingTerm = null;
                    for (Term term : terms.getTerms()) {
                        if (TermExtKt.isRetailerMarketing(term)) {
                            marketingTerm = term;
                            break;
                        }
                    }

                    // Binding happens before analytics; the presence of each optional term is
                    // logged as a boolean flag.
                    bindTerms(yoyoTerm, privacyTerm, marketingTerm);
                    saveAccountState(privacyTerm != null, marketingTerm != null);
                }, this::showError);

            getDisposables().add(subscription);
        } else {
            getView().showNoConnection();
        }
    }

    @Override
    public void setMarketingOptIn(boolean checked) {
        // Only mirrors the checkbox state to the view; nothing is sent until term states are
        // submitted.
        getView().setNewsletterChecked(checked);
    }
}
