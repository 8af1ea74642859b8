/*
 * Loads the user's terms from TermsApi and shows them on the view, and sends the user's accept or
 * reject choices back through the same API. Each request runs only when NetworkGate reports a
 * connection, is bound to the view and lifecycle through RxUtils.bindToView, and retries twice.
 * Its Disposable is added to the presenter's disposables list. After a load, the first yoyo term
 * in the full list sets the newsletter checkbox. Only pending terms are then shown, and which
 * pending retailer terms exist is logged to analytics. AppConfigService decides whether the
 * retailer marketing term is shown.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class TermsPresenter2 extends BasePresenter implements TermsView {
    /**
     * Every UI update in this class goes through getView(), which returns this field.
     */
    private final TermsViewContract view;
    /**
     * Passed to RxUtils.bindToView together with the view, so each request is tied to this
     * lifecycle stream.
     */
    private final io.reactivex.Observable<LifecycleEvent> lifecycle;
    private final NetworkGate connectivity;
    private final TermsApi termsRequester;
    private final AppConfigService appConfig;
    private final AnalyticsTracker analytics;
    private final AnalyticsStrings analyticsValues;

    @Inject
    public TermsPresenter2(
            TermsViewContract view,
            io.reactivex.Observable<LifecycleEvent> lifecycle,
            NetworkGate connectivity,
            TermsApi termsRequester,
            AppConfigService appConfig,
            AnalyticsTracker analytics,
            AnalyticsStrings analyticsValues
    ) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivity = connectivity;
        this.termsRequester = termsRequester;
        this.appConfig = appConfig;
        this.analytics = analytics;
        this.analyticsValues = analyticsValues;
    }

    /**
     * Scans the whole list, not just pending terms, and stops at the first term for which
     * isYoyoTerms is true. It returns null when there is no such term, which tells handleTerms to
     * leave the checkbox alone. For example, [privacy, yoyo (accepted)] gives true.
     */
    private final Boolean getYoyoTermsAccepted(List<Term> terms) {
        Object item;
        Iterator iterator = terms.iterator();

        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
        } while (!TermExtKt.isYoyoTerms((Term) item));

        Term term = (Term) item;
        return term != null ? TermExtKt.isAccepted(term) : null;
    }

    /**
     * Shared by handleTerms, showRetry and setProgressVisible, which all end up setting the
     * newsletter checkbox.
     */
    private final void showAccepted(boolean accepted) {
        this.getView().setNewsletterChecked(accepted);
    }

    /**
     * Builds a new list of the terms that isPending accepts, in their original order, and leaves
     * the input unchanged. An empty input gives an empty list.
     */
    private final List<Term> filterPendingTerms(List<Term> terms) {
        Collection pendingTerms = new ArrayList();
        Iterator iterator = terms.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Term it = (Term) element;
            if (TermExtKt.isPending(it)) {
                pendingTerms.add(element);
            }
        }

        return (List) pendingTerms;
    }

    /**
     * When the throwable has no message, nothing is shown to the user.
     */
    private final void showError(Throwable throwable) {
        String str = throwable.getMessage();
        if (str != null) {
            this.getView().showErrorMessage(str);
        }

    }

    /**
     * Passes each field of the term to its own view call, in a fixed order: title, description
     * with highlighted text, accepted state, prompt message, then id. clearErrors runs last.
     */
    private final void showMarketingTerm(Term term) {
        this.getView().showDatePicker();
        this.getView().showEmailError(term.getTitle());
        this.getView().showTermsDialog(term.getDescription(), term.getHighlighted());
        this.getView().setTermsChecked(TermExtKt.isAccepted(term));
        this.getView().showFirstNameError(term.getPromptMessage());
        this.getView().showTitleError(term.getId());
        this.getView().clearErrors();
    }

    private final void showPrivacyTerm(Term term) {
        this.getView().dismissDialog();
        this.getView().showNameError(term.getTitle());
        this.getView().showPrivacyPolicy(term.getDescription(), term.getHighlighted());
        this.getView().showDateError(term.getId());
    }

    /**
     * Paired with showYoyoTerm, which ends with hideProgress. Calling this without that follow-up
     * would leave progress showing.
     */
    private final void resetYoyoView() {
        this.getView().showProgress();
    }

    /**
     * The checkbox state comes from the full list, but the sections shown come from pending terms
     * only. So an accepted yoyo term that is not pending still sets the checkbox while its own
     * section is not shown.
     */
    private final void handleTerms(List<Term> terms) {
        Boolean accepted = this.getYoyoTermsAccepted(terms);
        if (accepted != null) {
            this.showAccepted(accepted);
        }

        // The config flag picks the display path. Both paths get a freshly filtered pending list,
        // and hideKeyboard runs after either one.
        if (appConfig.hideMarketingTerms()) {
            this.showTermsWithoutMarketing(this.filterPendingTerms(terms));
        } else {
            this.showRetailerTerms(this.filterPendingTerms(terms));
        }

        this.getView().hideKeyboard();
    }

    /**
     * Runs three separate scans, each keeping only the first term that matches its check. Sections
     * are shown in the order yoyo, privacy, marketing. A kind with no match skips its section, so
     * an empty list leaves the view untouched.
     */
    private final void showRetailerTerms(List<Term> terms) {
        Object item;
        Iterator iterator = terms.iterator();

        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
        } while (!TermExtKt.isYoyoTerms((Term) item));

        Term yoyoTerm = (Term) item;
        iterator = terms.iterator();

        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
        } while (!TermExtKt.isRetailerPrivacy((Term) item));

        Term privacyTerm = (Term) item;
        iterator = terms.iterator();

        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
        } while (!TermExtKt.isRetailerMarketing((Term) item));

        Term marketingTerm = (Term) item;
        // Progress is shown before the yoyo term is filled in and is hidden at the end of
        // showYoyoTerm.
        if (yoyoTerm != null) {
            this.resetYoyoView();
            this.showYoyoTerm(yoyoTerm);
        }

        if (privacyTerm != null) {
            this.showPrivacyTerm(privacyTerm);
        }

        if (marketingTerm != null) {
            this.showMarketingTerm(marketingTerm);
        }
    }

    /**
     * Works like showRetailerTerms without the marketing scan. Any pending marketing term is
     * ignored here.
     */
    private final void showTermsWithoutMarketing(List<Term> terms) {
        Object item;
        Iterator iterator = terms.iterator();

        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
        } while (!TermExtKt.isYoyoTerms((Term) item));

        Term yoyoTerm = (Term) item;
        iterator = terms.iterator();

        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
        } while (!TermExtKt.isRetailerPrivacy((Term) item));

        Term privacyTerm = (Term) item;
        if (yoyoTerm != null) {
            this.resetYoyoView();
            this.showYoyoTerm(yoyoTerm);
        }

        if (privacyTerm != null) {
            this.showPrivacyTerm(privacyTerm);
        }
    }

    /**
     * Turns on the submit control, passes the term's fields to the view, and forces password
     * visibility off before hiding the progress shown by resetYoyoView.
     */
    private final void showYoyoTerm(Term term) {
        this.getView().enableSubmit();
        this.getView().showSignUpError(term.getTitle());
        this.getView().showTerms(term.getDescription(), term.getHighlighted());
        this.getView().showPhoneError(term.getPromptMessage());
        this.getView().showPasswordError(term.getId());
        this.getView().setPasswordVisible(false);
        this.getView().hideProgress();
    }

    // Reports which retailer terms are pending for the prompt.
    private final void trackConsent(List<Term> terms) {
        // Each scan only needs to know whether a match exists. The loop breaks with item set to
        // null when the list runs out, so a non-null item means a match was found.
        Object item;
        Iterator iterator = terms.iterator();

        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
        } while (!TermExtKt.isRetailerPrivacy((Term) item));

        boolean hasRetailerPrivacy = item != null;
        iterator = terms.iterator();

        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
        } while (!TermExtKt.isRetailerMarketing((Term) item));

        boolean hasRetailerMarketing = item != null;

        // Logged together with the update-prompt source value from AnalyticsStrings. Two false
        // flags are still logged when no retailer term is pending.
        analytics.logSourceFlags(
                this.analyticsValues.getAnalyticsTermsSourceUpdatePrompt(),
                hasRetailerPrivacy,
                hasRetailerMarketing
        );
    }

    /**
     * Disables submit, shows success and checks the newsletter box, all without any network call.
     */
    @Override
    public void showRetry() {
        this.getView().disableSubmit();
        this.getView().showSuccess();
        this.showAccepted(true);
    }

    /**
     * With no network it only calls showNoConnection and sends no request. retry(2) resubscribes
     * after up to two errors, giving at most three attempts. If the last attempt also fails,
     * showError runs.
     */
    private void updateTermsStates(
            List<Integer> acceptedTermIds,
            List<Integer> rejectedTermIds
    ) {
        if (connectivity.isNetworkAvailable()) {
            Disposable subscription = RxUtils.bindToView(
                    this.termsRequester.getTermsV2ByIds(acceptedTermIds, rejectedTermIds),
                    this.getLifecycle(),
                    this.getView()
            ).retry(2L).subscribe(
                    new Consumer<DataTermsV2>() {
                        @Override
                        public final void accept(DataTermsV2 it) {
                            // The response body is ignored. Any successful update leads to
                            // showAcceptanceRequired.
                            TermsPresenter2.this.getView().showAcceptanceRequired();
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            TermsPresenter2 presenter = TermsPresenter2.this;
                            presenter.showError(it);
                        }
                    }
            );
            // Kept in the presenter's disposables list instead of being dropped.
            List<Disposable> subscriptions = this.getDisposables();
            subscriptions.add(subscription);
        } else {
            this.getView().showNoConnection();
        }
    }

    /**
     * Loads all terms. It follows the same offline and retry rules as updateTermsStates.
     */
    @Override
    public void showContinue() {
        if (connectivity.isNetworkAvailable()) {
            Disposable subscription = RxUtils.bindToView(
                    this.termsRequester.getTermsV2(),
                    this.getLifecycle(),
                    this.getView()
            ).retry(2L).subscribe(
                    new Consumer<DataTermsV2>() {
                        @Override
                        public final void accept(DataTermsV2 it) {
                            // handleTerms gets the full list while trackConsent gets only pending
                            // terms, so the pending filter runs more than once for each response.
                            TermsPresenter2.this.handleTerms(it.getTerms());
                            TermsPresenter2.this.trackConsent(TermsPresenter2.this.filterPendingTerms(it.getTerms()));
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            TermsPresenter2 presenter = TermsPresenter2.this;
                            presenter.showError(it);
                        }
                    }
            );
            List<Disposable> subscriptions = this.getDisposables();
            subscriptions.add(subscription);
        } else {
            this.getView().showNoConnection();
        }
    }

    @Override
    public void onTermsStateChanged(List<Pair<Integer, Boolean>> termsNewStates) {
        List<Integer> acceptedTermIds = new ArrayList();
        List<Integer> rejectedTermIds = new ArrayList();

        // Split the new states into accepted and rejected term ids
        for (Pair<Integer, Boolean> termState : termsNewStates) {
            int termId = ((Number) termState.getFirst()).intValue();
            boolean state = termState.getSecond().booleanValue();
            if (state) {
                acceptedTermIds.add(Integer.valueOf(termId));
            } else {
                rejectedTermIds.add(Integer.valueOf(termId));
            }
        }

        this.updateTermsStates(acceptedTermIds, rejectedTermIds);
    }

    public io.reactivex.Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public TermsViewContract getView() {
        return this.view;
    }

    /**
     * Ignores progress and sets the newsletter checkbox from the given flag.
     */
    @Override
    public void setProgressVisible(boolean checked) {
        this.showAccepted(checked);
    }
}
