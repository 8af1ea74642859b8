/*
 * Shows a bottom sheet that lets the user share a voucher or send it to a phone number. Its inputs
 * come from the arguments Bundle that newInstance fills and that the private getters read back.
 * onViewCreated picks the description and footer text and hands the share button to
 * ShareClickListener, which logs an analytics event and calls either sendVoucherToPhone or
 * shareVoucher on the presenter. The VoucherView callbacks then toggle the loading state, swap in
 * an error panel, share a returned link, or open a PostTransactionDialog. Dagger injection must
 * run in onCreate before any click or onStop reaches the injected fields.
 */
package com.norrarex.friendsyoyo.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrarex.friendsyoyo.R
import com.norrarex.friendsyoyo.presentation.VoucherPresenter
import com.norrarex.friendsyoyo.presentation.VoucherView
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseFragment
import com.norrarex.norrarex.ui.views.PostTransactionDialog
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.ShareUtils
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Each extension property runs findViewById on every access, so repeated requireView() calls
 * search the view tree again each time rather than reusing a cached view.
 */
private val View.bottom_sheet_share_description: android.widget.TextView get() = findViewById(R.id.bottom_sheet_share_description)
private val View.bottom_sheet_share_divider: View get() = findViewById(R.id.bottom_sheet_share_divider)
private val View.bottom_sheet_share_footer: android.widget.TextView get() = findViewById(R.id.bottom_sheet_share_footer)
private val View.bottom_sheet_share_button: android.widget.Button get() = findViewById(R.id.bottom_sheet_share_button)
private val View.bottom_sheet_share_cancel: View get() = findViewById(R.id.bottom_sheet_share_cancel)
private val View.bottom_sheet_share_loading: View get() = findViewById(R.id.bottom_sheet_share_loading)
private val View.bottom_sheet_share_details_layout: View get() = findViewById(R.id.bottom_sheet_share_details_layout)
private val View.bottom_sheet_share_action_layout: View get() = findViewById(R.id.bottom_sheet_share_action_layout)
private val View.bottom_sheet_share_action_title: android.widget.TextView get() = findViewById(R.id.bottom_sheet_share_action_title)
private val View.bottom_sheet_share_action_description: android.widget.TextView get() = findViewById(R.id.bottom_sheet_share_action_description)
private val View.bottom_sheet_share_iv: android.widget.ImageView get() = findViewById(R.id.bottom_sheet_share_iv)

class ShareVoucherFragment : BaseFragment(), VoucherView {

    @Inject
    lateinit var presenter: VoucherPresenter

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var analyticsStrings: AnalyticsStrings

    // These getters read the arguments on every access. Missing arguments give an empty string, a
    // null voucher or false, and nothing throws.
    private val phoneNumber: String
        get() = arguments?.getString(PHONE_NUMBER) ?: ""

    private val userName: String
        get() = arguments?.getString(USERNAME) ?: ""

    // With no voucher, onViewCreated skips all text and share-button setup and only wires Cancel,
    // and showCode does nothing.
    private val voucher: Voucher?
        get() = arguments?.getParcelable(VOUCHER)

    private val isYoyo: Boolean
        get() = arguments?.getBoolean(IS_YOYO) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected fields are assigned here, before super.onCreate, so they are already set
        // when later lifecycle methods and click handlers use them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the style from getTheme, and BottomSheetShowListener expands it fully
        // once it is shown.
        return BottomSheetDialog(requireContext(), theme).apply { setOnShowListener(BottomSheetShowListener) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_share_voucher, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // showMulti needs a redemption limit, more than one redemption left and a maximum above
        // one. For example, 3 left of 5 gives the multi texts, while 1 left of 5 gives the single
        // texts.
        voucher?.let { voucher ->

            val showMulti = voucher.hasRedemptionLimit && voucher.redemptionsLeft > 1 && voucher.maxRedemptions > 1

            if (showMulti) {
                requireView().bottom_sheet_share_description.text = resources.getString(R.string.share_voucher_bottom_sheet_description_multi, voucher.name, voucher.userName)
            } else {
                requireView().bottom_sheet_share_description.text = resources.getString(R.string.share_voucher_bottom_sheet_description, voucher.name, voucher.userName)
            }

            // In the isYoyo case the divider and footer are hidden, so the footer text is only set
            // in the other branch.
            if (isYoyo) {
                requireView().bottom_sheet_share_divider.gone()
                requireView().bottom_sheet_share_footer.gone()
            } else {
                requireView().bottom_sheet_share_divider.show()
                requireView().bottom_sheet_share_footer.show()
                if (showMulti) {
                    // The count is redemptionsLeft minus one, so 3 redemptions left shows "2".
                    requireView().bottom_sheet_share_footer.text = resources.getString(R.string.share_voucher_bottom_sheet_footer_multi, "${voucher.redemptionsLeft - 1}")
                } else {
                    requireView().bottom_sheet_share_footer.text = resources.getString(R.string.share_voucher_bottom_sheet_footer)
                }
            }

            // The listener keeps the voucher read at this moment and a reference to this fragment,
            // and it reads the other arguments when the button is clicked.
            requireView().bottom_sheet_share_button.setOnClickListener(ShareClickListener(voucher, this))
        }

        // Cancel is wired even when no voucher was passed, so the sheet can always be closed.
        requireView().bottom_sheet_share_cancel.setOnClickListener { dismiss() }
    }

