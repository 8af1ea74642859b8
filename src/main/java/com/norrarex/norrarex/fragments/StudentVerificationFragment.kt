/*
 * Runs a student e-mail verification screen whose content the presenter switches between three
 * states: an entry form, a re-verify form showing the earlier verification date, and a "check your
 * inbox" state with a button that opens a mail app. onViewCreated asks the presenter for the
 * current status, and the presenter answers by calling one of the show methods. The send button
 * validates the field locally and only then passes the text to presenter.verifyEmail. Every show
 * method rewrites visibility, texts and click listeners on the same shared set of views, so
 * whichever state was drawn last decides what the button does.
 */
package com.norrarex.norrarex.fragments

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputLayout
import com.norrarex.norrarex.R
import com.norrarex.norrarex.studentverification.StudentVerificationPresenter
import com.norrarex.norrarex.studentverification.StudentVerificationView
import com.norrarex.norrarex.ui.views.EmailAutoCompleteEditText
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.boldText
import com.norrarex.norrarex.utils.context.toPrettyDateString
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.snack
import com.norrarex.norrarex.utils.underlineFullText
import dagger.android.support.AndroidSupportInjection
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

/**
 * These private aliases only rename the widget classes used in the layout, and they are visible
 * inside this file alone.
 */
private typealias EmailVerificationText = AppCompatTextView

private typealias StudentVerificationButton = AppCompatButton

private typealias WrapperLayout = TextInputLayout

private typealias EmailTextView = EmailAutoCompleteEditText

/**
 * Acts as the view side of the presenter contract, so the presenter drives what is drawn by
 * calling the overridden show and loading methods.
 */
class StudentVerificationFragment : BaseLifecycleFragment(), StudentVerificationView {

    /**
     * Set by AndroidSupportInjection in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter : StudentVerificationPresenter

    @Inject lateinit var analyticsStrings : AnalyticsStrings

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so both lateinit fields are ready before any later
        // callback can reach them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_student_verification, container, false)
    }

    override fun onStop() {
        super.onStop()
        // Forwards the stop event so the presenter can react to the screen leaving the foreground.
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touching the e-mail field clears an error left by showInvalidEmailError or
        // showNetworkError. The listener returns false, so the touch is not consumed and the field
        // still takes focus and opens the keyboard.
        requireView().findViewById<EmailTextView>(R.id.student_verification_email_text)
            .setOnTouchListener { _, _ ->
                val wrapper : WrapperLayout =
                    requireView().findViewById(R.id.student_verification_email_wrapper)
                wrapper.isErrorEnabled = false
                false
            }
        // Loading starts only once the view exists, because every show callback uses
        // requireView(), which throws IllegalStateException when no view is attached.
        presenter.loadStudentStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Re-verify state: the title changes, the first description embeds the formatted previous
     * verification date, the second description is hidden, and the field is prefilled with the
     * stored address.
     */
    override fun showStudentVerified(email : String, verificationDate: Date) {
        presenter.trackScreen(analyticsStrings.getAnalyticsStudentVerificationScreen())
        val studentVerificationTitleTextView : TextView = requireView().findViewById(R.id.student_verification_title)
        studentVerificationTitleTextView.text = resources.getString(R.string.student_verification_reverify_title)
        val cardDescriptionFirstTextView : TextView = requireView().findViewById(R.id.student_verification_description_first)
        cardDescriptionFirstTextView.text = resources.getString(R.string.student_verification_reverify_description, verificationDate.toPrettyDateString())
        val cardDescriptionSecondTextView : EmailVerificationText = requireView().findViewById(R.id.student_verification_description_second)
        cardDescriptionSecondTextView.gone()
        val wrapperLayout : WrapperLayout =
            requireView().findViewById(R.id.student_verification_email_wrapper)
        wrapperLayout.show()
        val emailStatusImageView : ImageView =
            requireView().findViewById(R.id.student_verification_email_icon)
        emailStatusImageView.show()
        val studentVerificationEditText : EmailTextView =
            requireView().findViewById(R.id.student_verification_email_text)
        studentVerificationEditText.setText(email)
        val studentVerificationSendButton : StudentVerificationButton =
            requireView().findViewById(R.id.student_verification_button)
        studentVerificationSendButton.text =
            resources.getString(R.string.student_verification_send_email)
        // setOnClickListener keeps only one listener, so this replaces the mail-app launcher that
        // showVerifiedEmail may have installed, and the button submits again.
        requireView().findViewById<StudentVerificationButton>(R.id.student_verification_button)
            .setOnClickListener {
                presenter.trackButtonClick(analyticsStrings.getAnalyticsStudentVerificationSendEmail())
                submitStudentEmail()
            }
        val emailLink : EmailVerificationText =
            requireView().findViewById(R.id.student_verification_email_link)
        emailLink.gone()
    }

