/*
 * Bottom sheet that offers two payment-method options and opens fully expanded. Each option's tap
 * goes to the GooglePayPresenter. The presenter calls back openGooglePayScreen, which starts the
 * link-card modal with the given source and the stored closeAfterLink flag, then dismisses the
 * sheet.
 */
package com.norrarex.norrarex.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.mvp.googlepay.GooglePayPresenter
import com.norrarex.norrarex.mvp.googlepay.GooglePayView
import com.norrarex.norrarex.ui.activities.ModalActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PaymentMethodBottomSheet() : BaseBottomSheetFragment(), GooglePayView {

    /** closeAfterLink is kept in the arguments, so a sheet the fragment manager recreates keeps it. */
    constructor(closeAfterLink: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("link_card_close_extra", closeAfterLink) }
    }

    /**
     * Falls back to false when there are no arguments, as for a sheet built with the no-argument
     * constructor.
     */
    private val closeAfterLink: Boolean
        get() = arguments?.getBoolean("link_card_close_extra") ?: false

    @Inject
    lateinit var presenter: GooglePayPresenter

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter is set before the view callbacks
        // use it.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme returned by getTheme, which is BottomSheetDialogTheme.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setOnShowListener(ExpandOnShowListener)
        return bottomSheetDialog
    }

    /** Opens the sheet fully expanded as soon as it is shown. */
    private object ExpandOnShowListener : DialogInterface.OnShowListener {

        override fun onShow(di: DialogInterface?) {
            // design_bottom_sheet is the container BottomSheetDialog places the content in, and
            // its BottomSheetBehavior controls the sheet's height state.
            val bottomSheet = (di as BottomSheetDialog).findViewById<View>(
                R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!! as FrameLayout)
            // Moves the sheet straight to the expanded state instead of its default collapsed peek
            // height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_payment_method, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCardOption()
        setupGooglePayOption()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupCardOption() {
        (requireView().findViewById(R.id.payment_method_bottom_sheet_card) as ListItem).apply {
            centerBody()
            setOnClickListener(View.OnClickListener() {
               // The card option only hands the tap to presenter.onAddToGooglePay. The sheet stays
               // open here and closes in openGooglePayScreen once the presenter calls it.
               presenter.onAddToGooglePay()
            })
        }
    }

    private fun setupGooglePayOption() {
        (requireView().findViewById(R.id.payment_method_bottom_sheet_google_pay) as ListItem).apply {
            centerBody()
            setOnClickListener(View.OnClickListener() {
                // The Google Pay option starts the presenter's flow and dismisses the sheet
                // straight away.
                presenter.startGooglePay()
                dismiss()
            })
        }
    }

    /**
     * Forwards closeAfterLink from the arguments, so the link-card screen knows whether to close
     * after linking.
     */
    override fun openGooglePayScreen(source: String) {
        startActivity(ModalActivity.createLinkCardIntent(safeContext)
            .putExtra("link_card_close_extra", closeAfterLink)
            .putExtra("link_card_source", source))
        dismiss()
    }
}
