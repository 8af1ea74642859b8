/*
 * Presenter for the activity feed: it loads the filtered feed, passes the items to the view and,
 * depending on a stored preference and an experiment, records a content flag id and shows the
 * current month's purchase total. Each subscription is bound to the lifecycle stream (and mostly
 * the view) through RxUtils and added to getDisposables(). The flag id is captured in
 * handleActivitySeenFlag and read later by reloadActivity, which loadMoreActivity also calls.
 */
package com.norrarex.activityfeed.presentation

import com.norrarex.lib.d.d.api.TermsApi
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.CompetitionEntry
import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.lib.io.model.yoyo.PurchasedPayload
import com.norrarex.lib.io.model.yoyo.Term
import com.norrarex.lib.io.model.yoyo.TermExtKt
import com.norrarex.norrarex.feed.contentflags.ContentFlagInteractor
import com.norrarex.norrarex.feed.filter.ActivityFeedFilter
import com.norrarex.norrarex.feed.filter.FilterType
import com.norrarex.norrarex.marketing.MarketingPreferences
import com.norrarex.norrarex.activityfeed.list.presenter.ActivityFeedPresenter as ActivityFeedContract
import com.norrarex.norrarex.activityfeed.list.presenter.ActivityFeedView
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.location.KeyValueStore
import com.norrarex.norrarex.location.NetworkGate
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.LifecycleEvent
import com.norrarex.norrarex.mvp.RxUtils

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

import java.util.Calendar

import javax.inject.Inject

class ActivityFeedPresenter @Inject constructor(
        val lifecycle: Observable<LifecycleEvent>,
        val view: ActivityFeedView,
        private val interactor: ActivityFeedFilter,
        private val contentFlagInteractor: ContentFlagInteractor,
        private val connectivityService: NetworkGate,
        private val userPreferenceInteractor: MarketingPreferences,
        private val sharedPreferenceService: KeyValueStore,
        private val analytics: AnalyticsTracker,
        private val experimentServiceInterface: ExperimentService,
        private val termsRequester: TermsApi
) : BasePresenter(), ActivityFeedContract {

    /**
     * -1 means no flag id has been captured yet. It is set once from the seen flag and then passed
     * to getContentFlagsById on reload.
     */
    private var activityFlagId: Long = -1

    private fun handleActivitySeenFlag() {
        // zip pairs the first flag list with the first terms list, so nothing runs until both
        // sources emit; take(1) handles only that pair, and IgnoreError drops failures without
        // telling the view.
        val disposable = RxUtils.bindToLifecycle(Observable.zip(contentFlagInteractor.getContentFlags(true), termsRequester.termsList,
                BiFunction { flags: List<ContentFlag>, terms: List<Term> -> flags to terms }), lifecycle)
                .take(1)
                .subscribe({ (flags, terms) ->
                    flags.find { flag -> flag.name == "preferences-activities-seen" }?.let { flag ->

                        val retailerPrivacy = terms.find { TermExtKt.isRetailerPrivacy(it) }


                        // receiveActivityItems can run on every feed emission, so this guard keeps
                        // the first flag id and shows the term only once; if no retailer-privacy
                        // term is found, showTerm receives null.
                        if (activityFlagId == -1L) {
                            activityFlagId = flag.id
                            view.showTerm(retailerPrivacy)
                        }
                    }
                }, IgnoreError())

        getDisposables().add(disposable)
    }

    private fun receiveActivityItems(items: Pair<List<Activity>, List<CompetitionEntry>>) {
        view.showActivityItems(items)

        // Both checks must hold: the stored preference must allow it and the feed must contain at
        // least one TRIGGERED_RULE_LOG activity.
        if (userPreferenceInteractor.shouldShowPreference("activity_opt_in_flag")) {
            if (items.first.any { it.activityType == Activity.ActivityType.TRIGGERED_RULE_LOG }) {
                handleActivitySeenFlag()
            }
        }

        if (experimentServiceInterface.isMonthlyReportEnabled()) {
            reportMonthlyPurchases(items.first)
        }
    }

    private fun reportMonthlyPurchases(activities: List<Activity>) {

        // The start of the month uses the default time zone, and milliseconds are not reset: 17
        // May 14:32:10.250 becomes 1 May 00:00:00.250.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)

        val startOfMonth = calendar.time

        val purchases = activities.filter { it.activityType == Activity.ActivityType.PURCHASED_BASKET }
        val purchasesWithCreated = purchases.filter { it.payload?.createdAt != null }
        // after() is strict, so a purchase created at exactly the computed start is left out.
        val purchasesThisMonth = purchasesWithCreated.filter {
            it.payload?.createdAt?.after(startOfMonth) == true
        }

        // Amounts are summed as integers in minor units and then divided by 100, so 1250 + 399
        // gives 16.49.
        val total = purchasesThisMonth.sumBy { (it.payload as PurchasedPayload).amount }.toDouble() / 100

        // The currency is taken from the first matching purchase only. If nothing matched, the
        // view gets a total of 0.0 and an empty currency.
        val currency = purchasesThisMonth.firstOrNull()?.let { (it.payload as PurchasedPayload).currency }

        view.showBalance(total, currency.orEmpty())
    }


    override fun reloadActivity() {
        // The network is checked before the request; with no connection, only the no-connection
        // error is shown.
        if (connectivityService.isNetworkAvailable()) {
            val disposable =
                    RxUtils.bindToLifecycleAndView(contentFlagInteractor.getContentFlagsById(activityFlagId), lifecycle, view)
                            .subscribe({ sharedPreferenceService.putBoolean("activity_opt_in_flag", true) }, { view.displayErrorMessage(it) })

            getDisposables().add(disposable)
        } else {
            view.showNoConnectionError()
        }
    }

    override fun loadActivityFeed() {
        // FilterType.ALL asks for the unfiltered feed; each emission goes to receiveActivityItems
        // and errors go to the view.
        val disposable = RxUtils.bindToLifecycleAndView(interactor.getFilteredFeed(FilterType.ALL), lifecycle, view)
                .subscribe(this::receiveActivityItems, view::displayErrorMessage)

        getDisposables().add(disposable)
    }


    override fun refreshActivityFeed() {
        RxUtils.applySchedulers(interactor.getActivityFeed())
    }

    override fun loadMoreActivity() {
        reloadActivity()
        // The screen name is logged on each emission of the opt-in stream, in addition to the
        // reload started just above.
        var disposable = RxUtils.bindToLifecycleAndView(userPreferenceInteractor.getMarketingOptIn(), lifecycle, view)
                .subscribe({ optInInfo -> analytics.logScreenNamed("Activity Campaign Triggered") }, { view.displayErrorMessage(it) })

        getDisposables().add(disposable)
    }

    /**
     * Used as the error handler in handleActivitySeenFlag, so a failed flag or terms request is
     * silently ignored.
     */
    private class IgnoreError : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {}
    }
}
