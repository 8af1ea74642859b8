/*
 * Shows a bottom sheet for paying either for an in-app offer or for a prepaid basket, by payment
 * card or by PBBA. The companion factories put the offer or basket into the arguments bundle,
 * onViewCreated copies it into fields, and onResume then asks the presenter to start the offer
 * purchase or show the basket summary, or dismisses the sheet when neither is set. The presenter
 * answers through the view methods, mainly showPurchase, which picks a layout by the type of state
 * it receives. Each layout re-binds the one buy button, so the screen shown last decides what a
 * tap does. The analyticsSent flag is also shared: it records whether the PBBA view or a card was
 * chosen last.
 */
package com.norrarex.norrarex.bottomsheetoffers

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrarex.lib.cardvalidation.CardType
import com.norrarex.lib.io.model.yoyo.BasketPrePayment
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.PBBALogo
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment
import com.norrarex.norrarex.R
import com.norrarex.norrarex.adapters.CardSelectionListener
import com.norrarex.norrarex.adapters.PaymentCardListAdapter
import com.norrarex.norrarex.adapters.PbbaLogosAdapter
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity
import com.norrarex.norrarex.components.button.FundingMethodButton
import com.norrarex.norrarex.fragments.BaseBottomSheetFragment
import com.norrarex.norrarex.nav.destination.Navigator
import com.norrarex.norrarex.nav.destination.OrderReturnSource
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.ui.activities.WebViewActivity
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.PriceFormatter
import com.norrarex.norrarex.utils.CardDrawableKt.getCardDrawable
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.verification.VerificationPhoneActivity

import dagger.android.support.AndroidSupportInjection

import java.util.Locale
import javax.inject.Inject