    override fun onStop() {
        super.onStop()
        // The presenter is notified after the framework's own stop handling.
        presenter.onStop()
    }

    // The button text is made transparent rather than hidden, and Cancel is disabled while
    // loading. hideLoading reverses both and restores white text.
    override fun showLoading() {
        requireView().bottom_sheet_share_cancel.isEnabled = false
        requireView().bottom_sheet_share_button.setTextColor(requireContext().getColorCompat(android.R.color.transparent))
        requireView().bottom_sheet_share_loading.show()
    }

    override fun hideLoading() {
        requireView().bottom_sheet_share_cancel.isEnabled = true
        requireView().bottom_sheet_share_button.setTextColor(requireContext().getColorCompat(android.R.color.white))
        requireView().bottom_sheet_share_loading.gone()
    }

    override fun showError(error: Throwable) {
        super.showError(error)
    }

    override fun showErrorMessage(errorMessage: String) {
        // The details layout is replaced with the action layout, which shows fixed error strings
        // and an error icon.
        requireView().bottom_sheet_share_details_layout.gone()
        requireView().bottom_sheet_share_action_layout.show()

        requireView().bottom_sheet_share_action_title.text = getString(R.string.share_voucher_bottom_sheet_error_title)
        requireView().bottom_sheet_share_action_description.text = getString(R.string.share_voucher_bottom_sheet_error_description)
        requireView().bottom_sheet_share_iv.setImageResource(R.drawable.ic_bottomsheet_error)
    }

    override fun showCode(link: String) {
        // The returned link is passed to ShareUtils together with the phone number, voucher name
        // and retailer name from the arguments.
        voucher?.let { voucher ->
            ShareUtils.shareVoucherLink(safeContext, phoneNumber, voucher.name, voucher.retailerName, link)
        }
    }

    override fun showVoucherSent() {
        val bottomSheet = PostTransactionDialog()
        bottomSheet.arguments = Bundle().apply {
            putBoolean("post_share_voucher", true)
            putString("post_share_name", userName)
            // When the voucher is absent, -1 is passed as the uses count.
            putInt("post_share_uses", voucher?.maxRedemptions ?: -1)
        }
        // If the fragment has no fragmentManager, the method returns without showing the dialog.
        bottomSheet.show(fragmentManager ?: return, null)
    }

    // onCreateDialog reads this style when it builds the BottomSheetDialog.
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The listener is a single shared object and holds no state. It casts the dialog to
    // BottomSheetDialog and the design_bottom_sheet view to FrameLayout, and each cast throws if
    // the type is different.
    object BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // Analytics is logged before the presenter call on every click. isYoyo chooses between sending
    // by id to the phone number and sharing the whole voucher.
    class ShareClickListener(private val voucher: Voucher, private val fragment: ShareVoucherFragment) : View.OnClickListener {

        override fun onClick(v: View?) {
            fragment.analyticsService.logMessageEvent(fragment.analyticsStrings.analyticsShareVoucherConfirmation)
            if (fragment.isYoyo) {
                fragment.presenter.sendVoucherToPhone(voucher.id, fragment.phoneNumber)
            } else {
                fragment.presenter.shareVoucher(voucher)
            }
        }
    }

    companion object {

        /**
         * These keys tie newInstance to the private getters, so renaming one side alone would make
         * the getters return their defaults.
         */
        private const val VOUCHER = "Voucher"
        private const val PHONE_NUMBER = "PhoneNumber"
        private const val IS_YOYO = "IsYoyo"
        private const val USERNAME = "UserName"

        /**
         * The four values are stored in the arguments Bundle, so they are read back through the
         * getters when the fragment's views are created.
         */
        fun newInstance(voucher: Voucher, phoneNumber: String, isYoyo: Boolean, userName: String): ShareVoucherFragment {
            return ShareVoucherFragment().apply {

                arguments = Bundle().apply {
                    putParcelable(VOUCHER, voucher)
                    putString(PHONE_NUMBER, phoneNumber)
                    putBoolean(IS_YOYO, isYoyo)
                    putString(USERNAME, userName)
                }
            }
        }
    }
}
