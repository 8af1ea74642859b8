/*
 * Bottom sheet that offers to redeem one voucher, which is passed in through the fragment
 * arguments. Factory.newInstance stores the voucher under "VOUCHER" and keeps the click listener
 * in memory. Finishing the slide asks the injected presenter to load the voucher by id. The
 * presenter answers through the VoucherView callbacks: loading, an error dialog, or showVoucher,
 * which notifies the listener, opens QRCodeRedemptionActivity and closes the sheet. When the
 * voucher has a redemption countdown, the subtitle shows the formatted duration.
 */
package com.norrarex.norrarex.redeemvoucher

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.slider.SlideCompleteListener
import com.norrarex.norrarex.components.slider.SliderButton
import com.norrarex.norrarex.fragments.BaseBottomSheetFragment
import com.norrarex.norrarex.retailerVouchers.ui.VoucherClickListener
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity
import com.norrarex.norrarex.utils.formatDuration
import com.norrarex.norrarex.utils.TextViewUtilsKt
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RedeemVoucherBottomSheet : BaseBottomSheetFragment(), VoucherView {

    /**
     * Kept only in memory and not in the arguments, so a sheet the system recreates from saved
     * state has null here, and showVoucher then skips the callback.
     */
    private var listener: VoucherClickListener? = null

    @Inject lateinit var presenter: VoucherPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter is set before any base lifecycle code
        // can reach it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Without this listener the sheet would open at its default collapsed height rather than
        // fully expanded.
        dialog.setOnShowListener(BottomSheetShowListener)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_redeem_vouchers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(R.id.redeem_voucher_bottom_sheet_close)
                .setOnClickListener {
                    dismiss()
                }

        // Null when the arguments or the key are missing; then sliding does nothing and no
        // countdown is shown.
        val voucher = voucherFromArguments(arguments)

        view.findViewById<SliderButton>(R.id.redeem_voucher_bottom_sheet_start)
                .setOnSlideCompleteListener(object : SlideCompleteListener {
                    override fun onSlideComplete(sliderButton: SliderButton?) {
                        if (voucher != null) {
                            presenter.loadVoucher(voucher.id)
                        }
                    }
                })

        // Any null along the chain skips the countdown; otherwise the value is made an Int and
        // multiplied by 1000, so a countdown of 90 gives 90000.
        val timer = voucher?.redemption?.countdown?.toInt()?.toLong()?.times(1000)
        if (timer != null) {
            showCountdown(timer)
        }

    }


    private fun showCountdown(timer: Long) {
        val formattedTimerText = formatDuration(timer)
        // Both strings embed the same formatted duration, so the red-coloured short text matches
        // what appears in the long one.
        val descriptionString =
                resources.getString(R.string.redeem_voucher_description, formattedTimerText)
        val shortDescriptionString =
                resources.getString(R.string.redeem_voucher_description_minutes, formattedTimerText)

        val descriptionTextView =
                requireView().findViewById<AppCompatTextView>(R.id.redeem_voucher_bottom_sheet_subtitle)

        TextViewUtilsKt.setColoredSubstring(
                descriptionTextView,
                descriptionString,
                shortDescriptionString,
                R.color.red,
                false
        )

    }

    override fun onDestroy() {
        // Detaches before super.onDestroy so the presenter stops calling back into a sheet that is
        // being destroyed.
        presenter.detachView()
        super.onDestroy()
    }

    fun setListener(listener: VoucherClickListener?) {
        this.listener = listener
    }

    override fun showError(error: Throwable) {
        // The qualified super explicitly picks VoucherView's default body for showError.
        super<VoucherView>.showError(error)
    }

    override fun showVoucher(voucher: Voucher) {
        // If the sheet is no longer attached, no listener call or launch happens, but dismiss
        // below still runs.
        activity?.let { activity ->
            listener?.onVoucherClick(voucher)
            val intent = Intent(activity, QRCodeRedemptionActivity::class.java)
            intent.putExtra("voucher", voucher)
            intent.putExtra(
                    "ActivityOptions",
                    androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(
                            activity.applicationContext, R.anim.slide_in_bottom,
                            R.anim.wait
                    ).toBundle()
            )
            // Started from the host activity, so the result for request code 801 arrives in that
            // activity's onActivityResult, not in this fragment.
            activity.startActivityForResult(intent, 801)
        }
        // The sheet closes after a loaded voucher even when no activity was available to start the
        // QR screen.
        dismiss()
    }

    /**
     * onCreateDialog reads this through theme, so the BottomSheetDialog gets this style.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }


    companion object Factory {
        fun newInstance(listener: VoucherClickListener, voucher: Voucher) =
                RedeemVoucherBottomSheet().apply {
                    arguments = Bundle().apply {
                        putParcelable("VOUCHER", voucher)
                    }
                    setListener(listener)
                }

        fun voucherFromArguments(bundle: Bundle?): Voucher? {
            // Returns null for a null bundle or a missing "VOUCHER" entry.
            return bundle?.getParcelable("VOUCHER")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoading() {
        contextHelper.showProgress()
    }

    override fun hideLoading() {
        contextHelper.hideProgress()
    }

    override fun showErrorMessage(errorMessage: String) {
        // The error dialog can be closed with OK, with back, or by touching outside it; each of
        // these only dismisses it.
        val builder = androidx.appcompat.app.AlertDialog.Builder(safeContext)
        builder.setTitle(resources.getString(R.string.something_went_wrong_message))
        builder.setMessage(errorMessage)
        builder.setPositiveButton(android.R.string.ok, DismissClickListener)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
