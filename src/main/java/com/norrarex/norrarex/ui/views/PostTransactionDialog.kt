/*
 * Shows a confirmation dialog after a transaction, with its text chosen from fragment arguments
 * and a Lottie animation that closes the dialog when it finishes. onViewCreated creates a
 * CardLinkPresenterImpl, fills the title, subtitle and footer from the ticket, share or redeemed
 * flags, then calls presenter.finish(). The CardLinkView callbacks onFinished and onAcknowledged
 * start the animation, tint it, vibrate, show the transaction date and attach the listener that
 * dismisses the dialog. The check for the tag "post_voucher_redeemed_dialog_tag" decides both the
 * redeemed title and whether the host activity is reloaded on dismiss.
 */
package com.norrarex.norrarex.ui.views

import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.norrarex.norrarex.R
import com.norrarex.norrarex.fragments.BaseFragment
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.mvp.cardlink.CardLinkPresenter
import com.norrarex.norrarex.mvp.cardlink.CardLinkPresenterImpl
import com.norrarex.norrarex.mvp.cardlink.CardLinkView
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity
import com.norrarex.norrarex.ui.activities.ReloadableView
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.norrarex.utils.context.toDateTimeString
import com.norrarex.norrarex.utils.context.toLocalTime
import com.norrarex.norrarex.utils.ViewExtensionsKt.show
import java.util.Date
import javax.inject.Inject

class PostTransactionDialog : BaseFragment(), CardLinkView {

    /**
     * Read from the "post_transaction_extra" argument in onViewCreated and formatted in
     * onAcknowledged; when it is absent, the date text is set to null.
     */
    private var transactionDate: Date? = null

    lateinit var presenter: CardLinkPresenter

    @Inject
    lateinit var injectedDependency: AppConfigService
    /**
     * Assigned only when isRedeemedDialogShowing() is true in onViewCreated, and used in onDismiss
     * only under the same check.
     */
    lateinit var qrCodeRedemptionActivityService: ReloadableView

    /**
     * True when any fragment with this tag is registered in the fragment manager, including this
     * dialog if it was shown with that tag.
     */
    private fun isRedeemedDialogShowing(): Boolean {
        return requireFragmentManager().findFragmentByTag("post_voucher_redeemed_dialog_tag") != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = true

        presenter = CardLinkPresenterImpl(lifecycleEvents, this)

        // The host activity must be a QRCodeRedemptionActivity for this cast to succeed.
        if (isRedeemedDialogShowing()) qrCodeRedemptionActivityService =
            activity as QRCodeRedemptionActivity

        transactionDate = (arguments?.getSerializable("post_transaction_extra") as? Date)

        // Arguments must be set here; a missing key falls back to getBoolean's default of false.
        val isCreateTicket = arguments?.getBoolean("post_creation_ticket", false) as Boolean
        val shareVoucher = arguments?.getBoolean("post_share_voucher", false)

        // The ticket flag takes priority over the share flag; when neither is set, the layout's
        // own title is kept.
        if (isCreateTicket) {
            showTicketSentContent()
        } else if (shareVoucher == true) {
            showShareVoucherContent()
        }

        // All content is set before the presenter is told to finish.
        presenter.finish()

        // Runs after the branches above, so the redeemed title replaces a ticket or share title.
        if (isRedeemedDialogShowing()) showVoucherRedeemedContent()
    }

    private fun showTicketSentContent() {

        val title = requireView().findViewById<TextView>(R.id.post_transaction_title)
        title.text = safeContext.getString(R.string.ticket_sent)

        val subtitle = requireView().findViewById<TextView>(R.id.dialog_post_transaction_subtitle)
        show(subtitle)
        subtitle.text = safeContext.getString(R.string.ticket_subtitle)
    }

