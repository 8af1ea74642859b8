/*
 * Runs a form where the user enters a gift card number and PIN, acting as the AddCardView for
 * AddCardPresenter. Once the view exists, onViewCreated asks the presenter for its camera and
 * config checks, and the view callbacks then set up the texts, filters and listeners and show or
 * hide the scan panel. Submitting strips whitespace and hands both values to the presenter, while
 * showLoyaltyStats and showNoStats pass them on to LoyaltySummaryListener. Camera scanning
 * requires the CAMERA permission; its result either starts the camera or shows a dialog.
 */
package com.norrarex.addLoyaltyCard.ui

import androidx.core.view.ViewCompat
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import com.norrarex.addLoyalty.R
import com.norrarex.addcard.AddCardPresenter
import com.norrarex.addcard.AddCardView
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.mvp.common.textChanges
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.TextViewUtilsKt.setDrawableLeft
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.snack
import com.norrarex.norrarex.utils.underlineFullText
import dagger.android.support.AndroidSupportInjection
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.norrarex.norrarex.ui.views.CardCVVEditText
import com.norrarex.norrarex.ui.views.LoyaltyCardEditText
import javax.inject.Inject

class AddLoyaltyCardFragment : BaseLifecycleFragment(), AddCardView {

    @Inject
    lateinit var presenter: AddCardPresenter

    @Inject
    lateinit var loyaltySummaryInterface: LoyaltySummaryListener

    /**
     * Each of these properties looks the view up again through requireView on every access, so
     * touching one before onCreateView returns or after onDestroyView throws
     * IllegalStateException.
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
     * Touching either field makes both fields focusable again and clears the error on both
     * wrappers: clearErrors clears the number wrapper and showSubmitting clears the PIN wrapper.
     * Returning false leaves the touch unconsumed, so the EditText still handles it as usual.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, _ ->
        add_loyalty_card_number.isFocusable = true
        add_loyalty_card_pin.isFocusable = true

        clearErrors()
        showSubmitting()
        false
    }

    /**
     * Every whitespace character is removed before the values are submitted; for example "6280
     * 1234 5678" becomes "628012345678".
     */
    private fun submitCardDetails() {
        val cardNumber = add_loyalty_card_number
        val cardPin = add_loyalty_card_pin
        presenter.submitCardDetails(cardNumber.text.toString().filterNot { it.isWhitespace() },
                cardPin.text.toString().filterNot { it.isWhitespace() })
    }

    private fun openAboutScreen() {
        // When the fragment is detached, activity is null and nothing is started.
        activity?.let {
            it.startActivity(Intent(it, AboutLoyaltyGiftCardActivity::class.java))
        }
    }

    override fun clearErrors() {
        add_loyalty_card_wrapper.isErrorEnabled = false
    }

    /**
     * Only the PIN wrapper's error is cleared here; the number wrapper is handled by clearErrors.
     */
    override fun showSubmitting(){
        add_loyalty_card_pin_wrapper.isErrorEnabled = false
    }

    override fun showLoading() {
        helper.show()
    }

    override fun hideLoading() {
        helper.hide()
    }

    /**
     * Tapping the scan button goes through the presenter's permission check instead of opening the
     * camera directly.
     */
    override fun showCameraButton() {
        setDrawableLeft(add_loyalty_camera_scan, R.drawable.ic_scancard)
        add_loyalty_camera_scan.show()
        add_loyalty_card_or.show()
        add_loyalty_camera_scan.setOnClickListener {
            presenter.checkCameraPermission()
        }
    }

    override fun hideScanPanel() {
        add_loyalty_card_or.gone()
        add_loyalty_camera_scan.gone()
        add_loyalty_title_text.gone()
    }

    /**
     * Sets the gift-card texts and attaches the touch, click and length rules to the form; the
     * fields accept no input limits until this runs.
     */
    override fun showPreChecks() {
        add_loyalty_title_text.text = resources.getString(R.string.link_gift_card_description)
        add_loyalty_card_wrapper.hint = resources.getString(R.string.link_gift_card_number_hint)
        add_loyalty_card_pin_wrapper.hint = resources.getString(R.string.link_gift_card_pin_hint)
        add_loyalty_camera_scan.text = resources.getString(R.string.link_gift_card_scan_button)
        add_loyalty_card_number.setOnTouchListener(touchListener)
        // Assigning the array replaces every filter the field had before. The 19-character limit
        // counts the raw text, spaces included, because whitespace is only stripped on submit.
        add_loyalty_card_number.filters = arrayOf(InputFilter.LengthFilter(19))
        add_loyalty_card_pin.setOnTouchListener(touchListener)
        add_loyalty_card_pin.filters = arrayOf(InputFilter.LengthFilter(8))

        add_loyalty_card_loyalty_button.apply {
            text = resources.getString(R.string.link_gift_card_button)
            setOnClickListener {
                submitCardDetails()
            }
        }
        add_loyalty_card_no_card.apply {
            text = resources.getString(R.string.link_gift_card_link)
            underlineFullText()
            this.setOnClickListener {
                openAboutScreen()
            }
        }
    }

