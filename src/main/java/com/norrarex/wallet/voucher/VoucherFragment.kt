package com.norrarex.wallet.voucher

import androidx.core.view.ViewCompat
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.wallet.R
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.pushtypes.PushNotificationType
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.loading.LoadingDialogFragment
import com.norrarex.norrarex.modaldialog.ModalDialogFragment
import com.norrarex.norrarex.nav.destination.Navigator
import com.norrarex.norrarex.storage.PreferenceHelper
import com.norrarex.norrarex.utils.ErrorLogger
import com.norrarex.norrarex.utils.ShareUtils
import com.norrarex.norrarex.utils.loadImageFromUrl
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.context.DateUtilsKt
import com.norrarex.norrarex.utils.context.getDrawableCompat2
import com.norrarex.norrarex.utils.context.setErrorIfSdkAtLeast21
import com.norrarex.norrarex.utils.context.setPlaceholderIfSdkAtLeast21
import com.norrarex.norrarex.utils.otp.BarcodeData
import dagger.android.support.AndroidSupportInjection
import android.widget.ImageView
import android.widget.TextView
import com.norrarex.norrarex.ui.views.BarcodeView
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class VoucherFragment : BaseLifecycleFragment(), VoucherView {

    companion object Factory {
        fun newInstance(voucher: Voucher): VoucherFragment {
            val args = Bundle()
            val fragment = VoucherFragment()
            // The key "Voucher" must match the one read in onViewCreated.
            args.putParcelable("Voucher", voucher)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: VoucherPresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var appConfigSerivce: AppConfigService

    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var experimentService: ExperimentService

    private val voucher_header_image get() = ViewCompat.requireViewById<ImageView>(requireView(), R.id.voucher_header_image)
    private val voucher_retailer_image get() = ViewCompat.requireViewById<ImageView>(requireView(), R.id.voucher_retailer_image)
    private val voucher_seasoned_ticket_name get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.voucher_seasoned_ticket_name)
    private val voucher_title get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.voucher_title)
    private val voucher_expiry get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.voucher_expiry)
    private val voucher_qr_code get() = ViewCompat.requireViewById<BarcodeView>(requireView(), R.id.voucher_qr_code)
    private val voucher_multi_chip get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.voucher_multi_chip)
    private val voucher_gesture_share get() = ViewCompat.requireViewById<View>(requireView(), R.id.voucher_gesture_share)
    private val voucher_share get() = ViewCompat.requireViewById<View>(requireView(), R.id.voucher_share)
    private val voucher_send get() = ViewCompat.requireViewById<View>(requireView(), R.id.voucher_send)
    private val voucher_screen_zigzag get() = ViewCompat.requireViewById<ImageView>(requireView(), R.id.voucher_screen_zigzag)

    override fun showSecondaryAssetUrl(url: String) {
        //Get dimensions of the device
        val displayMetrics = DisplayMetrics()
        (requireContextOrApp().getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getMetrics(displayMetrics)

        //Get image url
        val resizedUrl = "$url?transformation=scale&width=${displayMetrics.widthPixels}&extension=JPG"

        //Set the image to the full width of the device
        loadImageFromUrl(resizedUrl)
            .fit()
            .centerCrop()
            .apply {
                setPlaceholderIfSdkAtLeast21(R.drawable.img_placeholder)
                setErrorIfSdkAtLeast21(R.drawable.img_placeholder)
                into(voucher_header_image)
            }
    }

    override fun showSecondaryLogo(url: String) {
        loadImageFromUrl(url).resize(R.dimen.circle_imageview, R.dimen.circle_imageview)
            .centerInside()
            .into(voucher_retailer_image)
    }

    override fun showPrimaryColor(color: String) {
        try {
            // The colour arrives without a leading '#', e.g. "FF0000" becomes "#FF0000".
            // Color.parseColor throws on malformed input. That is logged and the background is
            // left unchanged.
            voucher_retailer_image.setBackgroundColor(Color.parseColor("#$color"))
        } catch(e: Exception) {
            ErrorLogger.instance.logError(e, VoucherFragment::class.java.simpleName)
        }
    }

    override fun showUserName(name: String) {
        voucher_seasoned_ticket_name.text = name
        voucher_seasoned_ticket_name.show()
    }

    override fun showName(title: String) {
        voucher_title.text = title
    }

    override fun showDate(expiryDate: Date) {
        voucher_expiry.text = requireContextOrApp().getString(R.string.voucher_expires_text, DateUtilsKt.toShortPrettyDateString(expiryDate, Locale.getDefault(), TimeZone.getDefault()))
    }

    override fun hideDate() {
        voucher_expiry.text = requireContextOrApp().getString(R.string.retailer_voucher_no_expiry_text)
    }

    override fun showOtpBarcode(voucher: BarcodeData) {
        voucher_qr_code.showBarcode(voucher)
    }

    override fun showLoading() {
        fragmentManager?.beginTransaction()?.apply {
            add(LoadingDialogFragment(), "LoadingDialog")
            commit()
        }
    }

    override fun hideLoading() {
        fragmentManager?.beginTransaction()?.apply {
            // The tag must match the one used in showLoading. If no dialog is found, an empty
            // transaction is still committed.
            fragmentManager?.findFragmentByTag("LoadingDialog")?.let { remove(it) }
            commit()
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // After the view is destroyed, view is null and the message is dropped.
        view?.let { view ->
            Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun showError(error: Throwable) {
        // Explicitly uses the VoucherView implementation rather than one inherited from
        // BaseLifecycleFragment.
        super<VoucherView>.showError(error)
    }

    override fun showAltLayout() {
        voucher_retailer_image.gone()
    }

    override fun showRedemptionsLeft(redeemCount: Int) {
        voucher_multi_chip.background = getDrawableCompat2(requireContextOrApp(), R.drawable.background_voucher_redemption)
        voucher_multi_chip.text = requireContextOrApp().getString(R.string.voucher_label_redemptions_left_text, redeemCount)
        voucher_multi_chip.show()
    }

    override fun hideRedemptionsLeft() {
        voucher_multi_chip.gone()
    }

    override fun showShareLink(voucher: Voucher, link: String) {
        when {
            // Multi-use vouchers get this dialog every time and never consult the onboarding flag.
            // Other vouchers show the onboarding dialog only until the flag is set, then share
            // directly.
            voucher.hasRedemptionLimit && voucher.redemptionsLeft > 1 && voucher.maxRedemptions > 1 -> showMultiUseShareVoucherDialog(voucher, link)
            !hasClickedShare() -> showOnboardingShareVoucherDialog(voucher, link)
            else -> {
                analytics.logMessageEvent("Share With a Friend")
                ShareUtils.shareVoucher(requireContextOrApp(), voucher.name, voucher.retailerName, link)
            }
        }
    }

    private fun showMultiUseShareVoucherDialog(voucher: Voucher, shareLink: String) {
        fragmentManager?.let { fragmentManager ->
            ModalDialogFragment().apply {
                setTitle(this@VoucherFragment.resources.getString(R.string.voucher_share_multi_dialog))
                // This shows one less than the redemptions left, e.g. 3 left gives "2". The guard
                // in showShareLink (more than 1 left) keeps this at 1 or more.
                setDescription(R.string.voucher_share_multi_description, (voucher.redemptionsLeft - 1).toString())
                setImage(R.drawable.ic_share_voucher_multiuse)
                setButtonText(R.string.voucher_share_first_button)
                setCancelAction { }
                setPrimaryAction {
                    analytics.logMessageEvent("Share With a Friend")
                    ShareUtils.shareVoucher(this@VoucherFragment.requireContextOrApp(), voucher.name, voucher.retailerName, shareLink)
                }
                show(fragmentManager, PushNotificationType.MULTI_USE_VOUCHER.name)
            }
        }
    }

    private fun showOnboardingShareVoucherDialog(voucher: Voucher, shareLink: String) {
        fragmentManager?.let { fragmentManager ->
            ModalDialogFragment().apply {
                setTitle(this@VoucherFragment.resources.getString(R.string.voucher_share_first_dialog))
                setDescription(R.string.voucher_share_first_description)
                setButtonText(R.string.voucher_share_first_button)
                setImage(R.drawable.ic_share_voucher_about)
                setPrimaryAction {
                    // The flag is written on both confirm and cancel, so the onboarding dialog
                    // appears at most once per stored preference.
                    PreferenceHelper.putBoolean2("yoyo_share_voucher_click", true, this@VoucherFragment.requireContextOrApp())
                    analytics.logMessageEvent("Share With a Friend")
                    ShareUtils.shareVoucher(this@VoucherFragment.requireContextOrApp(), voucher.name, voucher.retailerName, shareLink)
                }
                setCancelAction {
                    PreferenceHelper.putBoolean2("yoyo_share_voucher_click", true, this@VoucherFragment.requireContextOrApp())
                }
                show(fragmentManager, PushNotificationType.SHARE_VOUCHER_ONBOARDING.name)
            }
        }
    }

    private fun hasClickedShare(): Boolean =
        PreferenceHelper.getBoolean2("yoyo_share_voucher_click", requireContextOrApp())

    /**
     * Fragment lifecycle callbacks
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate so the injected fields are set before any
        // base-class lifecycle work can reach them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_wallet_voucher, container, false)

    /**
     * Everything that depends on the voucher is skipped when the "Voucher" argument is missing.
     * The zigzag edge below is still applied.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<Voucher>("Voucher")?.let { voucher ->
            presenter.showVoucher(voucher)
            view.setOnClickListener {
                presenter.openVoucherDetails()
            }
            if (voucher.canShare) {
                voucher_gesture_share.show()
                voucher_share.show()
                voucher_send.show()
                voucher_gesture_share.setOnClickListener {
                    // The experiment flag is read on each tap, not when the view is bound.
                    if (experimentService.isVoucherNavigationEnabled()) {
                        appNavigator.navigateToVoucher(voucher)
                    } else {
                        presenter.shareVoucher()
                    }
                }
            } else {
                voucher_gesture_share.gone()
                voucher_share.gone()
                voucher_send.gone()
            }
        }

        // This is decided independently of the voucher, from app config, each time the view is
        // created.
        if (appConfigSerivce.isZigzagEdgeEnabled()) {
            voucher_screen_zigzag.show()
            voucher_screen_zigzag.setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)

        } else {
            voucher_screen_zigzag.gone()
        }
    }

    override fun onStop() {
        super.onStop()
        // The presenter is stopped each time the fragment leaves the foreground, after the base
        // class has handled onStop.
        presenter.stop()
    }
}
