/*
 * Collects a loyalty card number and PIN typed by hand, with a path to the camera scanner, and
 * passes them to an injected presenter along with whether each one is valid. Input from the two
 * fields reaches the presenter through button, keyboard-action and touch listeners. The
 * LoyaltyLookupView overrides let the fields' errors, the scan controls, the loading state and the
 * help articles be driven from outside, and they pass entered values to the summary listener. A
 * flag read from the fragment arguments in onCreateView chooses between the session-based lookup
 * and the plain lookup. The same flag sets the text and action of the secondary link. Camera
 * access is requested here, and its outcome is handled in onRequestPermissionsResult.
 */
package com.norrarex.addLoyaltyCard.ui

import androidx.core.view.ViewCompat
import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.google.android.material.snackbar.Snackbar
import com.norrarex.addLoyalty.R
import com.norrarex.loyaltylookup.LoyaltyLookupPresenter
import com.norrarex.loyaltylookup.LoyaltyLookupView
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.mvp.common.textChanges
import com.norrarex.norrarex.ui.views.CardCVVEditText
import com.norrarex.norrarex.ui.views.LoyaltyCardEditText
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.FragmentUtils
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.TextViewUtilsKt.setDrawableLeft
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.snack

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import com.google.android.material.textfield.TextInputLayout

import zendesk.support.guide.ViewArticleActivity

/**
 * Request code sent with the camera permission request. onRequestPermissionsResult handles only
 * results that carry this code and forwards any other code to the superclass.
 */
private const val REQUEST_CAMERA = 2

class AddLoyaltyCardFragment2 : BaseLifecycleFragment(), LoyaltyLookupView {

    @Inject
    lateinit var presenter: LoyaltyLookupPresenter

    @Inject
    lateinit var loyaltySummaryInterface : LoyaltySummaryListener

    @Inject
    lateinit var analyticsStrings : AnalyticsStrings

    @Inject
    lateinit var settingsStore: ExperimentService

    /**
     * Set in onCreateView, which runs before onViewCreated, so the listeners and link text set up
     * there already see the final value.
     */
    private var fromSettings = false