    /**
     * Entry state, drawn either by the presenter or by the change-e-mail link in
     * showVerifiedEmail, which passes back the address just used.
     */
    override fun showStudentEmail(email : String?) {
        presenter.trackScreen(analyticsStrings.getAnalyticsStudentVerificationScreen())
        val studentVerificationTitleTextView : TextView = requireView().findViewById(R.id.student_verification_title)
        studentVerificationTitleTextView.text = resources.getString(R.string.student_verification_title)
        val cardDescriptionFirstTextView : TextView = requireView().findViewById(R.id.student_verification_description_first)
        cardDescriptionFirstTextView.text = resources.getString(R.string.student_verification_description_initial)
        val cardDescriptionSecondTextView : EmailVerificationText = requireView().findViewById(R.id.student_verification_description_second)
        cardDescriptionSecondTextView.show()
        cardDescriptionSecondTextView.text = resources.getString(R.string.student_verification_description_second)
        val wrapperLayout : WrapperLayout =
            requireView().findViewById(R.id.student_verification_email_wrapper)
        wrapperLayout.show()
        val emailStatusImageView : ImageView =
            requireView().findViewById(R.id.student_verification_email_icon)
        emailStatusImageView.show()
        // A null email leaves the field untouched, so text the user already typed survives a
        // redraw.
        if (email != null) {
            val studentVerificationEditText : EmailTextView =
                requireView().findViewById(R.id.student_verification_email_text)
            studentVerificationEditText.setText(email)
        }
        val studentVerificationSendButton : StudentVerificationButton =
            requireView().findViewById(R.id.student_verification_button)
        studentVerificationSendButton.text =
            resources.getString(R.string.student_verification_send_email)
        requireView().findViewById<StudentVerificationButton>(R.id.student_verification_button)
            .setOnClickListener {
                presenter.trackButtonClick(analyticsStrings.getAnalyticsStudentVerificationSendEmail())
                submitStudentEmail()
            }
        val emailLinkTextView : EmailVerificationText =
            requireView().findViewById(R.id.student_verification_email_link)
        emailLinkTextView.gone()
    }

    /**
     * Post-send state: the input wrapper and icon are hidden, the button opens a mail app, and the
     * link lets the user go back and change the address.
     */
    override fun showVerifiedEmail(email: String) {
        presenter.trackScreen(analyticsStrings.getAnalyticsStudentVerificationOpenEmail())
        val studentVerificationTitleTextView : TextView = requireView().findViewById(R.id.student_verification_title)
        studentVerificationTitleTextView.text = resources.getString(R.string.student_verification_mail_title)
        val cardDescriptionFirstTextView : TextView = requireView().findViewById(R.id.student_verification_description_first)
        // The address is a format argument of the string resource, so the text around it comes
        // from resources.
        cardDescriptionFirstTextView.text = resources.getString(R.string.student_verification_mail_description, email)
        // The e-mail address starts at a fixed offset of 36 characters in the description
        cardDescriptionFirstTextView.boldText(36, email.length + 36)
        val cardDescriptionSecondTextView : EmailVerificationText = requireView().findViewById(R.id.student_verification_description_second)
        cardDescriptionSecondTextView.text = resources.getString(R.string.student_verification_mail_description_click)
        cardDescriptionSecondTextView.show()
        val wrapperLayout : WrapperLayout =
            requireView().findViewById(R.id.student_verification_email_wrapper)
        wrapperLayout.gone()
        val emailStatusImageView : ImageView =
            requireView().findViewById(R.id.student_verification_email_icon)
        emailStatusImageView.gone()
        val studentVerificationSendButton : StudentVerificationButton =
            requireView().findViewById(R.id.student_verification_button)
        studentVerificationSendButton.text =
            resources.getString(R.string.student_verification_mail_button)
        // In this state the button no longer submits; it only opens a mail app.
        requireView().findViewById<StudentVerificationButton>(R.id.student_verification_button)
            .setOnClickListener { launchEmailApp() }
        val emailLinkTextView : EmailVerificationText =
            requireView().findViewById(R.id.student_verification_email_link)
        emailLinkTextView.show()
        emailLinkTextView.underlineFullText()
        requireView().findViewById<EmailVerificationText>(R.id.student_verification_email_link)
            .setOnClickListener {
                presenter.trackButtonClick(analyticsStrings.getAnalyticsStudentVerificationChangeEmail())
                // Redraws the entry form locally with the same address prefilled. The presenter is
                // not asked to load anything, so no new request happens until send is pressed
                // again.
                showStudentEmail(email)
            }
    }