class PurchaseBottomSheetFragment : BaseBottomSheetFragment(),
        PbbaOffersView,
        CardSelectionListener,
        PbbaOffersCallback {

    // Views of bottom_sheet_offers_purchase (were Kotlin synthetic views).
    private val bottom_sheet_add_card_layout: View get() = requireView().findViewById(R.id.bottom_sheet_add_card_layout)
    /**
     * These getters, like the one above, call findViewById on every access and cache nothing. Each
     * one goes through requireView, so touching any of them before onCreateView returns, or after
     * the view is destroyed, throws IllegalStateException.
     */
    private val bottom_sheet_add_card_text: TextView get() = requireView().findViewById(R.id.bottom_sheet_add_card_text)
    private val bottom_sheet_back_iv: ImageView get() = requireView().findViewById(R.id.bottom_sheet_back_iv)
    private val bottom_sheet_card_cards_rv: RecyclerView get() = requireView().findViewById(R.id.bottom_sheet_card_cards_rv)
    private val bottom_sheet_card_layout: View get() = requireView().findViewById(R.id.bottom_sheet_card_layout)
    private val bottom_sheet_card_switcher_button: FundingMethodButton get() = requireView().findViewById(R.id.bottom_sheet_card_switcher_button)
    private val bottom_sheet_offer_action_description: TextView get() = requireView().findViewById(R.id.bottom_sheet_offer_action_description)
    private val bottom_sheet_offer_action_layout: View get() = requireView().findViewById(R.id.bottom_sheet_offer_action_layout)
    private val bottom_sheet_offer_action_title: TextView get() = requireView().findViewById(R.id.bottom_sheet_offer_action_title)
    private val bottom_sheet_offer_buy: Button get() = requireView().findViewById(R.id.bottom_sheet_offer_buy)
    private val bottom_sheet_offer_buy_layout: View get() = requireView().findViewById(R.id.bottom_sheet_offer_buy_layout)
    private val bottom_sheet_offer_cancel: Button get() = requireView().findViewById(R.id.bottom_sheet_offer_cancel)
    private val bottom_sheet_offer_cost: TextView get() = requireView().findViewById(R.id.bottom_sheet_offer_cost)
    private val bottom_sheet_offer_details_layout: View get() = requireView().findViewById(R.id.bottom_sheet_offer_details_layout)
    private val bottom_sheet_offer_divider: View get() = requireView().findViewById(R.id.bottom_sheet_offer_divider)
    private val bottom_sheet_offer_earnings: TextView get() = requireView().findViewById(R.id.bottom_sheet_offer_earnings)
    private val bottom_sheet_offer_iv: ImageView get() = requireView().findViewById(R.id.bottom_sheet_offer_iv)
    private val bottom_sheet_offer_loading: View get() = requireView().findViewById(R.id.bottom_sheet_offer_loading)
    private val bottom_sheet_offer_name: TextView get() = requireView().findViewById(R.id.bottom_sheet_offer_name)
    private val bottom_sheet_offer_pbba_switcher: FundingMethodButton get() = requireView().findViewById(R.id.bottom_sheet_offer_pbba_switcher)
    private val bottom_sheet_offer_title: TextView get() = requireView().findViewById(R.id.bottom_sheet_offer_title)
    private val bottom_sheet_pba_link_card: View get() = requireView().findViewById(R.id.bottom_sheet_pba_link_card)
    private val bottom_sheet_pbba_option: View get() = requireView().findViewById(R.id.bottom_sheet_pbba_option)
    private val bottom_sheet_pbba_option_button: View get() = requireView().findViewById(R.id.bottom_sheet_pbba_option_button)
    private val bottom_sheet_pbba_option_tick: View get() = requireView().findViewById(R.id.bottom_sheet_pbba_option_tick)
    private val bottom_sheet_wallet_text: TextView get() = requireView().findViewById(R.id.bottom_sheet_wallet_text)
    private val pbba_button_icon: ImageView get() = requireView().findViewById(R.id.pbba_button_icon)
    private val pbba_button_logos_rv: RecyclerView get() = requireView().findViewById(R.id.pbba_button_logos_rv)
    private val pbba_button_text: TextView get() = requireView().findViewById(R.id.pbba_button_text)


    /**
     * All injected fields are filled by AndroidSupportInjection in onCreate. Reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: PbbaOffersPresenter

    @Inject
    lateinit var experimentService: ExperimentService

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var analyticsString: AnalyticsStrings

    @Inject
    lateinit var appNavigation: Navigator

    /**
     * Set to true by showInAppPurchase and reset to false by onCardSelected. Besides limiting the
     * card-to-PBBA event to one log per switch, it decides whether the PBBA option in the card
     * list shows its tick, which analytics label onCardSelected logs, and what setFavorited
     * receives.
     */
    private var analyticsSent = false

    /**
     * Only one of offer and basketPrePayment is filled by the factories, because each factory
     * writes just one of the two keys. Later code treats a non-null offer as the offer flow and a
     * non-null basket as the ordering flow.
     */
    private var offer: InAppPurchase? = null
    private var basketPrePayment: BasketPrePayment? = null
    /**
     * Passed unchanged to every payForBasket call, together with tableNumber and
     * orderPaymentListener.
     */
    private var approvedVoucherIds: ArrayList<Int>? = null
    private var orderPaymentListener: BasketValidationCallback? = null
    /**
     * Read only by openModal. There it is used for startActivityForResult on the host activity, so
     * the result reaches the activity and not this fragment.
     */
    private var requestCode: Int = -1
    /**
     * Built in onViewCreated by joining two string resources, and passed to every startPayment
     * call. Any click handler that reads it is set up after onViewCreated.
     */
    private lateinit var returnUri: String
    /**
     * Stays null until showLogos runs. A PBBA screen shown before the logos arrive passes null to
     * setIconListRight.
     */
    private var pbbaLogos: List<PBBALogo>? = null
    private var tableNumber: String? = null

    /**
     * Created along with the fragment and given this fragment as listener, so a tap on a card in
     * the list ends in onCardSelected.
     */
    private val cardsAdapter = PaymentCardListAdapter(this, true)

    /**
     * Worked out once, on first access, and never changed after that. A basket wins over an offer.
     * When neither is set the name is empty. Its only reader is openModal, which runs after
     * onViewCreated has read the arguments.
     */
    private val screenName: String by lazy {
        when {
            basketPrePayment != null -> analyticsString.analyticsOrdering
            offer != null -> analyticsString.analyticsPaymentCardSourceIap
            else -> ""
        }
    }

    /**
     * The listener is not kept in the arguments bundle. A fragment recreated from saved state
     * therefore has none until the host calls this again. onDestroy clears it.
     */
    fun setPaymentListener(orderPaymentListener: BasketValidationCallback) {
        this.orderPaymentListener = orderPaymentListener
    }

    /**
     * Lasts only if called after onViewCreated, because onViewCreated overwrites basketPrePayment
     * from the arguments. The new basket is not written back into the bundle.
     */
    fun updatePrePayment(newPrePayment: BasketPrePayment) {
        basketPrePayment = newPrePayment
    }

    //region Private methods
    private fun openModal() {
        // When the experiment is on, ModalActivity opens the link-card screen by its own route.
        // Otherwise the host activity starts the intent for a result with requestCode. Both
        // callers dismiss the sheet right after this returns.
        if (experimentService.isAddCardModalEnabled()) {
            ModalActivity.startLinkCardReorder(
                safeContext, screenName, true)
        } else {
            activity?.startActivityForResult(
                ModalActivity.createLinkCardIntent(
                    safeContext, screenName, true), requestCode)
        }
    }

    /**
     * Shown for the Dismissed state, inviting the user to link a card. When PBBA is enabled, the
     * switcher opens the PBBA purchase view with an empty card list, a limit of 0 and no change
     * button. The user can then pay without any card, and no card list can be reached from that
     * view.
     */
    private fun showLinkCardOffer() {
        bottom_sheet_offer_details_layout.gone()
        bottom_sheet_offer_action_layout.show()
        if (experimentService.isPbbaEnabled()) {
            bottom_sheet_pba_link_card.show()
            bottom_sheet_offer_pbba_switcher.show()
            bottom_sheet_offer_pbba_switcher.setLayoutChevron()
            bottom_sheet_offer_pbba_switcher.setOnClickListener {
                showInAppPurchase(emptyList(), 0, false)
            }
        } else {
            bottom_sheet_pba_link_card.gone()
            bottom_sheet_offer_pbba_switcher.gone()
        }

        bottom_sheet_offer_action_title.text =
                getString(R.string.offer_bottom_sheet_link_card_title)
        bottom_sheet_offer_action_description.text =
                getString(R.string.offer_bottom_sheet_link_card_description)
        bottom_sheet_offer_iv.setImageResource(R.drawable.ic_bottomsheet_linkcard)

        bottom_sheet_offer_buy.text =
                getString(R.string.offer_bottom_sheet_link_card_button)
        // The modal is started before dismiss, while the fragment still has its activity and
        // context.
        bottom_sheet_offer_buy.setOnClickListener {
            openModal()
            dismiss()
        }
    }

    /**
     * Picks one of four texts. Example: originalPrice 5.00, price 3.50 and points 20 give the
     * saving text with the formatted 1.50, then offers_add, then the earn text with "20". With
     * points 0 only the saving text with 1.50 remains. With a null originalPrice and 20 points
     * only offers_you_earn with "20" is shown. With null and 0 the text is empty. Only the first
     * case uses savingResId and earnResId. The other cases use fixed resources, and negative
     * points count as none.
     */
    private fun buildSavingsText(
        savingResId: Int,
        earnResId: Int,
        currency: String?,
        originalPrice: Double?,
        price: Double,
        points: Int,
    ): String {
        return when {
            originalPrice != null && points > 0 -> {
                getString(
                    savingResId,
                    PriceFormatter.formatAmount(
                        currency,
                        originalPrice - price, Locale.getDefault(), false
                    )
                ) + getString(R.string.offers_add) +
                        getString(
                            earnResId,
                            points.toString()
                        )
            }
            originalPrice != null && points <= 0 -> {
                getString(
                    R.string.offers_saving_you,
                    PriceFormatter.formatAmount(
                        currency, originalPrice - price, Locale.getDefault(), false)
                )
            }
            originalPrice == null && points > 0 -> {
                getString(
                    R.string.offers_you_earn,
                    points.toString())
            }
            else -> ""
        }
    }

    /**
     * Handles OfferPurchase, meaning an offer paid by card. Tapping buy polls the payment status
     * for the offer id. The card shown is the one presenter.chooseCard picks from purchase.cards.
     * The change action opens the list, which adds or manages cards according to maxCardNumber.
     */
    private fun showPurchasableOffer(purchase: OfferPurchase) {
        bottom_sheet_offer_details_layout.show()
        bottom_sheet_offer_action_layout.gone()

        bottom_sheet_offer_title.text = getString(R.string.offer_bottom_sheet_title)
        bottom_sheet_offer_buy.setOnClickListener {
            presenter.pollPaymentStatus(purchase.offer.id)
        }

        val price = PriceFormatter.formatAmount(purchase.offer.currency, purchase.offer.price, Locale.getDefault(), false)
        bottom_sheet_offer_name.text =
            resources.getString(R.string.offer_bottom_sheet_description,
                purchase.offer.name , price)
        bottom_sheet_offer_cost.text = price
        bottom_sheet_offer_earnings.show()
        bottom_sheet_offer_earnings.text = buildSavingsText(
                R.string.offers_saving_you,
                R.string.offers_you_earn,
                purchase.offer.currency,
                purchase.offer.originalPrice,
                purchase.offer.price,
                purchase.offer.pointsToEarn)

        bottom_sheet_pba_link_card.gone()
        bottom_sheet_wallet_text.gone()
        bottom_sheet_offer_divider.gone()
        bottom_sheet_offer_pbba_switcher.gone()
        bottom_sheet_card_switcher_button.show()
        bottom_sheet_card_switcher_button.setCompactLayout()

        showCard(presenter.chooseCard(purchase.cards))

        bottom_sheet_card_switcher_button.setOnChangeClickListener {
            setupCardList(purchase.cards, purchase.maxCardNumber) }
    }

    /**
     * Handles PbbaPurchase. Tapping buy starts a PBBA payment with returnUri. The switcher is
     * shown plain, with the stored logos, and this method sets no change action on it.
     */
    private fun showPbbaOffer(pbba: PbbaPurchase) {
        bottom_sheet_offer_details_layout.show()
        bottom_sheet_offer_action_layout.gone()

        bottom_sheet_offer_title.text = getString(R.string.offer_bottom_sheet_title)
        bottom_sheet_offer_buy.setOnClickListener {
            presenter.startPayment(pbba.offer.id, returnUri)
        }

        val price = PriceFormatter.formatAmount(pbba.offer.currency, pbba.offer.price, Locale.getDefault(), false)
        bottom_sheet_offer_name.text = resources.getString(R.string.offer_bottom_sheet_description, pbba.offer.name , price)
        bottom_sheet_offer_cost.text = price

        bottom_sheet_offer_earnings.show()
        bottom_sheet_offer_earnings.text = buildSavingsText(
                R.string.offers_saving_you,
                R.string.offers_you_earn,
                pbba.offer.currency,
                pbba.offer.originalPrice,
                pbba.offer.price,
                pbba.offer.pointsToEarn)
        bottom_sheet_wallet_text.gone()
        bottom_sheet_offer_divider.gone()
        bottom_sheet_card_switcher_button.gone()
        bottom_sheet_offer_pbba_switcher.show()
        bottom_sheet_offer_pbba_switcher.setLayoutPlain()
        bottom_sheet_offer_pbba_switcher.setIconListRight(pbbaLogos)
        bottom_sheet_pba_link_card.gone()
    }

    /**
     * Handles the Pending state by asking the user to verify their phone. The sheet is dismissed
     * first, and then VerificationPhoneActivity is started.
     */
    private fun showVerifyPhoneOffer() {
        bottom_sheet_offer_details_layout.gone()
        bottom_sheet_pba_link_card.gone()
        bottom_sheet_offer_action_layout.show()

        bottom_sheet_offer_action_title.text =
            getString(R.string.offer_bottom_sheet_verify_phone_title)
        bottom_sheet_offer_action_description.text =
            getString(R.string.offer_bottom_sheet_verify_phone_description)
        bottom_sheet_offer_iv.setImageResource(R.drawable.ic_bottomsheet_verifyphone)

        bottom_sheet_offer_buy.text =
            getString(R.string.offer_bottom_sheet_verify_phone_button)
        bottom_sheet_offer_buy.setOnClickListener {
            dismiss()
            startVerifyPhone()
        }
    }

    /**
     * Handles PreOrderPurchase, the basket flow. The price shown is the validated gross total.
     * Because originalPrice is passed as null, the earnings line is either offers_you_earn, for
     * example with "12" for 12 loyalty points, or empty when there are no points. The name line is
     * hidden and tapping buy pays for the basket.
     */
    private fun showPreOrderOffer(preOrder: PreOrderPurchase) {
        bottom_sheet_offer_details_layout.show()
        bottom_sheet_offer_action_layout.gone()

        bottom_sheet_offer_title.text = getString(R.string.offer_bottom_sheet_title)
        bottom_sheet_offer_buy.text = resources.getString(R.string.pre_order_buy_now_text)
        bottom_sheet_offer_buy.setOnClickListener {
            presenter.payForBasket(preOrder.basket,
                approvedVoucherIds,
                tableNumber,
                orderPaymentListener)
        }

        val price = PriceFormatter.formatAmount(preOrder.basket.currency,
                preOrder.basket.validatedBasket.total.gross, Locale.getDefault(), false)

        bottom_sheet_offer_earnings.text = buildSavingsText(
                R.string.offers_saving_you,
                R.string.offers_you_earn,
                preOrder.basket.currency,
                null,
                preOrder.basket.validatedBasket.total.gross,
                preOrder.basket.validatedBasket.loyalty.points)

        bottom_sheet_offer_name.gone()
        bottom_sheet_offer_cost.text = price
        bottom_sheet_offer_earnings.show()

        bottom_sheet_pba_link_card.gone()
        bottom_sheet_wallet_text.gone()
        bottom_sheet_offer_divider.gone()
        bottom_sheet_offer_pbba_switcher.gone()
        bottom_sheet_card_switcher_button.show()
        bottom_sheet_card_switcher_button.setCompactLayout()

        showCard(presenter.chooseCard(preOrder.cards))

        bottom_sheet_card_switcher_button.setOnChangeClickListener {
            setupCardList(preOrder.cards, preOrder.maxCardNumber) }
    }

    /**
     * Lists the logos in a horizontal row and then adjusts the button layout by how many logos
     * there are. With 0 or 1 logo the layout is left alone. With 2 to 4, the text gets a left
     * margin of 150. With 5 or 6 it also gets a width of 200. Above 6, the icon and logos are
     * re-anchored with a margin of 36 and the text is hidden. These values are raw pixels. They
     * are set on top of the current params and never reset.
     */
    private fun setupPbbaLogos(logos: List<PBBALogo>) {
        pbba_button_logos_rv.run {
            layoutManager = LinearLayoutManager(context,
                    LinearLayout.HORIZONTAL,
                    false)
            show()
            adapter = PbbaLogosAdapter(logos)
            adapter?.notifyDataSetChanged()
            invalidate()
        }
        if ((2..4).contains(logos.size)) {
            pbba_button_text.run {
                val paramsToUpdate =
                        layoutParams as ConstraintLayout.LayoutParams
                paramsToUpdate.leftMargin = 150
                paramsToUpdate.endToEnd = -1
                layoutParams = paramsToUpdate
            }
        } else if ((5..6).contains(logos.size)) {
            pbba_button_text.run {
                setWidth(200)
                val paramsToUpdate =
                        layoutParams as ConstraintLayout.LayoutParams
                paramsToUpdate.leftMargin = 150
                paramsToUpdate.endToEnd = -1
                layoutParams = paramsToUpdate
            }
        } else if (logos.size > 6) {
            pbba_button_icon.run {
                val paramsToUpdate =
                        layoutParams as ConstraintLayout.LayoutParams
                paramsToUpdate.startToStart = 0
                paramsToUpdate.endToStart = -1
                paramsToUpdate.leftMargin = 36
                layoutParams = paramsToUpdate
            }
            pbba_button_logos_rv.run {
                val paramsToUpdate =
                        layoutParams as ConstraintLayout.LayoutParams
                paramsToUpdate.startToEnd = pbba_button_icon.id
                paramsToUpdate.endToEnd = -1
                layoutParams = paramsToUpdate
            }
            pbba_button_text.run {
                visibility = View.GONE
            }
        }
    }

    /**
     * Shows the PBBA purchase view for an offer. The name, price, earnings and buy action are only
     * updated when offer is non-null; otherwise the buy button keeps its last listener. With
     * showSwitcher true, the change button reopens the card list with the same cards and limit.
     * Called from showLinkCardOffer and from the PBBA option in the card list.
     */
    private fun showInAppPurchase(cards: List<PaymentCard>, maxCardNumber: Int, showSwitcher: Boolean = true) {
        bottom_sheet_offer_details_layout.show()
        bottom_sheet_offer_action_layout.gone()

        bottom_sheet_offer_title.text = getString(R.string.offer_bottom_sheet_title)

        offer?.let { purchase ->

            val price = PriceFormatter.formatAmount(purchase.currency, purchase.price, Locale.getDefault(), false)
            bottom_sheet_offer_name.text =
                resources.getString(R.string.offer_bottom_sheet_description, purchase.name, price)
            bottom_sheet_offer_cost.text = price

            bottom_sheet_offer_earnings.show()
            bottom_sheet_offer_earnings.text = buildSavingsText(
                    R.string.offers_saving_you,
                    R.string.offers_you_earn,
                    purchase.currency,
                    purchase.originalPrice,
                    purchase.price,
                    purchase.pointsToEarn)
            bottom_sheet_offer_buy.setOnClickListener {
                presenter.startPayment(purchase.id, returnUri)
            }
        }

        bottom_sheet_pba_link_card.gone()
        bottom_sheet_card_layout.gone()

        bottom_sheet_offer_buy.text = resources.getString(R.string.pre_buy_detail_now_button_text)

        bottom_sheet_offer_details_layout.show()
        bottom_sheet_card_switcher_button.gone()
        bottom_sheet_offer_pbba_switcher.show()

        if (showSwitcher) {
            bottom_sheet_offer_pbba_switcher.setLayoutChangeImage()
            bottom_sheet_offer_pbba_switcher.setIconListRight(pbbaLogos)
            bottom_sheet_offer_pbba_switcher.setOnChangeClickListener {
                setupCardList(cards, maxCardNumber)
            }
        } else {
            bottom_sheet_offer_pbba_switcher.setLayoutPlain()
        }

        // The event is logged only on a switch into PBBA mode. Example: tapping the PBBA option
        // logs it and sets the flag. Choosing a card resets the flag, so the next switch to PBBA
        // logs again.
        if (!analyticsSent) {
            analytics.logSwitchToggled(analyticsString.analyticsCardToPbba)
        }
        analyticsSent = true
    }

    private fun showPbbaExpiredDialog() {
        showPbbaDialog(R.string.pbba_popup_expired_dialog_description)
    }

    /**
     * Shows nothing when the fragment has no activity. The dialog is built on the activity, so it
     * can stay up after the sheet is dismissed.
     */
    private fun showPbbaDialog(message: Int) {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.pbba_popup_dialog_title)
            builder.setMessage(message)
            builder.setPositiveButton(android.R.string.ok, null)
            builder.create()
            builder.show()
        }
    }

    private fun startVerifyPhone() {
        startActivity(Intent(context, VerificationPhoneActivity::class.java))
    }

    /**
     * Replaces the details view with the card list. The PBBA option appears only for an offer
     * while PBBA is enabled, and its tick shows when PBBA was the last choice. Back returns to the
     * details without changing the selection. Example: with maxCardNumber 3, two cards show "add
     * card", which opens the modal. Three cards show "manage cards", which opens
     * CardsContainerActivity. Both actions dismiss the sheet.
     */
    private fun setupCardList(cards: List<PaymentCard>, maxCardNumber: Int) {
        cardsAdapter.attachTo(bottom_sheet_card_cards_rv)
        bottom_sheet_card_layout.show()
        bottom_sheet_offer_pbba_switcher.gone()
        bottom_sheet_offer_details_layout.gone()
        cardsAdapter.setFavorited(analyticsSent)
        cardsAdapter.setCards(cards)
        if (experimentService.isPbbaEnabled() && offer != null) {
            bottom_sheet_pbba_option.show()
            bottom_sheet_pbba_option.setOnClickListener {
                showInAppPurchase(cards, maxCardNumber)
            }
            bottom_sheet_pbba_option_button.setOnClickListener {
                showInAppPurchase(cards, maxCardNumber)
            }
            if (analyticsSent) {
                bottom_sheet_pbba_option_tick.show()
            } else {
                bottom_sheet_pbba_option_tick.gone()
            }
        } else {
            bottom_sheet_pbba_option.gone()
        }
        bottom_sheet_back_iv.setOnClickListener {
            bottom_sheet_card_layout.gone()
            bottom_sheet_offer_details_layout.show()
        }
        if (cards.size < maxCardNumber) {
            bottom_sheet_add_card_text.text =
                resources.getString(R.string.wallet_bottom_sheet_add_card)
            bottom_sheet_add_card_layout.setOnClickListener {
                openModal()
                dismiss()
            }
        } else {
            bottom_sheet_add_card_text.text = resources.getString(R.string.payment_manage_cards)
            bottom_sheet_add_card_layout.setOnClickListener {
                startActivity(Intent(safeContext, CardsContainerActivity::class.java))
                dismiss()
            }
        }
    }
    //endregion

    //region Override methods
    override fun showMessage(orderId: String) {
        // Opens the orders screen for the given order id, as a completed order.
        appNavigation.navigateToOrders(orderId, OrderReturnSource.COMPLETED_ORDER)
    }

    override fun showLoadError(error: Throwable) {
        // Passes the child fragment manager and this fragment to the navigator, which shows the
        // error.
        appNavigation.showError(childFragmentManager, this, error)
    }

    /**
     * Shown after a purchase succeeds. The done button dismisses the sheet, then sets RESULT_OK
     * with the voucher id under "voucherId" on the host activity and finishes that activity. The
     * screen that launched the activity therefore receives the voucher id.
     */
    override fun showVoucher(voucher: Voucher) {
        bottom_sheet_offer_pbba_switcher.gone()
        bottom_sheet_pbba_option.gone()
        bottom_sheet_offer_details_layout.gone()
        bottom_sheet_card_layout.gone()
        bottom_sheet_offer_action_layout.show()

        bottom_sheet_offer_action_title.text =
                getString(R.string.offer_bottom_sheet_purchased_title)
        bottom_sheet_offer_action_description.text =
                getString(R.string.offer_bottom_sheet_purchased_description)
        bottom_sheet_offer_iv.setImageResource(R.drawable.ic_bottomsheet_purchased)

        bottom_sheet_offer_buy.text =
                getString(R.string.offer_bottom_sheet_purchased_button)
        bottom_sheet_offer_buy.setOnClickListener {
            dismiss()
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("voucherId", voucher.id))
            activity?.finish()
        }
    }


    override fun showError(error: Throwable) {
        // Uses the default showError from PbbaOffersView, chosen by the qualified super call.
        super<PbbaOffersView>.showError(error)
    }

    override fun showPaymentResult(dataPbbaPayment: DataPbbaPayment) {
        // onExpired shows the expired dialog. onRetry restarts payment, but only for an offer, so it does
        // nothing for a basket. onUndetermined shows the undetermined dialog and dismisses. onSilentDismiss does nothing.
        val callback = object : com.jalveza.library.merchant.callback.PaymentStatusCallback {
            override fun onExpired() {
                showPbbaExpiredDialog()
            }

            override fun onRetry() {
                offer?.let {
                    presenter.startPayment(it.id, returnUri)
                }
            }

            override fun onUndetermined() {
                showEmptyState()
            }

            override fun onSilentDismiss() {
            }
        }

        activity?.let {
            // The timeout is made a Long before it is multiplied, so large values cannot overflow
            // Int. For example, 300 seconds becomes 300000 ms. No popup appears while the fragment
            // has no activity.
            com.jalveza.library.merchant.util.PopupUtils.showStatusPopup(it,
                    dataPbbaPayment.aptrId,
                    dataPbbaPayment.brn,
                    callback,
                    dataPbbaPayment.confirmationTimeoutSeconds.toLong() * 1000)
        }
    }

    /**
     * Shows the undetermined dialog and then dismisses the sheet through showContent.
     */
    override fun showEmptyState() {
        showPbbaDialog(R.string.pbba_popup_undetermined_dialog_description)
        showContent()
    }

    /**
     * Data states are matched by type, and the two singleton states by equality with their
     * INSTANCE. OfferPurchase leads to card payment, PbbaPurchase to PBBA, Dismissed to linking a
     * card, Pending to phone verification and PreOrderPurchase to the basket. Any other state
     * changes nothing.
     */
    override fun showPurchase(status: PurchaseState) {
        if (status is OfferPurchase) {
            showPurchasableOffer(status)
        } else if (status is PbbaPurchase) {
            showPbbaOffer(status)
        } else if (status == Dismissed.INSTANCE) {
            showLinkCardOffer()
        } else if (status == Pending.INSTANCE) {
            showVerifyPhoneOffer()
        } else if (status is PreOrderPurchase) {
            showPreOrderOffer(status)
        }
    }

    /**
     * Opens the 3-D Secure page in WebViewActivity. It is started for a result from this fragment
     * with request code 412, which onActivityResult checks.
     */
    override fun showBankUrl(threeDsRedirectionUrl: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.run {
            putExtra("web_view_url", threeDsRedirectionUrl)
            putExtra("linking_3ds", true)
        }

        startActivityForResult(intent, 412)
    }

    /**
     * Only shows the declined dialog. The sheet itself stays open.
     */
    override fun hideSheet() {
        showPbbaDialog(R.string.pbba_popup_declined_dialog_description)
    }

    /**
     * Keeps the logos, because the switcher views show them later, and lays out the PBBA button
     * now.
     */
    override fun showLogos(logos: List<PBBALogo>) {
        pbbaLogos = logos
        setupPbbaLogos(logos)
    }

    /**
     * Read as theme by onCreateDialog.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Undoes showLoading: enables cancel again and brings the buy text back in white.
     */
    override fun hideLoading() {
        bottom_sheet_offer_cancel.isEnabled = true
        bottom_sheet_offer_buy.setTextColor(
                requireContext().getColorCompat(android.R.color.white))
        bottom_sheet_offer_loading.gone()
    }

    /**
     * Callback retry for the basket flow. It pays again with the same vouchers, table and
     * listener, and does nothing when there is no basket.
     */
    override fun onRetry() {
        basketPrePayment?.let {
            presenter.payForBasket(it,
                    approvedVoucherIds,
                    tableNumber,
                    orderPaymentListener)
        }
    }

    /**
     * Re-binds buy to pay with the chosen card. For an offer it polls the status, and for a basket
     * it pays for the basket; if both were set, both would run. The label is picked before
     * analyticsSent is cleared: PBBA-to-card when PBBA was the last choice, otherwise
     * card-to-card. The card id then goes to presenter.openUrl.
     */
    override fun onCardSelected(cardId: String) {
        bottom_sheet_offer_buy.setOnClickListener {
            offer?.let {
                presenter.pollPaymentStatus(it.id)
            }
            basketPrePayment?.let {
                presenter.payForBasket(it, approvedVoucherIds, tableNumber, orderPaymentListener)
            }
        }

        bottom_sheet_card_layout.gone()
        bottom_sheet_offer_details_layout.show()
        val eventLabel =
            if (analyticsSent) analyticsString.analyticsPbbaToCard else analyticsString.analyticsCardToCard
        analytics.logSwitchToggled(eventLabel)
        presenter.openUrl(cardId)
        analyticsSent = false
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Handles only the 3-D Secure result: request code 412 with both the session and outlet
        // extras present. When the session id is null nothing happens. The outlet id is passed on
        // even if it is null. super is called in every case.
        if (data != null && requestCode == 412 && data.run { hasExtra(
                "extra_session_id_3ds")
        && hasExtra("extra_outlet_id_3ds") }) {
            data.getStringExtra("extra_session_id_3ds")?.let {
                presenter.openBankAuth(it, data.getStringExtra(
                    "extra_outlet_id_3ds"))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every injected field is ready for the later
        // lifecycle methods.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Fully expands the sheet each time the dialog is shown. The !! throws if the dialog has no
     * design_bottom_sheet view, and the cast requires that view to be a FrameLayout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { di ->
            val sheet = (di as BottomSheetDialog).run { findViewById<View>(
                R.id.design_bottom_sheet) }!!
            BottomSheetBehavior.from(sheet as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the dialog adds the view itself.
        return inflater.inflate(R.layout.bottom_sheet_offers_purchase, container, false)
    }

    /**
     * Drops the payment listener and detaches the presenter when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        orderPaymentListener = null
        presenter.detach()
    }

    /**
     * Runs on every resume, including a return from WebViewActivity or the phone verification
     * screen, so the presenter is asked again each time. An offer takes precedence over a basket.
     * With neither, showContent dismisses the sheet.
     */
    override fun onResume() {
        super.onResume()
        offer?.let {
            presenter.startOfferPurchase(it)
        } ?: run {
            basketPrePayment?.let {
                presenter.showBasketSummary(it)
            } ?: run {
                showContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on each start, and so before onResume runs its own presenter call.
        presenter.onPaymentComplete()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottom_sheet_offer_cancel.setOnClickListener {
            dismiss()
        }

        // Must run before onResume reads offer and basketPrePayment. Calling updatePrePayment
        // earlier is undone here.
        arguments?.let {
            offer = PurchaseBottomSheetFragment.getOfferArg(it)
            basketPrePayment = PurchaseBottomSheetFragment.getBasketArg(it)
            approvedVoucherIds = PurchaseBottomSheetFragment.getVoucherIdsArg(it)
            requestCode = PurchaseBottomSheetFragment.getRequestCodeArg(it)
            tableNumber = PurchaseBottomSheetFragment.getTableNumberArg(it)
        }

        returnUri =
            resources.getString(R.string.app_data_scheme) + resources.getString(R.string.pbba_uri_end)

        presenter.loadLogos()
    }

    /**
     * Hides the PBBA switcher and shows the card button. The icon comes from the card type name,
     * with an empty name when the type is null. The label is the nickname, or, when the nickname
     * is null or empty, the masked text built from last4.
     */
    override fun showCard(card: PaymentCard) {
        bottom_sheet_offer_pbba_switcher.gone()
        bottom_sheet_card_switcher_button.show()
        bottom_sheet_card_switcher_button.setIconLeft(
            getCardDrawable(CardType.fromName(card.type.orEmpty())))

        if (card.nickname.isNullOrEmpty()) {
            bottom_sheet_card_switcher_button.setLabel(
                    resources.getString(R.string.obfuscated_card_number_text, card.last4))
        } else {
            // The nickname is non-null here because isNullOrEmpty returned false.
            bottom_sheet_card_switcher_button.setLabel(card.nickname!!)
        }
    }

    /**
     * Shows the payment library's loading popup over the activity. Nothing is shown when the
     * fragment has no activity.
     */
    override fun showProgress() {
        activity?.let {
            com.jalveza.library.merchant.util.PopupUtils.showLoadingPopup(it)
        }
    }

    /**
     * Paired with hideLoading. It disables cancel and hides the buy text by making it transparent,
     * while the spinner is visible.
     */
    override fun showLoading() {
        bottom_sheet_offer_cancel.isEnabled = false
        bottom_sheet_offer_buy.setTextColor(
                requireContext().getColorCompat(android.R.color.transparent))
        bottom_sheet_offer_loading.show()
    }

    /**
     * For this sheet, showing content means closing it.
     */
    override fun showContent() {
        dismiss()
    }

    /**
     * Hides the details, the buy layout and the switcher, and shows the generic error title,
     * description and image.
     */
    override fun showErrorMessage(errorMessage: String) {
        bottom_sheet_offer_pbba_switcher.gone()
        bottom_sheet_offer_details_layout.gone()
        bottom_sheet_offer_buy_layout.gone()
        bottom_sheet_offer_action_layout.show()

        bottom_sheet_offer_action_title.text =
                getString(R.string.offer_bottom_sheet_error_title)
        bottom_sheet_offer_action_description.text =
                getString(R.string.offer_bottom_sheet_error_description)
        bottom_sheet_offer_iv.setImageResource(R.drawable.ic_bottomsheet_error)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion

    companion object Factory {
        /**
         * Each getter returns null when the bundle is null or the key is missing.
         */
        fun getBasketArg(bundle: Bundle?): BasketPrePayment? =
            bundle?.getParcelable<BasketPrePayment>("BASKET")

        fun getVoucherIdsArg(bundle: Bundle?): ArrayList<Int>? =
            bundle?.getIntegerArrayList("EXTRA_LIST_VOUCHER_IDS_APPROVED")

        fun getOfferArg(bundle: Bundle?): InAppPurchase? =
            bundle?.getParcelable<InAppPurchase>("OFFER")

        /**
         * Returns -1 only for a null bundle. Bundle.getInt gives 0 when the key is missing, so an
         * offer instance, which never writes this key, gets requestCode 0.
         */
        fun getRequestCodeArg(bundle: Bundle?): Int =
            bundle?.getInt("EXTRA_REQUEST_CODE") ?: -1

        fun getTableNumberArg(bundle: Bundle?): String? =
            bundle?.getString("EXTRA_TABLE_NUMBER")

        /**
         * tableNumber has no default and comes after requestCode. To leave requestCode at its
         * default of -1, a caller must pass tableNumber by name.
         */
        fun newBasketInstance(
            basket: BasketPrePayment,
            approvedVoucherIds: ArrayList<Int>?,
            requestCode: Int = -1,
            tableNumber: String?,
        ): PurchaseBottomSheetFragment {
            val fragment =
                PurchaseBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("BASKET", basket)
            args.putIntegerArrayList("EXTRA_LIST_VOUCHER_IDS_APPROVED", approvedVoucherIds)
            args.putInt("EXTRA_REQUEST_CODE", requestCode)
            args.putString("EXTRA_TABLE_NUMBER", tableNumber)
            fragment.arguments = args
            return fragment
        }

        /**
         * Writes only the offer. Reading the bundle later gives a null basket, a null voucher
         * list, a null table number and request code 0.
         */
        fun newOfferInstance(offer: InAppPurchase): PurchaseBottomSheetFragment {
            val fragment =
                PurchaseBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("OFFER", offer)
            fragment.arguments = args
            return fragment
        }
    }

}
