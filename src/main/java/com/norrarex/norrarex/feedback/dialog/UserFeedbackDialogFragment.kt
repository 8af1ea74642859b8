/*
 * Shows a bottom sheet that asks the user to rate a transaction with stars, then offers compliment
 * or complaint choices and reports the outcome through the injected presenter. newInstance packs
 * the feedback, source label and optional rating into arguments, and onCreate reads them back.
 * onViewCreated then either binds the rating UI or hides it and asks the presenter for the network
 * error state. The FeedbackErrorView overrides each replace the rating layout with a result layout
 * and install their own dismiss listener. The complimentShown and complaintShown flags decide
 * whether a change between high and low ratings animates and reloads the choice list.
 */
package com.norrarex.norrarex.feedback.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.UserFeedback
import com.norrarex.lib.io.model.yoyo.UserFeedbackRating
import com.norrarex.norrarex.Navigator
import com.norrarex.norrarex.R
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseBottomSheetFragment
import com.norrarex.norrarex.brand.CafeBrand
import com.norrarex.norrarex.feedback2.FeedbackAdapter
import com.norrarex.norrarex.feedback2.PromptType
import com.norrarex.norrarex.feedback.FeedbackErrorView
import com.norrarex.norrarex.feedback.FeedbackPromptView
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.utils.context.getFullDateTimeFormat as getDateTimeFormat
import com.norrarex.norrarex.utils.context.isXXXHDPIOrHigher
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.show
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

/**
 * Hosts the rating sheet and implements FeedbackErrorView, so the result screens below (content,
 * error, unavailable, loading) are all drawn inside the same inflated layout.
 */
class UserFeedbackDialogFragment : BaseBottomSheetFragment(), FeedbackErrorView {

    @Inject
    lateinit var presenter: FeedbackPromptView

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Optional preset rating from the arguments; when set, the rating listener reacts to
     * programmatic changes as well as user touches.
     */
    private var initialRating: Int? = null
    /**
     * Parsed from the argument label; a null value makes onViewCreated skip binding, and it
     * suppresses every presenter call that needs a source label.
     */
    private var feedbackSource: PromptType? = null
    /**
     * Set in bindFeedback from the activity when it implements UserFeedbackPromptView; closePrompt
     * does nothing while it is null.
     */
    private var host: UserFeedbackPromptView? = null

    /**
     * Created in bindFeedback for the STARS type only, so displayCompliments and displayComplaints
     * must not run before that binding.
     */
    private lateinit var adapter: FeedbackAdapter
    lateinit var userFeedback: UserFeedback

    /**
     * True while the compliment choices are loaded, false while the complaint choices are loaded;
     * together the two flags stop the adapter being reloaded for repeated ratings on the same
     * side.
     */
    private var complimentShown = false
    private var complaintShown = false