    /**
     * Each getter looks its view up again through requireView() on every access. It throws if used
     * before onCreateView returns, after the view is destroyed, or if the layout lacks the id.
     */
    private val add_loyalty_root get() = ViewCompat.requireViewById<View>(requireView(), R.id.add_loyalty_root)
    private val add_loyalty_card_number get() = ViewCompat.requireViewById<LoyaltyCardEditText>(requireView(), R.id.add_loyalty_card_number)
    private val add_loyalty_card_pin get() = ViewCompat.requireViewById<CardCVVEditText>(requireView(), R.id.add_loyalty_card_pin)
    private val add_loyalty_card_wrapper get() = ViewCompat.requireViewById<TextInputLayout>(requireView(), R.id.add_loyalty_card_wrapper)
    private val add_loyalty_card_pin_wrapper get() = ViewCompat.requireViewById<TextInputLayout>(requireView(), R.id.add_loyalty_card_pin_wrapper)
    private val add_loyalty_camera_scan get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.add_loyalty_camera_scan)
    private val add_loyalty_card_or get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.add_loyalty_card_or)
    private val add_loyalty_title_text get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.add_loyalty_title_text)
    private val add_loyalty_card_loyalty_button get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.add_loyalty_card_loyalty_button)
    private val add_loyalty_card_no_card get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.add_loyalty_card_no_card)
    private val add_loyalty_powered_by_yoyo get() = ViewCompat.requireViewById<View>(requireView(), R.id.add_loyalty_powered_by_yoyo)

    /**
     * On the keyboard's Next action, focus moves from the card number to the PIN and the action is
     * consumed. Any other action returns false, so the field's default handling runs.
     */
    private val editorActionListener = TextView.OnEditorActionListener{ _, actionId, _ ->
        if(actionId == EditorInfo.IME_ACTION_NEXT){
            add_loyalty_card_pin.requestFocus()
            return@OnEditorActionListener true
        }

        false

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so they are set before any view callback uses
        // them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        add_loyalty_card_number.setOnEditorActionListener(editorActionListener)

        add_loyalty_card_loyalty_button.setOnClickListener {
            // Outside settings, the number and PIN go to the session-based lookup. From settings,
            // they go to the plain lookup.
            if(!fromSettings) { submitCardNumberAndPin() } else { verifyCardNumberAndPin() }
        }

        //Strings are set here to allow for underlined text
        val noCardString = SpannableString(resources.getString(R.string.c2m_no_card))
        // The span runs from 0 to the string's length, so the whole link text is underlined.
        noCardString.setSpan(UnderlineSpan(), 0, noCardString.length, 0)

        val addCardString = SpannableString(resources.getString(R.string.c2m_loyalty))
        addCardString.setSpan(UnderlineSpan(), 0, addCardString.length, 0)

        add_loyalty_card_no_card.text = if(!fromSettings) noCardString else addCardString

        // Outside settings, this link skips loyalty entirely: it records the tap, opens the
        // dashboard and finishes the host activity. From settings, it asks the presenter to check
        // the region and load instead.
        add_loyalty_card_no_card.setOnClickListener {
            if (!fromSettings) {
                loyaltySummaryInterface.trackButtonClick(analyticsStrings.analyticsButtonPressedNoLoyalty)
                loyaltySummaryInterface.openDashboard()
                activity?.finish()
            } else {
                presenter.checkRegionAndLoad()
            }
        }

        presenter.checkCameraAvailable()
        presenter.showRegionStatus()

        // Touching either field makes both fields focusable and clears both errors. Returning
        // false lets the touch continue to the field's normal handling, so focusing and cursor
        // placement still happen.
        val touchListener = View.OnTouchListener { _, _ ->
            add_loyalty_card_number.isFocusable = true

            add_loyalty_card_pin.isFocusable = true

            clearCardNumberError()
            clearErrors()

            false
        }

        add_loyalty_card_number.textChanges {
            // The presenter is told whether the number has any text. For example, it gets true
            // after the first character and false again once the field is cleared.
            presenter.setLoading(it.isNotEmpty())
        }

        add_loyalty_card_number.setOnTouchListener(touchListener)
        add_loyalty_card_pin.setOnTouchListener(touchListener)

        add_loyalty_card_pin.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Send, Done and Go on the PIN keyboard submit the same way the button does. Other
                // actions return false and fall through to the default behaviour.
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_GO -> {
                    if(!fromSettings) { submitCardNumberAndPin() } else { verifyCardNumberAndPin() }
                    true
                }
                else -> false
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Missing arguments or a missing key both give false.
        fromSettings = arguments?.getBoolean("add_loyalty_from_settings", false) ?: false
        return inflater.inflate(R.layout.fragment_add_loyalty, container, false)
    }

    override fun onResume() {
        super.onResume()

        if(!fromSettings) {
            // This runs on every resume, so coming back to the screen records the event again.
            loyaltySummaryInterface.trackMessage(analyticsStrings.analyticsSignUpScreenWithLoyalty)
        } else {
            loyaltySummaryInterface.trackMessage(analyticsStrings.analyticsMergingLoyalty)
        }
    }

    /**
     * Both outcomes give the summary listener the trimmed card number and the PIN text exactly as
     * typed. This one also passes the retailer stats.
     */
    override fun showLoyaltyStats(retailerLoyaltyStats: ArrayList<RetailerLoyaltyStats>) {
        loyaltySummaryInterface.showSummaryWithStats(this.add_loyalty_card_number.getTrimmedText(),
                add_loyalty_card_pin.text.toString(), retailerLoyaltyStats)
    }

    override fun showNoStats() {
        loyaltySummaryInterface.showSummaryWithCard(this.add_loyalty_card_number.getTrimmedText(),
                add_loyalty_card_pin.text.toString())
    }

    override fun showExperimentScreen() {
        // The article id is a string resource parsed with toLong, so a value that is not a whole
        // number throws NumberFormatException. The three article methods differ only in the
        // resource they read, and each hides the contact button.
        ViewArticleActivity.builder(
                (this.getString(R.string.merging_loyalty_support_article)).toLong())
                .withContactUsButtonVisible(false)
                .show(requireContextOrApp())
    }

    override fun showPolishRetailerNotice() {
        ViewArticleActivity.builder(
                (this.getString(R.string.merging_loyalty_support_article_pl)).toLong())
                .withContactUsButtonVisible(false)
                .show(requireContextOrApp())
    }

    override fun showDefaultScreen() {
        ViewArticleActivity.builder(
                (this.getString(R.string.merging_loyalty_support_article_rba)).toLong())
                .withContactUsButtonVisible(false)
                .show(requireContextOrApp())
    }

    override fun showErrorMessage(errorMessage: String) {
        // Errors appear as a snackbar on the root view, not on a field.
        add_loyalty_root.snack(errorMessage)
    }

    private fun submitCardNumberAndPin() {
        presenter.loadLoyaltyStatsFromSession(this.add_loyalty_card_number.getTrimmedText(),
            this.add_loyalty_card_number.isValid(), add_loyalty_card_pin.text.toString(),
            add_loyalty_card_pin.isValid())

    }

    private fun verifyCardNumberAndPin() {
        presenter.loadLoyaltyStats(this.add_loyalty_card_number.getTrimmedText(),
            this.add_loyalty_card_number.isValid(), add_loyalty_card_pin.text.toString(),
            add_loyalty_card_pin.isValid())

    }

    override fun clearErrors() {
        // Only the PIN error is cleared here. The card number error has its own method, and the
        // touch listener calls both.
        add_loyalty_card_pin_wrapper.isErrorEnabled = false
    }

    override fun showMissingCardNumber() {
        add_loyalty_card_wrapper.isErrorEnabled = true
        add_loyalty_card_wrapper.error = getString(R.string.add_loyalty_card_error)
    }

    override fun showMissingPin() {
        add_loyalty_card_pin_wrapper.isErrorEnabled = true
        add_loyalty_card_pin_wrapper.error = getString(R.string.add_loyalty_pin_error)
    }

    override fun clearCardNumberError() {
        add_loyalty_card_wrapper.isErrorEnabled = false
    }

    override fun hideLoading() {
        helper.hide()
    }

    override fun showLoading() {
        helper.show()
    }

    override fun hideKeyboard() {
        FragmentUtils.hideKeyboard(this)
    }

    override fun showCameraButton() {
        setDrawableLeft(add_loyalty_camera_scan, R.drawable.ic_scancard)
        add_loyalty_camera_scan.show()
        add_loyalty_card_or.show()
        // The click listener is set each time the button is shown. A tap asks the presenter to
        // check camera permission instead of opening the camera directly.
        add_loyalty_camera_scan.setOnClickListener { presenter.checkCameraPermission() }
    }

    override fun hideCameraButton() {
        add_loyalty_camera_scan.gone()
        add_loyalty_card_or.gone()
    }

    /**
     * Unlike hideCameraButton, this also hides the title text. showScanPanel shows these same
     * three views again.
     */
    override fun hideScanPanel() {
        add_loyalty_card_or.gone()
        add_loyalty_camera_scan.gone()
        add_loyalty_title_text.gone()
    }

    override fun showScanPanel() {
        add_loyalty_card_or.show()
        add_loyalty_camera_scan.show()
        add_loyalty_title_text.show()
    }

    override fun showRegionAvailable() {
        // The powered-by view is hidden when the region is available and shown only when it is
        // unavailable.
        add_loyalty_powered_by_yoyo.gone()
    }

    override fun showRegionUnavailable() {
        add_loyalty_powered_by_yoyo.show()
    }

    override fun showManualEntry() {
        val permissions = arrayOf(Manifest.permission.CAMERA)

        // The host must be a LoyaltySummaryActivity. Any other host, or no host at all, makes this
        // cast throw.
        val activity = getActivity() as LoyaltySummaryActivity

        // When no rationale is due, as on a first request, permission is requested straight away.
        // Otherwise an indefinite snackbar explains camera access, and its OK action makes the
        // same request. In both cases the answer arrives in onRequestPermissionsResult with
        // REQUEST_CAMERA.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            requestPermissions(permissions, REQUEST_CAMERA)
        } else {
            val snackbar = Snackbar.make(add_loyalty_root, R.string.c2m_access_camera, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(android.R.string.ok) {
                requestPermissions(permissions, REQUEST_CAMERA)
            }
            snackbar.show()
        }
    }

    /**
     * The camera screen in its loyalty-card mode; its code comes back to the host, which fills the
     * number field.
     */
    override fun showBarcodeScanner() {
        loyaltySummaryInterface.startCamera(false)
    }

    override fun onStop() {
        super.onStop()

        // The presenter is stopped after the superclass has handled onStop.
        presenter.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {

        if (requestCode == REQUEST_CAMERA) {
            // An empty result array, as when the request is cancelled, counts as a denial. Granted
            // access opens the camera through the listener, the same way showBarcodeScanner does.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loyaltySummaryInterface.startCamera(false)
            } else {
                // The denial dialog offers only OK, which just dismisses it.
                AlertDialog.Builder(requireContextOrApp())
                        .setTitle(R.string.c2m_no_camera_title)
                        .setMessage(R.string.c2m_no_camera_permission)
                        .setPositiveButton(android.R.string.ok, DismissDialogListener)
                        .show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