    private fun showShareVoucherContent() {

        val title = requireView().findViewById<TextView>(R.id.post_transaction_title)
        title.text =
            safeContext.getString(R.string.share_voucher_bottom_sheet_notification_title)

        val subtitle = requireView().findViewById<TextView>(R.id.dialog_post_transaction_subtitle)
        show(subtitle)
        subtitle.text = safeContext.getString(
            R.string.share_voucher_bottom_sheet_notification_description,
            arguments?.getString("post_share_name")
        )

        // A missing key or null arguments give 0, which leaves the footer untouched; for example,
        // 3 uses is shown as "3" in the footer string.
        val notificationUses =
            arguments?.getInt("post_share_uses") ?: 0

        if (notificationUses > 0) {
            val footer =
                requireView().findViewById<TextView>(R.id.dialog_post_transaction_footer)
            show(footer)
            footer.text = safeContext.getString(
                R.string.share_voucher_bottom_sheet_notification_footer,
                "$notificationUses"
            )
        }
    }

    private fun showVoucherRedeemedContent() {

        val title = requireView().findViewById<TextView>(R.id.post_transaction_title)
        // Turns off caps so the confirmation title is shown exactly as written in the resource.
        title.isAllCaps = false
        title.text = safeContext.getString(R.string.voucher_redeemed_confirmation_title)
    }

    override fun onFinished() {
        requireView().findViewById<LottieAnimationView>(R.id.dialog_post_transaction_animation).playAnimation()
    }

    override fun onAcknowledged() {
        MixpanelUtils.trackTransactionConfirmationSeen()
        val vibe = safeContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibe.vibrate(300)

        // The "**" key path matches every element of the animation, so the whole animation takes
        // the dialog colour.
        requireView().findViewById<LottieAnimationView>(R.id.dialog_post_transaction_animation)
            .addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                PostTransactionColorFilter(safeContext)
            )
        // This local shadows the field; a null date flows through the safe calls, so the shown
        // date text becomes null.
        val transactionDate = transactionDate?.toLocalTime()
        val date = requireView().findViewById<TextView>(R.id.dialog_post_transaction_date)
        show(date)
        date.text = transactionDate?.toDateTimeString()

        requireView().findViewById<LottieAnimationView>(R.id.dialog_post_transaction_animation)
            .addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Dismisses only while the dialog and the animation view are still on screen;
                    // dismissAllowingStateLoss lets it close even after the host's state has been
                    // saved.
                    if (isVisible && requireView().findViewById<LottieAnimationView>(
                            R.id.dialog_post_transaction_animation
                        ).isShown
                    ) dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
    }

    /**
     * Builds a new filter for each frame request; SRC_ATOP keeps the animation's alpha and
     * replaces its colour with the resource colour.
     */
    internal class PostTransactionColorFilter(
        private val context: Context
    ) : SimpleLottieValueCallback<ColorFilter> {
        override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter {
            return PorterDuffColorFilter(
                ContextCompat.getColor(
                    context, R.color.post_transaction_dialog_color
                ), PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog's title area and keeps the default theme, passed as 0.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_post_transaction, container, false)
        // A transparent window background lets only the inflated layout's own shapes show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onDestroyView() {

        // Stops a running animation before the view is torn down.
        if (requireView().findViewById<LottieAnimationView>(R.id.dialog_post_transaction_animation)
                .isAnimating
        ) requireView().findViewById<LottieAnimationView>(R.id.dialog_post_transaction_animation)
            .cancelAnimation()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // A share-voucher dialog closes its host activity when it is dismissed.
        if (arguments != null && arguments!!.getBoolean("post_share_voucher", false)) {
            activity?.finish()
        }

        // Reloads the redemption activity kept in onViewCreated.
        if (isRedeemedDialogShowing()) qrCodeRedemptionActivityService.reload()
    }

    /**
     * The normal show() commits with commit(), which throws once state has been saved; the catch
     * below still adds the dialog, accepting that this state may be lost.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // Falls back to adding the dialog through a manually built transaction
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }
}
