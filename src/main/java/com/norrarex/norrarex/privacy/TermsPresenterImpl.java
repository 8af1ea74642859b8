/*
 * Loads terms from TermsApi, keeps the retailer-privacy ones and shows them on TermsView in one of
 * two ways, chosen by AppConfigService.isPrivacyRequired. A checkbox toggle either sends an update
 * at once or, for an unchecked term when privacy is required, first asks the view for a confirm
 * dialog. Every request checks NetworkGate first and shows a no-internet state instead when
 * offline. Each subscription is bound to the lifecycle stream and view through RxUtils and then
 * added to the shared disposables list. A successful update closes the view and reloads the list.
 */
package com.norrarex.norrarex.privacy;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TermsPresenterImpl extends BasePresenter implements TermsPresenter {

    private final AnalyticsTracker analytics;
    private final AnalyticsStrings analyticsValues;
    private final AppConfigService appConfig;
    private final NetworkGate connectivity;
    private final Observable<LifecycleEvent> lifecycle;
    private final TermsApi termsRequester;
    private final TermsView view;

    public TermsPresenterImpl(Observable<LifecycleEvent> lifecycle, TermsView view, TermsApi termsRequester,
            AppConfigService appConfig, NetworkGate connectivity, AnalyticsTracker analytics,
            AnalyticsStrings analyticsValues) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(termsRequester, "termsRequester");
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        Intrinsics.checkNotNullParameter(connectivity, "connectivity");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(analyticsValues, "analyticsValues");
        this.lifecycle = lifecycle;
        this.view = view;
        this.termsRequester = termsRequester;
        this.appConfig = appConfig;
        this.connectivity = connectivity;
        this.analytics = analytics;
        this.analyticsValues = analyticsValues;
    }

    private final void showError(Throwable error) {
        String message = error.getMessage();
        // An error with no message shows nothing to the user.
        if (message != null) {
            getView().showErrorMessage(message);
        }
    }

    private final void showTerms(List<Term> terms) {
        // When privacy is required, every term passed in is shown, pending ones included, and the
        // view is told that required terms are on screen.
        if (this.appConfig.isPrivacyRequired()) {
            getView().showTerms(terms);
            getView().onRequiredTermsShown();
            // Only the first term supplies the retailer title; an empty list or a null retailer
            // name leaves the title unset, and an empty list still goes to showTerms here rather
            // than to the empty state.
            Term term = (Term) CollectionsKt.firstOrNull(terms);
            if (!(term == null || term.getRetailerName() == null)) {
                getView().showRetailerTitle(term.getRetailerName());
            }
            return;
        }
        // Otherwise pending terms are dropped: of three terms with one pending, two are shown; if
        // all are pending, the empty state is shown instead.
        ArrayList<Term> nonPendingTerms = new ArrayList<>();
        for (Term term : terms) {
            if (!TermExtKt.isPending(term)) {
                nonPendingTerms.add(term);
            }
        }
        if (nonPendingTerms.isEmpty()) {
            getView().showEmptyState();
        } else {
            getView().showTerms(nonPendingTerms);
        }
    }

    /**
     * Sends accepted and rejected ids in one request. On success the view closes and the list is
     * reloaded, so a skipped warning restores the switches to what the backend holds.
     */
    private final void updateTerms(List<Integer> acceptIds, List<Integer> rejectIds) {
        if (this.connectivity.isNetworkAvailable()) {
            // The request is wrapped with the lifecycle stream and the view before subscribing,
            // and both callbacks run through this presenter's view.
            Disposable disposable = RxUtils.bindToLifecycle(this.termsRequester.getTermsV2ByIds(acceptIds, rejectIds),
                    getLifecycleOwner(), getView()).subscribe(new Consumer<DataTermsV2>() {
                @Override
                public final void accept(DataTermsV2 response) {
                    TermsPresenterImpl.this.getView().close();
                    TermsPresenterImpl.this.loadRetailerTerms();
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    showError(throwable);
                }
            });
            List<Disposable> disposables = getDisposables();
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            // Stored with the other subscriptions so the base presenter's list holds every request
            // in flight.
            disposables.add(disposable);
            return;
        }
        // Offline, no request is made and the toggle is not sent.
        getView().showNoInternet();
    }

    @Override // com.norrarex.norrarex.privacy.TermsPresenter
    public void acceptTerm(int termId) {
        updateTerms(CollectionsKt.emptyList(), CollectionsKt.listOf(Integer.valueOf(termId)));
    }

    public Observable<LifecycleEvent> getLifecycleOwner() {
        return this.lifecycle;
    }

    public TermsView getView() {
        return this.view;
    }

    @Override // com.norrarex.norrarex.privacy.TermsPresenter
    public void trackScreen() {
        // Logs the screen name supplied by AnalyticsStrings.
        this.analytics.logScreen(this.analyticsValues.getAnalyticsPrivacyScreen());
    }

    @Override // com.norrarex.norrarex.privacy.TermsPresenter
    public void loadRetailerTerms() {
        if (this.connectivity.isNetworkAvailable()) {
            Disposable disposable = RxUtils.bindToLifecycle(this.termsRequester.getTermsV2(), getLifecycleOwner(),
                    getView()).subscribe(new Consumer<DataTermsV2>() {
                @Override
                public final void accept(DataTermsV2 response) {
                    // Only terms for which isRetailerPrivacy is true are passed on; showTerms then
                    // applies its own pending filter when privacy is not required.
                    Iterable<Term> terms = response.getTerms();
                    ArrayList<Term> retailerPrivacyTerms = new ArrayList<>();
                    for (Term term : terms) {
                        if (TermExtKt.isRetailerPrivacy(term)) {
                            retailerPrivacyTerms.add(term);
                        }
                    }
                    showTerms(retailerPrivacyTerms);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    showError(throwable);
                }
            });
            List<Disposable> disposables = getDisposables();
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            // Same bookkeeping as in updateTerms, so a reload is tracked like an update.
            disposables.add(disposable);
            return;
        }
        getView().showNoInternet();
    }

    @Override // com.norrarex.norrarex.privacy.TermsPresenter
    public void onTermToggled(int termId, boolean isChecked) {
        // Checking a term always sends it at once, e.g. term 7 checked sends accept [7] with an
        // empty reject list.
        if (isChecked) {
            updateTerms(CollectionsKt.listOf(Integer.valueOf(termId)), CollectionsKt.emptyList());
        } else if (this.appConfig.isPrivacyRequired()) {
            // Unchecking term 7 while privacy is required sends nothing yet; the view gets
            // showConfirmDialog(7) and decides what follows.
            getView().showConfirmDialog(termId);
        } else {
            // Without the privacy requirement, unchecking term 7 sends reject [7] with an empty
            // accept list straight away.
            updateTerms(CollectionsKt.emptyList(), CollectionsKt.listOf(Integer.valueOf(termId)));
        }
    }
}
