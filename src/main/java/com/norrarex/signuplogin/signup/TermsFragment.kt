/*
 * Shows a terms screen with a Yoyo terms checkbox, a privacy policy text and a marketing checkbox,
 * and turns the injected presenter's calls into view updates. The presenter fills texts and
 * labels, shows sections, and stores integer codes as view tags through showPasswordError,
 * showDateError and showTitleError. onViewCreated first calls the presenter, then subscribes to
 * Yoyo checkbox changes and accept-button clicks, both held in one CompositeDisposable that
 * onDetach disposes. On accept, the shown checkboxes are paired with their tag codes and sent to
 * presenter.onTermsStateChanged.
 */
package com.norrarex.signuplogin.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.norrarex.lib.io.model.yoyo.TermsLink
import com.norrarex.signuplogin.R
import com.norrarex.signuplogin.signup2.TermsView
import com.norrarex.signuplogin.signup2.TermsViewContract
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.utils.TextViewUtilsKt
import com.norrarex.norrarex.utils.context.hideKeyboard
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.snack
import com.norrarex.norrarex.utils.context.showNoInternetNotification
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import java.util.concurrent.TimeUnit

/**
 * Back presses routed here through OnBackPressedListener reach an empty handler, so this fragment
 * does nothing with them.
 */
class TermsFragment : BaseLifecycleFragment(), TermsViewContract, OnBackPressedListener {

    @Inject
    lateinit var presenter: TermsView

    @Inject
    lateinit var listener: SignUpView

    @Inject
    lateinit var dependencies: AnalyticsTracker

    /**
     * Created in onViewCreated, so onDetach, which disposes it, must not run before onViewCreated
     * has run once.
     */
    private lateinit var subscriptions: CompositeDisposable

    /**
     * Looked up from the current view on each access, so every access must come after
     * onCreateView has inflated the view.
     */
    private val yoyoCheckBox: AppCompatCheckBox get() = view!!.findViewById<View>(R.id.terms_yoyo_terms_checkbox).findViewById<AppCompatCheckBox>(R.id.checkbox)
    /**
     * Each getter does two lookups per access. The inner ids checkbox and checkbox_label are
     * shared by both included checkbox rows, so the outer container lookup decides which row is
     * meant.
     */
    private val yoyoLabelView: AppCompatTextView get() = view!!.findViewById<View>(R.id.terms_yoyo_terms_checkbox).findViewById<AppCompatTextView>(R.id.checkbox_label)
    private val yoyoContainer: View get() = view!!.findViewById<View>(R.id.terms_yoyo_terms_checkbox)

    private val marketingCheckBox: AppCompatCheckBox get() = view!!.findViewById<View>(R.id.terms_marketing_checkbox).findViewById<AppCompatCheckBox>(R.id.checkbox)
    private val marketingLabelView: AppCompatTextView get() = view!!.findViewById<View>(R.id.terms_marketing_checkbox).findViewById<AppCompatTextView>(R.id.checkbox_label)
    private val marketingContainer: View get() = view!!.findViewById<View>(R.id.terms_marketing_checkbox)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenter, listener and dependencies are set
        // before any base-class code runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_terms_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the presenter sets the Yoyo checkbox during these calls, the state still reaches it:
        // checkedChanges below emits the current value as soon as it subscribes.
        presenter.showRetry()
        presenter.showContinue()

        subscriptions = CompositeDisposable()