    override fun showLoading() {
        helper.showLoading()
    }

    override fun hideLoading() {
        helper.hideLoading()
    }

    override fun showError(error: Throwable) {
        // The qualified super call runs the default showError declared in StudentVerificationView.
        super<StudentVerificationView>.showError(error)
    }

    /**
     * Shows an alert whose title and body both come from fixed string resources. The positive
     * button has a null listener, so it only dismisses, and the dialog can also be cancelled with
     * back or an outside tap.
     */
    fun showErrorDialog(errorMessage : String) {
        val alert = AlertDialog.Builder(requireContextOrApp())
        alert.setTitle(R.string.student_verification_error_modal_title)
        alert.setMessage(R.string.student_verification_error_modal_description)
        alert.setPositiveButton(R.string.student_verification_modal_button, null)
        alert.setCancelable(true)
        alert.create().show()
    }

    override fun showNetworkError() {
        val wrapperLayout : WrapperLayout =
            requireView().findViewById(R.id.student_verification_email_wrapper)
        // The error stays visible under the field until the next touch on the field clears it
        // through the listener set in onViewCreated.
        wrapperLayout.isErrorEnabled = true
        val wrapperLayoutError : WrapperLayout =
            requireView().findViewById(R.id.student_verification_email_wrapper)
        wrapperLayoutError.error = this.getString(R.string.student_verification_error_student_email)
    }


    /**
     * The field's own isValid decides the path: valid text goes to presenter.verifyEmail, and
     * anything else shows the invalid-email error without sending a request.
     */
    private fun submitStudentEmail() {
        if (requireView().findViewById<EmailTextView>(R.id.student_verification_email_text)
                .isValid()
        ) {
            val autoArg : AutoCompleteTextView =
                requireView().findViewById(R.id.student_verification_email_text)
            presenter.verifyEmail(autoArg.text.toString())
        } else {
            showInvalidEmailError()
        }
    }

    fun showInvalidEmailError() {
        val wrapperLayout : WrapperLayout =
            requireView().findViewById(R.id.student_verification_email_wrapper)
        wrapperLayout.isErrorEnabled = true
        val wrapperLayoutError : WrapperLayout =
            requireView().findViewById(R.id.student_verification_email_wrapper)
        wrapperLayoutError.error = this.getString(R.string.invalid_email_text)
    }

    // Offers a chooser with every installed app that can handle mailto: links
    private fun launchEmailApp() {
        // A bare mailto: URI with no recipient is used only to ask which installed apps handle
        // e-mail.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
        val pm = requireContextOrApp().packageManager
        // Keeps only packages that have a launch intent, because the chooser starts each app's
        // main entry rather than the mailto view. For example, if three apps match and one has no
        // launcher activity, two remain: the first becomes the chooser target and the second goes
        // into EXTRA_INITIAL_INTENTS.
        val activities: List<ResolveInfo> = pm.queryIntentActivities(intent, 0)
            .filter { pm.getLaunchIntentForPackage(it.activityInfo.packageName) != null }
        if (!activities.isEmpty()) {
            // The first remaining app's launch intent is the chooser's main target; the filter
            // above guarantees it is not null.
            val chooserIntent = Intent.createChooser(
                pm.getLaunchIntentForPackage(activities.first().activityInfo.packageName), ""
            )
            val intents: MutableList<LabeledIntent> = ArrayList()
            // The loop starts at index 1 because index 0 is already the chooser target. With a
            // single app the loop does not run, and the extra holds an empty array.
            for (i in 1 until activities.size) {
                val resolveInfo = activities[i]
                val packageName = resolveInfo.activityInfo.packageName
                val targetedIntent =
                    pm.getLaunchIntentForPackage(packageName)
                // LabeledIntent carries the package name, label and icon, so the chooser lists
                // each app under its own name and icon.
                intents.add(
                    LabeledIntent(
                        targetedIntent,
                        packageName,
                        resolveInfo.loadLabel(pm),
                        resolveInfo.icon
                    )
                )
            }
            val combinedIntents = intents.toTypedArray()
            // EXTRA_INITIAL_INTENTS expects a Parcelable array, which is why the list is converted
            // with toTypedArray first.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, combinedIntents)
            startActivity(chooserIntent)
        } else {
            // When no app qualifies, a snackbar anchored to the send button reports it instead of
            // opening a chooser.
            val rootView : StudentVerificationButton =
                requireView().findViewById(R.id.student_verification_button)
            rootView.snack(getString(R.string.student_verification_no_email_apps))
        }
    }
}
