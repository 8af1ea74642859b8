/*
 * Runs a sign-up terms screen: the presenter pushes label text, link-highlighted descriptions, tag
 * ids and visibility into the view through the SignUpScreen callbacks, and the fragment sends user
 * input back. Two Rx streams, created in onViewCreated and held in one CompositeDisposable, pass
 * the first checkbox's state to presenter.setMarketingOptIn and, on accept clicks, collect (tag
 * id, checked) pairs for presenter.showPasswordChecks. The tags read on accept must already be set
 * by showPasswordError, showDateError and showTitleError. Loading and navigation callbacks go to
 * listener or helper.
 */
package com.norrarex.signuplogin.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.norrarex.signuplogin.signup2.SignUpFormView2
import com.norrarex.signuplogin.signup2.SignUpScreen
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.utils.FragmentUtils
import com.norrarex.norrarex.utils.TextViewUtilsKt
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.snack
import com.norrarex.norrarex.utils.context.showNoInternetNotification
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TermsFragment2 : BaseLifecycleFragment(), SignUpScreen, OnBackPressedListener {

    /**
     * Filled by AndroidSupportInjection.inject in onCreate, so this and the other injected fields
     * cannot be read before onCreate runs.
     */
    @Inject
    lateinit var presenter: SignUpFormView2
    @Inject
    lateinit var listener: SignUpView

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Holds both Rx streams; a fresh one is made in each onViewCreated and it is disposed in
     * onDetach.
     */
    private lateinit var subscriptions: CompositeDisposable

    /**
     * Both checkbox rows reuse the ids checkbox and checkbox_label. Each lookup therefore starts
     * from its own row container to get the right one. The view is looked up each time it is used.
     */
    private val yoyoCheckBox get() = run {
        requireView().findViewById<View>(R.id.terms_yoyo_terms_checkbox).findViewById<AppCompatCheckBox>(R.id.checkbox)
    }

    private val yoyoLabel get() = run {
        requireView().findViewById<View>(R.id.terms_yoyo_terms_checkbox).findViewById<AppCompatTextView>(R.id.checkbox_label)
    }

    private val yoyoContainer get() = run {
        requireView().findViewById<View>(R.id.terms_yoyo_terms_checkbox)
    }

    private val marketingCheckBox get() = run {
        requireView().findViewById<View>(R.id.terms_marketing_checkbox).findViewById<AppCompatCheckBox>(R.id.checkbox)
    }

    private val marketingLabel get() = run {
        requireView().findViewById<View>(R.id.terms_marketing_checkbox).findViewById<AppCompatTextView>(R.id.checkbox_label)
    }

    private val marketingContainer get() = run {
        requireView().findViewById<View>(R.id.terms_marketing_checkbox)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base onCreate runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_terms_v2, container, false)

    override fun onDetach() {
        super.onDetach()
        // Disposing ends both streams, so no click or checkbox change reaches the presenter after
        // the fragment leaves its activity.
        subscriptions.dispose()
        helper.dismissDialog()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is called before either stream is subscribed.
        presenter.showEmailInUse()

        // A disposed CompositeDisposable disposes anything added to it later, so each new view
        // needs a new instance.
        subscriptions = CompositeDisposable()

        observeYoyoCheckBox()
        observeAcceptClicks()
    }

    private fun observeYoyoCheckBox() {

        // checkedChanges emits the current checked state as soon as it is subscribed, so
        // setMarketingOptIn gets the first checkbox's current state right away and then every
        // change after it.
        subscriptions.add(
            yoyoCheckBox.checkedChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { checked ->
                        presenter.setMarketingOptIn(checked)
                    }, ChecksErrorConsumer
                )
        )
    }

    private fun observeAcceptClicks() {
        val button = requireView().findViewById<AppCompatButton>(R.id.terms_button_accept)

        // debounce forwards a click only after 250 ms pass with no further click, so a quick burst
        // of taps gives one submission; it emits off the main thread, so observeOn is needed
        // before views are read.
        subscriptions.add(
            button.clicks()
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Example: first checkbox checked with tag 3, privacy description shown
                        // with tag 5, marketing row shown and unchecked with tag 7 gives
                        // [(3,true),(5,true),(7,false)]; with the first checkbox unchecked it
                        // gives [(3,false),(7,false)].
                        val checks = mutableListOf<Pair<Int, Boolean>>()

                        // Needs showPasswordError to have set an Int tag; a missing tag fails the
                        // cast, and the error goes to AcceptErrorConsumer and ends the stream.
                        checks += yoyoCheckBox.tag as Int to yoyoCheckBox.isChecked

                        if (yoyoCheckBox.isChecked) {
                            val privacyDescription = requireView().findViewById<TextView>(R.id.terms_privacy_description)

                            // The privacy entry is always true and is added only while the
                            // description is shown, which dismissDialog arranges.
                            if (privacyDescription.isShown) {
                                checks += privacyDescription.tag as Int to true
                            }
                        }

                        // isShown is true only if the row and all its ancestors are visible;
                        // clearErrors is what makes this row visible.
                        if (marketingCheckBox.isShown)
                            checks += marketingCheckBox.tag as Int to marketingCheckBox.isChecked

                        presenter.showPasswordChecks(checks)
                    }, AcceptErrorConsumer
                )
        )
    }

    override fun showTitleError(checkId: Int) {
        // Stores the id that observeAcceptClicks later reads back for the marketing checkbox.
        marketingCheckBox.tag = checkId
    }

    override fun showLoading6() = listener.hideLoading()

    override fun showFirstNameError(label: String) = marketingLabel.setText(label)

    override fun clearErrors() {
        // Showing the marketing row also makes it part of the accept checks.
        marketingContainer.show()
    }

    override fun showPhoneError(label: String) = yoyoLabel.setText(label)

    /**
     * The accept button is enabled exactly when checked is true.
     */
    override fun setNewsletterChecked(checked: Boolean) {
        val button = requireView().findViewById<Button>(R.id.terms_button_accept)

        button.isEnabled = checked
    }

    override fun showDateError(checkId: Int) {
        val description = requireView().findViewById<TextView>(R.id.terms_privacy_description)

        // This tag is read only when the first checkbox is checked and the description is shown.
        description.tag = checkId
    }

    override fun showPasswordError(checkId: Int) {
        yoyoCheckBox.tag = checkId
    }

    override fun showEmailError(title: String) {
        val label = requireView().findViewById<TextView>(R.id.terms_marketing_label)

        label.text = title
    }

    override fun showNameError(title: String) {
        val label = requireView().findViewById<TextView>(R.id.terms_privacy_label)

        label.text = title
    }

    override fun showSignUpError(title: String) {
        val label = requireView().findViewById<TextView>(R.id.terms_yoyo_label)

        label.text = title
    }

    /**
     * Loading is shown and dismissed through helper, which onDetach also dismisses.
     */
    override fun showLoading() = helper.showDialog()

    override fun hideLoading() = helper.dismissDialog()

    override fun setTermsChecked(isChecked: Boolean) {
        marketingCheckBox.isChecked = isChecked
    }

    /**
     * Fills the app name into terms_register_description as its format argument.
     */
    override fun showSuccess() {
        val appName = getString(R.string.app_name)
        val description = requireView().findViewById<TextView>(R.id.terms_description)

        description.text = getString(R.string.terms_register_description, appName)
    }

    override fun showProgress() {
        val description = requireView().findViewById<TextView>(R.id.terms_description)
        description.show()
    }

    override fun showTermsDialog(description: String, highlightLinks: List<TermsLink>) {
        val marketingDescription = requireView().findViewById<TextView>(R.id.terms_marketing_description)

        // highlightClickableTerms puts description into the view with the given links highlighted
        // as clickable spans.
        TextViewUtilsKt.highlightClickableTerms(marketingDescription, description, highlightLinks)
    }

    override fun setPasswordVisible(checked: Boolean) {
        // Setting isChecked here also fires checkedChanges, so the presenter gets
        // setMarketingOptIn with this value.
        yoyoCheckBox.isChecked = checked
    }

    override fun hideProgress() {
        yoyoContainer.show()
    }

    override fun showTerms(description: String, highlightLinks: List<TermsLink>) {
        val yoyoDescription = requireView().findViewById<TextView>(R.id.terms_yoyo_description)

        TextViewUtilsKt.highlightClickableTerms(yoyoDescription, description, highlightLinks)
    }

    override fun showErrorMessage(errorMessage: String) {
        val root = requireView().findViewById<CoordinatorLayout>(R.id.terms_root)

        root.snack(errorMessage)
    }

    override fun showPrivacyPolicy(description: String, highlightLinks: List<TermsLink>) {
        val privacyDescription = requireView().findViewById<TextView>(R.id.terms_privacy_description)

        TextViewUtilsKt.highlightClickableTerms(privacyDescription, description, highlightLinks)
    }

    override fun hideKeyboard() {
        val container = requireView().findViewById<ScrollView>(R.id.terms_container)
        container.show()
    }

    override fun dismissDialog() {
        // Showing the privacy description also adds its true entry to the accept checks.
        val privacyLabel = requireView().findViewById<TextView>(R.id.terms_privacy_label)
        val privacyDescription = requireView().findViewById<TextView>(R.id.terms_privacy_description)

        privacyLabel.show()
        privacyDescription.show()
    }

    override fun showDatePicker() {
        val label = requireView().findViewById<TextView>(R.id.terms_marketing_label)
        val description = requireView().findViewById<TextView>(R.id.terms_marketing_description)

        label.show()
        description.show()
    }

    /**
     * Forwards to listener.showTerms.
     */
    override fun hideLoading4() = listener.showTerms()

    override fun showNoConnection() = requireActivity().showNoInternetNotification()

    /**
     * Back presses go to listener.showError and are not handled here.
     */
    override fun onBackPressed() = listener.showError()

    override fun enableSubmit() {
        val yoyoLabel = requireView().findViewById<TextView>(R.id.terms_yoyo_label)
        val yoyoDescription = requireView().findViewById<TextView>(R.id.terms_yoyo_description)

        yoyoLabel.show()
        yoyoDescription.show()
    }

    /**
     * Ends the whole host activity, not only this fragment.
     */
    override fun disableSubmit() = FragmentUtils.finishActivity(this)

    // Errors from the accept button stream are ignored
    object AcceptErrorConsumer: Consumer<Throwable> {
        // Once an error arrives the accept stream has already ended, so later clicks do nothing
        // until the view is created again.
        override fun accept(t: Throwable) {}
    }

    // Errors from the terms checkbox stream are ignored
    object ChecksErrorConsumer: Consumer<Throwable> {
        /**
         * After an error the checkbox stream has ended, so later changes no longer reach
         * setMarketingOptIn.
         */
        override fun accept(t: Throwable) {}
    }

    companion object
}