    companion object Factory {
        fun newInstance(
            feedback: UserFeedback,
            feedbackSource: PromptType,
            rating: Int?
        ): UserFeedbackDialogFragment = UserFeedbackDialogFragment().apply {
            // The keys written here are the same keys that onCreate reads back.
            arguments = Bundle().apply {
                putParcelable("user_feedback_extra", feedback)
                putString("user_feedback_source", feedbackSource.label)
                // The rating key is left out when rating is null.
                rating?.let { putInt("user_feedback_rating_extra", it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenter and tracker are set before any
        // lifecycle code can use them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        arguments?.getParcelable<UserFeedback>("user_feedback_extra")?.let {
            userFeedback = it

            // feedbackSource is only set when both the parcelable feedback and the source string
            // are present.
            arguments?.getString("user_feedback_source")?.let { feedbackSourceStr ->
                feedbackSource = PromptType.fromLabel(feedbackSourceStr)
            }
            initialRating = arguments?.getInt("user_feedback_rating_extra")
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetUserFeedbackDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.user_feedback_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Third-party brands get a custom edge drawable on the top image; all other brands get a
        // plain rounded background.
        if (CafeBrand.companion.current.isThirdParty()) {
            requireView().findViewById<ImageView>(R.id.user_feedback_zigzag_iv).setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
        } else {
            requireView().findViewById<ImageView>(R.id.user_feedback_zigzag_iv).setBackgroundResource(R.drawable.background_bottom_sheet_top)
        }

        // Without a source there is nothing to report against, so the rating layout is hidden and
        // the presenter is asked to show its network error state.
        feedbackSource?.let {
            bindFeedback(activity as? UserFeedbackPromptView, it, userFeedback)
        } ?: run {
            requireView().findViewById<ConstraintLayout>(R.id.user_feedback_rating_layout).gone()
            presenter.showNetworkError()
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases the presenter's work each time the fragment stops, so requests still in flight
        // do not call back into a stopped view.
        presenter.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 500 is the request code of the additional feedback screen
        if (requestCode == 500) {
            // RESULT_OK switches the sheet to the success screen, and the prompt is closed for any
            // result code.
            if (resultCode == Activity.RESULT_OK) {
                showUnavailable()
            }
            closePrompt()
        }
    }

    override fun showError(error: Throwable) {
        super.showError(error)
    }

    override fun showContent() {
        // Replacing the dialog's dismiss listener removes the DialogFragment's own handling, so
        // super.onDismiss is called by hand to keep the fragment's normal dismissal.
        dialog?.setOnDismissListener { super.onDismiss(it) }
        requireView().findViewById<ConstraintLayout>(R.id.user_feedback_rating_layout).gone()

        requireView().findViewById<AppCompatImageView>(R.id.user_feedback_successful_close).setOnClickListener {
            dialog?.dismiss()
        }
        // Reuses the success layout with the "already" texts and the error icon; only the Done
        // button is shown here.
        requireView().findViewById<ConstraintLayout>(R.id.user_feedback_successful_layout).show()

        requireView().findViewById<TextView>(R.id.user_feedback_successful_title).text =
            resources.getString(R.string.user_feedback_already_title)
        requireView().findViewById<TextView>(R.id.user_feedback_successful_description).text =
            resources.getString(R.string.user_feedback_already_description)

        requireView().findViewById<AppCompatImageView>(R.id.user_feedback_successful_iv)
            .setImageResource(R.drawable.ic_feedback_error)

        requireView().findViewById<AppCompatButton>(R.id.user_feedback_successful_done).show()
        requireView().findViewById<AppCompatButton>(R.id.user_feedback_retry).gone()

        requireView().findViewById<AppCompatButton>(R.id.user_feedback_successful_done).setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun showErrorView(errorMessage: String?) {
        // On this screen a dismissal is reported as "Loading Failed" before the base dismissal
        // runs.
        dialog?.setOnDismissListener {
            feedbackSource?.let { source ->
                presenter.showFeedbackSaved(userFeedback.id, source, "Loading Failed")
            }
            super.onDismiss(it)
        }
        requireView().findViewById<ConstraintLayout>(R.id.user_feedback_rating_layout).gone()

        requireView().findViewById<AppCompatImageView>(R.id.user_feedback_successful_close).setOnClickListener {
            dialog?.dismiss()
        }
        requireView().findViewById<ConstraintLayout>(R.id.user_feedback_successful_layout).show()

        requireView().findViewById<TextView>(R.id.user_feedback_successful_title).text =
            errorMessage ?: resources.getString(R.string.user_feedback_error_title)
        requireView().findViewById<TextView>(R.id.user_feedback_successful_description).text =
            resources.getString(R.string.user_feedback_error_description)

        requireView().findViewById<AppCompatImageView>(R.id.user_feedback_successful_iv)
            .setImageResource(R.drawable.ic_feedback_error)

        requireView().findViewById<AppCompatButton>(R.id.user_feedback_successful_done).gone()
        requireView().findViewById<AppCompatButton>(R.id.user_feedback_retry).show()

        // Retry resubmits the summary with the star count currently on the rating bar, truncated
        // to an Int (3.5 becomes 3).
        requireView().findViewById<AppCompatButton>(R.id.user_feedback_retry).setOnClickListener {
            feedbackSource?.let {
                presenter.showFeedbackSummary(
                    userFeedback.id,
                    requireView().findViewById<AppCompatRatingBar>(R.id.user_feedback_rating_bar).rating.toInt(),
                    it.label,
                    userFeedback.transaction.retailerName,
                    userFeedback.feedback.id
                )
            }
        }
    }

    override fun showHome() {
        Navigator.openHome(activity)
    }

    override fun showMessage(errorMessage: String) {
        // Returns without a snackbar when the view is already gone.
        Snackbar.make(view ?: return, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun showLoading() {
        requireView().findViewById<ConstraintLayout>(R.id.user_feedback_loading_layout).show()
    }

    override fun hideLoading() {
        requireView().findViewById<ConstraintLayout>(R.id.user_feedback_loading_layout).gone()
    }

    /**
     * Success screen: it switches to the successful title, description and icon, with Done
     * dismissing the sheet.
     */
    override fun showUnavailable() {
        dialog?.setOnDismissListener { super.onDismiss(it) }
        requireView().findViewById<ConstraintLayout>(R.id.user_feedback_rating_layout).gone()

        requireView().findViewById<AppCompatImageView>(R.id.user_feedback_successful_close).setOnClickListener {
            dialog?.dismiss()
        }
        requireView().findViewById<ConstraintLayout>(R.id.user_feedback_successful_layout).show()

        requireView().findViewById<TextView>(R.id.user_feedback_successful_title).text =
            resources.getString(R.string.user_feedback_successful_title)
        requireView().findViewById<TextView>(R.id.user_feedback_successful_description).text =
            resources.getString(R.string.user_feedback_successful_description)

        requireView().findViewById<AppCompatImageView>(R.id.user_feedback_successful_iv)
            .setImageResource(R.drawable.ic_successful_feedback)

        requireView().findViewById<AppCompatButton>(R.id.user_feedback_successful_done).show()
        requireView().findViewById<AppCompatButton>(R.id.user_feedback_retry).gone()

        requireView().findViewById<AppCompatButton>(R.id.user_feedback_successful_done).setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun showFeedback(feedback: UserFeedback) {
        // Always binds with PromptType.LOUD, whatever source the arguments carried.
        bindFeedback(activity as? UserFeedbackPromptView, PromptType.LOUD, feedback)
    }

    override fun closePrompt() {
        // Asks the host activity to hide its prompt; the sheet itself is not dismissed here.
        host?.hidePrompt()
    }

    /**
     * Stores host and feedback first, because the listeners below read this.userFeedback and
     * this.host later rather than the parameters.
     */
    private fun bindFeedback(host: UserFeedbackPromptView?, feedbackSource: PromptType, feedback: UserFeedback) {
        this.host = host
        this.userFeedback = feedback

        requireView().findViewById<ConstraintLayout>(R.id.user_feedback_rating_layout).show()
        // Only the STARS type, compared case-insensitively after upper-casing, gets bound; for any
        // other type the rating layout is shown with nothing set up in it.
        when (userFeedback.feedback.type.toUpperCase(Locale.getDefault())) {
            "STARS" -> {
                this.feedbackSource = feedbackSource

                // Report in which state the rating was left when the sheet is dismissed
                dialog?.setOnDismissListener {
                    // Works out the dismiss label: below one star gives "Empty Rating", a visible
                    // submit button gives "Showing Submit", otherwise "Star Rating"; no label is
                    // produced if the rating bar is not found.
                    val rating = dialog?.findViewById<AppCompatRatingBar>(R.id.user_feedback_rating_bar)?.let { ratingBar ->
                        when {
                            ratingBar.rating < 1 -> "Empty Rating"
                            requireView().findViewById<AppCompatButton>(R.id.user_feedback_submit).visibility == View.VISIBLE -> "Showing Submit"
                            else -> "Star Rating"
                        }
                    }

                    rating?.let { ratingResult ->
                        this.feedbackSource?.let { feedbackSourceStr ->
                            presenter.showFeedbackSaved(userFeedback.id, feedbackSourceStr, ratingResult)
                        }
                    }

                    // Keeps the fragment's normal dismissal, which the custom listener would
                    // otherwise bypass.
                    dialog?.let { super.onDismiss(it) }
                }

                requireView().findViewById<TextView>(R.id.user_feedback_rating_description).text =
                    userFeedback.feedback.name

                // With yoyoLazy the retailer name is shown and placed into the description;
                // otherwise the description uses the generic retailer string and the name view is
                // hidden though still filled.
                if (CafeBrand.companion.yoyoLazy) {
                    requireView().findViewById<TextView>(R.id.user_feedback_retailer_name).show()
                    requireView().findViewById<TextView>(R.id.user_feedback_retailer_name).text =
                        userFeedback.transaction.retailerName

                    requireView().findViewById<TextView>(R.id.user_feedback_description).text =
                        resources.getString(R.string.user_feedback_description, userFeedback.transaction.retailerName)
                } else {
                    requireView().findViewById<TextView>(R.id.user_feedback_description).text =
                        resources.getString(R.string.user_feedback_description, resources.getString(R.string.retailer_name))

                    requireView().findViewById<TextView>(R.id.user_feedback_retailer_name).gone()
                    requireView().findViewById<TextView>(R.id.user_feedback_retailer_name).text = userFeedback.transaction.retailerName
                }
                // One star per configured rating, so five ratings give a five-star bar.
                requireView().findViewById<AppCompatRatingBar>(R.id.user_feedback_rating_bar).numStars = userFeedback.feedback.ratings.size
                requireView().findViewById<TextView>(R.id.user_feedback_description).show()
                requireView().findViewById<TextView>(R.id.user_feedback_outlet_name).text = userFeedback.transaction.outletName
                requireView().findViewById<TextView>(R.id.user_feedback_transaction_date).text = getDateTimeFormat().format(userFeedback.transaction.transactedAt)

                requireView().findViewById<AppCompatRatingBar>(R.id.user_feedback_rating_bar).show()
                requireView().findViewById<RecyclerView>(R.id.user_feedback_choices_rv).show()

                requireView().findViewById<AppCompatImageView>(R.id.user_feedback_close).setOnClickListener {
                    dialog?.dismiss()
                }

                // Two-column grid; nested scrolling is off so the list sizes inside the sheet
                // instead of scrolling on its own.
                adapter = FeedbackAdapter()
                requireView().findViewById<RecyclerView>(R.id.user_feedback_choices_rv).layoutManager = GridLayoutManager(context, 2)
                requireView().findViewById<RecyclerView>(R.id.user_feedback_choices_rv).setHasFixedSize(true)
                requireView().findViewById<RecyclerView>(R.id.user_feedback_choices_rv).isNestedScrollingEnabled = false
                requireView().findViewById<RecyclerView>(R.id.user_feedback_choices_rv).adapter = adapter

                // Drives the whole flow: each accepted change shows the rating's name as the title
                // and picks compliments or complaints.
                requireView().findViewById<AppCompatRatingBar>(R.id.user_feedback_rating_bar).setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    when {
                        // Ratings under one are pushed back to one star; that assignment fires
                        // this listener again with fromUser false, so it only goes on to the title
                        // and choices when initialRating is set.
                        rating < 1 -> requireView().findViewById<AppCompatRatingBar>(R.id.user_feedback_rating_bar).rating = 1f
                        // Programmatic changes count only when a preset rating exists, which lets
                        // the initialRating assignment below open the choices straight away.
                        fromUser || initialRating != null -> {
                            requireView().findViewById<TextView>(R.id.user_feedback_rating_description).gone()
                            requireView().findViewById<TextView>(R.id.user_feedback_rating_title).show()

                            requireView().findViewById<TextView>(R.id.user_feedback_rating_title).text =
                                userFeedback.feedback.ratings.firstOrNull { it.n == rating.toInt() }?.name

                            // RatingComparator sorts by n descending, so first() is the highest
                            // rating; an empty ratings list makes first() throw.
                            val maxRating = userFeedback.feedback.ratings.sortedWith(RatingComparator()).first()
                            // With ratings n = 1..5 the maximum is 5: a rating of 4 shows
                            // complaints and a rating of 5 shows compliments.
                            if (rating.toInt() < maxRating.n) {
                                showComplaint(userFeedback)
                            } else {
                                showCompliment(userFeedback)
                            }
                        }
                    }
                }

                // Applied after the listener is attached so that the preset rating runs through
                // the same path as a user tap.
                initialRating?.let {
                    requireView().findViewById<AppCompatRatingBar>(R.id.user_feedback_rating_bar).rating = it.toFloat()
                }
            }
        }
    }

    /**
     * prepareBottomSheet must run before the visibility changes so they are captured by the
     * delayed transition.
     */
    private fun showCompliment(userFeedback: UserFeedback) {
        prepareBottomSheet()
        // The fade-in path runs only when no choice list is shown yet and the screen is below
        // xxxhdpi; otherwise the choices are swapped in place.
        if (!complimentShown && !complaintShown && context?.isXXXHDPIOrHigher() != true) {
            requireView().findViewById<ConstraintLayout>(R.id.user_feedback_top_layout).animate()
                .translationY(-requireView().findViewById<ConstraintLayout>(R.id.user_feedback_top_layout).height.toFloat())
                .alpha(0.0f).setDuration(500).start()
            requireView().findViewById<ConstraintLayout>(R.id.user_feedback_top_layout).gone()

            requireView().findViewById<LinearLayout>(R.id.user_feedback_choice_layout).alpha = 0.0f
            requireView().findViewById<LinearLayout>(R.id.user_feedback_choice_layout).show()

            // withStartAction fills the compliment list when the fade begins, while the choice
            // layout is still fully transparent.
            requireView().findViewById<LinearLayout>(R.id.user_feedback_choice_layout).animate().alpha(1f).setDuration(500).withStartAction {
                requireView().findViewById<TextView>(R.id.user_feedback_description).gone()
                displayCompliments(userFeedback)
                complaintShown = false
            }.start()
        } else {
            // Clearing complaintShown lets a later low rating reload the complaint choices.
            complaintShown = false
            displayCompliments(userFeedback)
        }
    }

    private fun showComplaint(userFeedback: UserFeedback) {
        // Because complimentShown is cleared here first, the animated path below depends only on
        // complaintShown.
        complimentShown = false

        prepareBottomSheet()

        if (!complimentShown && !complaintShown && context?.isXXXHDPIOrHigher() != true) {
            requireView().findViewById<ConstraintLayout>(R.id.user_feedback_top_layout).animate()
                .translationY(-requireView().findViewById<ConstraintLayout>(R.id.user_feedback_top_layout).height.toFloat())
                .alpha(0.0f).setDuration(500).start()
            requireView().findViewById<ConstraintLayout>(R.id.user_feedback_top_layout).gone()

            requireView().findViewById<LinearLayout>(R.id.user_feedback_choice_layout).alpha = 0.0f
            requireView().findViewById<LinearLayout>(R.id.user_feedback_choice_layout).show()

            requireView().findViewById<LinearLayout>(R.id.user_feedback_choice_layout).animate().alpha(1f).setDuration(500).withStartAction {
                requireView().findViewById<TextView>(R.id.user_feedback_description).gone()
                displayComplaints(userFeedback)
                complimentShown = false
            }.start()
        } else {
            displayComplaints(userFeedback)
            complimentShown = false
        }
    }

    /**
     * Sets the compliment heading on every call but reloads the adapter and buttons only when
     * compliments are not already loaded.
     */
    private fun displayCompliments(userFeedback: UserFeedback) {
        requireView().findViewById<TextView>(R.id.user_feedback_description).gone()
        requireView().findViewById<TextView>(R.id.user_feedback_compliment).text = resources.getString(R.string.user_feedback_compliment)
        requireView().findViewById<LinearLayout>(R.id.user_feedback_choice_layout).show()

        if (!complimentShown) {
            setupButtons()
            // The presenter's selected choices are cleared before the list changes, so choices
            // picked from the other list are not kept.
            presenter.clearFeedbackChoice()
            adapter.setChoices(userFeedback.feedback.compliments)
            complimentShown = true
        }
    }

    private fun displayComplaints(userFeedback: UserFeedback) {
        requireView().findViewById<TextView>(R.id.user_feedback_description).gone()
        requireView().findViewById<TextView>(R.id.user_feedback_compliment).text = resources.getString(R.string.user_feedback_complaint)
        requireView().findViewById<LinearLayout>(R.id.user_feedback_choice_layout).show()

        // Same guard as displayCompliments, using the complaint flag and the feedback's choices
        // list.
        if (!complaintShown) {
            setupButtons()
            presenter.clearFeedbackChoice()
            adapter.setChoices(userFeedback.feedback.choices)
            complaintShown = true
        }
    }

    /**
     * Shows the submit button and the additional-feedback link and wires both of them to the
     * current rating and source.
     */
    private fun setupButtons() {
        requireView().findViewById<AppCompatButton>(R.id.user_feedback_submit).show()
        // The rating is read when the button is tapped rather than when it is set up, so later
        // star changes are included.
        requireView().findViewById<AppCompatButton>(R.id.user_feedback_submit).setOnClickListener {
            feedbackSource?.let {
                presenter.showFeedbackSummary(
                    userFeedback.id,
                    requireView().findViewById<AppCompatRatingBar>(R.id.user_feedback_rating_bar).rating.toInt(),
                    it.label,
                    userFeedback.transaction.retailerName,
                    userFeedback.feedback.id
                )
            }
        }

        requireView().findViewById<TextView>(R.id.user_feedback_additional).show()
        // Opens the additional feedback screen with the current rating, retailer, outlet, source
        // label and feedback id.
        requireView().findViewById<TextView>(R.id.user_feedback_additional).setOnClickListener {
            var intent: Intent? = null
            // The intent is only built when the dialog holds the rating bar; otherwise it stays
            // null.
            dialog?.findViewById<AppCompatRatingBar>(R.id.user_feedback_rating_bar)?.let {
                intent = ModalActivity.userFeedbackIntent(
                    safeContext,
                    userFeedback.id,
                    it.rating.toInt(),
                    userFeedback.transaction.retailerName,
                    userFeedback.transaction.outletName,
                    if (feedbackSource != null) feedbackSource!!.label else null,
                    userFeedback.feedback.id
                )
            }
            // Request code 500 is matched in onActivityResult to show success and close the
            // prompt.
            startActivityForResult(intent, 500)
        }
    }

    /**
     * Starts a delayed transition on the bottom sheet container, so the layout changes that follow
     * in the same frame are animated rather than applied at once.
     */
    private fun prepareBottomSheet() {
        val bottomSheet =
            (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            TransitionManager.beginDelayedTransition(it)
        }
    }

    /**
     * Expands the sheet fully as soon as the dialog is shown, instead of leaving it at the peek
     * height.
     */
    private object BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface?) {
            BottomSheetBehavior.from((dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Orders ratings by n from highest to lowest by swapping the arguments passed to
     * compareValues.
     */
    private class RatingComparator : Comparator<UserFeedbackRating> {

        override fun compare(o1: UserFeedbackRating, o2: UserFeedbackRating): Int = compareValues(o2.n, o1.n)
    }
}
