/*
 * Submits the rating, the stored choice ids and the free text for one feedback entry, but only
 * when the network is available; offline it only shows the no-network error. The request is kept
 * in the presenter's disposable bag and bound to the lifecycle stream and view. On success the
 * view shows its empty state, analytics logs the sourced event and the stored choices are cleared.
 */
package com.norrarex.norrarex.feedback

import com.norrarex.lib.d.d.api.FeedbackService
import com.norrarex.lib.io.model.yoyo.body.BodyUserFeedback
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.LifecycleEvent
import com.norrarex.norrarex.base.mvp.bindToLifecycle
import com.norrarex.norrarex.location.KeyValueStore
import com.norrarex.norrarex.location.NetworkGate
import com.norrarex.norrarex.analytics.AnalyticsTracker
import io.reactivex.Observable
import javax.inject.Inject

class UserFeedbackPresenter @Inject
constructor(val lifecycle: Observable<LifecycleEvent>,
            val view: FeedbackEmptyView,
            private val analyticsService: AnalyticsTracker,
            private val userFeedbackRequester: FeedbackService,
            private val connectivityService: NetworkGate,
            private val sharedPreferenceService: KeyValueStore) : BasePresenter(), FeedbackDialogView {

    override fun showFeedbackDialog(feedbackId: Int, rating: Int, additionalFeedback: String, source: String, retailerName: String, extraValue: Int) {
        // Choices are stored as strings and parsed here, so a non-numeric entry makes toInt throw
        // before any request is sent.
        val choice = sharedPreferenceService.getStringSet("yoyo_user_feedback_choice").map { it.toInt() }.toTypedArray()
        if (connectivityService.isNetworkAvailable) {
            disposableBag.add(
                    userFeedbackRequester.submitFeedback(BodyUserFeedback(rating, choice, additionalFeedback), feedbackId)
                            .bindToLifecycle(lifecycle, view)
                            .subscribe({
                                view.showEmptyState()
                                // The text flag is true only for non-blank text, so "   " counts
                                // as no extra feedback.
                                analyticsService.logScreenSourced(source, !additionalFeedback.isBlank(), rating, retailerName, extraValue)
                                // Cleared only after a successful submit, so a failed attempt
                                // keeps the choices for a retry.
                                sharedPreferenceService.remove("yoyo_user_feedback_choice")
                            }, { error -> view.showError(error) }))
        } else {
            view.showNoNetworkError()
        }

    }
}