    override fun showScanPanel() {
        add_loyalty_card_or.show()
        add_loyalty_camera_scan.show()
        add_loyalty_title_text.show()
    }

    /**
     * The cast throws if the host is not a LoyaltySummaryActivity or the fragment is detached.
     * When a rationale should be shown, the request waits until the user taps OK on an indefinite
     * snackbar; otherwise it is sent at once. Both paths use the same request code, so the answer
     * reaches onRequestPermissionsResult.
     */
    override fun showManualEntry() {
        val permission = Manifest.permission.CAMERA
        val permissions = arrayOf(permission)
        val permissionsMessageRid = R.string.link_gift_card_permission_required
        val activity = activity as LoyaltySummaryActivity
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            activity.let {
                val snackBar = Snackbar.make(add_loyalty_root, permissionsMessageRid, Snackbar.LENGTH_INDEFINITE)
                snackBar.setAction(android.R.string.ok) {
                    this@AddLoyaltyCardFragment.requestPermissions(permissions, YOYO_MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE)
                }
                snackBar.show()
            }
        } else {
            requestPermissions(permissions, YOYO_MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE)
        }
    }

    /**
     * The "powered by" view is visible only while the region is unavailable, and
     * showRegionAvailable hides it again.
     */
    override fun showRegionUnavailable() {
        add_loyalty_powered_by_yoyo.show()
    }

    override fun showRegionAvailable() {
        add_loyalty_powered_by_yoyo.gone()
    }

    override fun showBarcodeScanner() {
        loyaltySummaryInterface.startCamera(true)
    }

    override fun showErrorMessage(errorMessage: String) {
        add_loyalty_root.snack(errorMessage)
    }

    override fun showInvalidPin() {
        add_loyalty_card_pin_wrapper.apply {
            isErrorEnabled = true
            error = getString(R.string.link_gift_card_pin_error)
        }
    }

    override fun showInvalidCardNumber() {
        add_loyalty_card_wrapper.apply {
            isErrorEnabled = true
            error = getString(R.string.link_gift_card_number_error)
        }
    }

    /**
     * The card number is read with getTrimmedText, while the PIN is passed as its raw text and is
     * not stripped as it is in submitCardDetails.
     */
    override fun showLoyaltyStats(loyaltyStats: ArrayList<RetailerLoyaltyStats>) {
        loyaltySummaryInterface.showSummaryWithStats(add_loyalty_card_number.getTrimmedText(),
                add_loyalty_card_pin.text.toString(), loyaltyStats)
    }

    override fun showNoStats() {
        loyaltySummaryInterface.showSummaryWithCard(add_loyalty_card_number.getTrimmedText(),
                add_loyalty_card_pin.text.toString())
    }

    override fun hideCameraButton() {
        add_loyalty_camera_scan.gone()
        add_loyalty_card_or.gone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so both lateinit fields are set before any
        // lifecycle code reads them; reading them earlier would throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_add_loyalty, container, false)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        when (requestCode) {
            YOYO_MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE -> {
                // grantResults is empty when the request was interrupted, so that case falls
                // through to the dialog. Only index 0 is checked because exactly one permission is
                // requested.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loyaltySummaryInterface.startCamera(true)
                } else {
                    AlertDialog.Builder(requireContextOrApp())
                    .setTitle(R.string.c2m_no_camera_title)
                    .setMessage(R.string.c2m_no_camera_permission)
                    .setPositiveButton(android.R.string.ok, DismissDialogListener)
                    .show()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These checks run only after the view exists, because the callbacks they lead to touch
        // views through requireView.
        presenter.checkCameraAvailable()
        presenter.checkConfigAndShow()

        // On every change to the number field the presenter is told whether it is non-empty; for
        // example, deleting the last digit passes false.
        add_loyalty_card_number.textChanges { s ->
            presenter.setLoading(s.isNotEmpty())
        }
    }

    companion object {
        /**
         * This is the request code for the camera permission request sent from showManualEntry and
         * matched in onRequestPermissionsResult.
         */
        private const val YOYO_MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 2
    }
}