        observeYoyoCheckbox()
        observeAcceptClicks()
    }

    private fun observeYoyoCheckbox() {
        // Each checked state, including the initial one, goes to presenter.setProgressVisible. An
        // error is dropped by YoyoErrorIgnorer and ends this stream.
        subscriptions.add(yoyoCheckBox.checkedChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ presenter.setProgressVisible(it) }, YoyoErrorIgnorer))
    }

    private fun observeAcceptClicks() {

        val acceptButton = view!!.findViewById<AppCompatButton>(R.id.terms_button_accept)

        // debounce passes a click only after 250 ms with no further click, so three quick taps
        // give one submission, sent 250 ms after the last. It emits off the main thread, which is
        // why observeOn follows before views are read.
        subscriptions.add(acceptButton.clicks()
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // Each pair is (code from the view's tag, accepted). The codes come from
                // showPasswordError, showDateError and showTitleError. If a tag is unset,
                // "as Int" throws, the error goes to AcceptErrorIgnorer, and this click
                // subscription ends.
                val booleanList = mutableListOf<Pair<Int, Boolean>>()

                // isShown is false if the checkbox or any ancestor is not visible, so hidden rows
                // are left out. Example: Yoyo shown, checked, tag 3; privacy shown, tag 5;
                // marketing hidden gives [(3, true), (5, true)].
                if (yoyoCheckBox.isShown) {
                    booleanList.add(Pair(yoyoCheckBox.tag as Int, yoyoCheckBox.isChecked))
                }

                // The privacy policy counts as accepted together with the Yoyo terms
                if (yoyoCheckBox.isChecked && view!!.findViewById<TextView>(R.id.terms_privacy_description).isShown) {
                    // The Yoyo checkbox's isChecked is read even when it is hidden, and an
                    // unchecked Yoyo box adds no privacy entry at all rather than a false one.
                    booleanList.add(Pair(view!!.findViewById<TextView>(R.id.terms_privacy_description).tag as Int, true))
                }

                if (marketingCheckBox.isShown) {
                    booleanList.add(Pair(marketingCheckBox.tag as Int, marketingCheckBox.isChecked))
                }

                // The list may be empty when no row is shown.
                presenter.onTermsStateChanged(booleanList)
            }, AcceptErrorIgnorer))
    }

    override fun onDetach() {
        super.onDetach()
        // Both subscriptions stop here. Anything later added to this disposed CompositeDisposable
        // would be disposed at once.
        subscriptions.dispose()
        helper.dismissDialog()
    }

    override fun onStop() {
        super.onStop()

        presenter.onStop()
    }

    override fun enableSubmit() {
        view!!.findViewById<TextView>(R.id.terms_yoyo_label).show()
        view!!.findViewById<TextView>(R.id.terms_yoyo_description).show()
    }

    override fun disableSubmit() {
        view!!.findViewById<TextView>(R.id.terms_header).text = getString(R.string.terms_update_header)
    }

    override fun showTerms(description: String, highlightLinks: List<TermsLink>) {
        // Puts the description and its links into the Yoyo description view; showPrivacyPolicy and
        // showTermsDialog do the same for the privacy and marketing descriptions.
        TextViewUtilsKt.highlightClickableTerms(view!!.findViewById(R.id.terms_yoyo_description), description, highlightLinks)
    }

    override fun showPrivacyPolicy(description: String, highlightLinks: List<TermsLink>) {
        TextViewUtilsKt.highlightClickableTerms(view!!.findViewById(R.id.terms_privacy_description), description, highlightLinks)
    }

    override fun showTermsDialog(description: String, highlightLinks: List<TermsLink>) {
        TextViewUtilsKt.highlightClickableTerms(view!!.findViewById(R.id.terms_marketing_description), description, highlightLinks)
    }

    override fun showPhoneError(label: String) {
        // Sets the Yoyo checkbox row's label; showFirstNameError sets the marketing row's label.
        yoyoLabelView.text = label
    }

    override fun showFirstNameError(label: String) {
        marketingLabelView.text = label
    }

    override fun showNameError(title: String) {
        view!!.findViewById<TextView>(R.id.terms_privacy_label).text = title
    }

    override fun showEmailError(title: String) {
        view!!.findViewById<TextView>(R.id.terms_marketing_label).text = title
    }

    override fun showSignUpError(title: String) {
        view!!.findViewById<TextView>(R.id.terms_yoyo_label).text = title
    }

    override fun dismissDialog() {
        view!!.findViewById<TextView>(R.id.terms_privacy_label).show()
        view!!.findViewById<TextView>(R.id.terms_privacy_description).show()
    }

    override fun showDatePicker() {
        view!!.findViewById<TextView>(R.id.terms_marketing_label).show()
        view!!.findViewById<TextView>(R.id.terms_marketing_description).show()
    }

    override fun showLoading() {
        helper.showDialog()
    }

    override fun hideLoading() {
        helper.dismissDialog()
    }

    override fun showSuccess() {
        view!!.findViewById<TextView>(R.id.terms_description).text = getString(R.string.terms_update_description)
    }

    override fun setTermsChecked(checked: Boolean) {
        marketingCheckBox.isChecked = checked
    }

    override fun showAcceptanceRequired() {
        // Handled by the injected SignUpView listener, not by this fragment.
        listener.showLoading()
    }

    override fun setNewsletterChecked(checked: Boolean) {
        val acceptButton = view!!.findViewById<AppCompatButton>(R.id.terms_button_accept)
        // A disabled button gets no clicks, so no accept reaches the presenter while this is
        // false.
        acceptButton.isEnabled = checked
    }

    override fun setPasswordVisible(isVisible: Boolean) {
        // Setting a new value here is emitted by checkedChanges back into
        // presenter.setProgressVisible. Setting the current value again emits nothing.
        yoyoCheckBox.isChecked = isVisible
    }

    override fun showErrorMessage(errorMessage: String) {
        view!!.findViewById<CoordinatorLayout>(R.id.terms_root).snack(errorMessage)
    }

    override fun hideKeyboard() {
        view!!.findViewById<ScrollView>(R.id.terms_container).show()
    }

    /**
     * requireActivity throws IllegalStateException when the fragment has no activity, while
     * hideSoftKeyboard below does nothing in that case.
     */
    override fun showNoConnection() = requireActivity().showNoInternetNotification()

    override fun hideSoftKeyboard() {
        activity?.hideKeyboard()
    }

    override fun showProgress() {
        view!!.findViewById<TextView>(R.id.terms_description).show()
    }

    override fun hideProgress() {
        yoyoContainer.show()
    }

    override fun onBackPressed() {}

    /**
     * This tag is read back in the accept handler as the marketing pair's code. Calling again
     * replaces the earlier code, and so do showPasswordError and showDateError for the Yoyo and
     * privacy codes.
     */
    override fun showTitleError(code: Int) {
        marketingCheckBox.tag = code
    }

    override fun showPasswordError(code: Int) {
        yoyoCheckBox.tag = code
    }

    override fun showDateError(code: Int) {
        view!!.findViewById<TextView>(R.id.terms_privacy_description).tag = code
    }

    override fun clearErrors() {
        marketingContainer.show()
    }

    /**
     * Every error is swallowed, but by then the stream has terminated, so later checkbox changes
     * no longer reach the presenter.
     */
    private object YoyoErrorIgnorer : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(e: Throwable) {
        }
    }

    /**
     * Works like YoyoErrorIgnorer, for the accept-click stream.
     */
    private object AcceptErrorIgnorer : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(e: Throwable) {
        }
    }
}
