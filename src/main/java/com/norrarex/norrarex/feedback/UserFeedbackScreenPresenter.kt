/*
 * Drives a feedback prompt: it loads pending feedback and shows the first entry, deletes an entry
 * and submits a rating with the stored choice ids. Each network call checks connectivity first, is
 * kept in the presenter's disposable bag and is bound to the lifecycle stream and view. The choice
 * set under one preference key is read by the submit path and emptied by clearFeedbackChoice after
 * a delete or submit succeeds.
 */
package com.norrarex.norrarex.feedback

import com.norrarex.lib.d.d.api.FeedbackService
import com.norrarex.lib.io.model.yoyo.body.BodyUserFeedback
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.LifecycleEvent
import com.norrarex.norrarex.mvp.RxUtils
import com.norrarex.norrarex.base.mvp.bindToLifecycle
import com.norrarex.norrarex.feedback2.PromptType
import com.norrarex.norrarex.location.KeyValueStore
import com.norrarex.norrarex.location.NetworkGate
import com.norrarex.norrarex.analytics.AnalyticsTracker
import io.reactivex.Observable
import javax.inject.Inject

class UserFeedbackScreenPresenter @Inject constructor(
        val lifecycle: Observable<LifecycleEvent>,
        val view: FeedbackErrorView,
        private val analyticsServiceInterface: AnalyticsTracker,
        private val userFeedbackRequester: FeedbackService,
        private val connectivityService: NetworkGate,
        private val sharedPreferenceService: KeyValueStore) : BasePresenter(), FeedbackPromptView {

    override fun showFeedbackSaved(feedbackId: Int, screenSource: PromptType, screenState: String) {
        // Logged before the connectivity check, so the screen state is recorded even when offline.
        analyticsServiceInterface.logScreenState(screenState)
        if (connectivityService.isNetworkAvailable) {
            disposableBag.add(
                    userFeedbackRequester.deleteFeedback(feedbackId)
                            .bindToLifecycle(lifecycle, view)
                            .subscribe({
                                // Success clears the stored choices before closing, and the error
                                // branch closes the prompt too, so it closes whichever way the
                                // delete returns.
                                clearFeedbackChoice()
                                view.closePrompt()
                            }, { error ->
                                view.closePrompt()
                                view.showError(error)
                            }))
        } else {
            view.showNoNetworkError()
        }
    }

    override fun showNetworkError() {
        if (connectivityService.isNetworkAvailable) {
            disposableBag.add(
                    RxUtils.bindStreamToLifecycle(userFeedbackRequester.getUserFeedback(), lifecycle, view)
                            .subscribe({
                                // Only the first entry is shown and logged: with three pending
                                // entries, it[0] is shown and the other two are ignored, while an
                                // empty list falls back to the content view.
                                if (it.isNotEmpty()) {
                                    view.showFeedback(it[0])
                                    analyticsServiceInterface.logRetailerEvent(PromptType.LOUD.label, it[0].transaction.retailerName, it[0].id)
                                } else {
                                    view.showContent()
                                }
                            }, { error -> view.showError(error) }))
        } else {
            view.showNoNetworkError()
        }
    }

    override fun showFeedbackSummary(feedbackId: Int, rating: Int, source: String?, retailerName: String, extraValue: Int) {
        val choice = sharedPreferenceService.getStringSet("yoyo_user_feedback_choice").map { it.toInt() }.toTypedArray()
        if (connectivityService.isNetworkAvailable) {
            disposableBag.add(
                    userFeedbackRequester.submitFeedback(BodyUserFeedback(rating, choice, null), feedbackId)
                            .bindToLifecycle(lifecycle, view)
                            .subscribe({
                                view.showUnavailable()
                                view.closePrompt()
                                clearFeedbackChoice()
                                // A null source is logged as an empty string, and the text flag is
                                // false because this path sends no free text.
                                analyticsServiceInterface.logScreenSourced(source ?: "", false, rating, retailerName, extraValue)
                            }, { error -> error.message?.let { view.showErrorView(it) } }))
        } else {
            // Offline goes through the error view with a null message rather than
            // showNoNetworkError. On a failed submit, the error view appears only when the
            // throwable has a message.
            view.showErrorView(null)
        }
    }

    override fun clearFeedbackChoice() {
        sharedPreferenceService.remove("yoyo_user_feedback_choice")
    }
}
