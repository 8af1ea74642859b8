/*
 * Shows a bottom-sheet dialog where the user picks a favourite payment method, either one of their
 * saved cards or the loyalty option. Dependencies are injected in onCreate, the dialog opens fully
 * expanded through ShowListener, and onViewCreated attaches the card list, calls the presenter and
 * shows or hides the loyalty row. The WalletFragmentView methods fill the card list or turn the
 * add-card row into a manage-cards or add-card button. Each choice writes the favourite to
 * KeyValueStore under favorite_payment_method, and also under card_favorited_id for a card. It
 * then logs a switch event, dismisses the sheet and asks WalletContainerNavigator for the matching
 * wallet.
 */
package com.norrarex.wallet.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.wallet.R
import com.norrarex.norrarex.adapters.CardSelectionListener
import com.norrarex.norrarex.adapters.PaymentCardListAdapter
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity
import com.norrarex.norrarex.fragments.BaseBottomSheetFragment
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.location.KeyValueStore
import com.norrarex.norrarex.nav.destination.Navigator
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WalletBottomSheetFragment : BaseBottomSheetFragment(), WalletFragmentView, CardSelectionListener {
    /**
     * onCreateDialog reads this through the theme property, so the dialog itself uses this style.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetUserFeedbackDialogTheme
    }

    override fun onCardSelected(cardId: String) {
        // Both stored values are read before the writes below replace them. If the previous method
        // was not pay (for example payment_method_loyalty), a loyalty-to-payment switch is logged.
        // If it was pay with card A and card B is now chosen, payment-to-payment is logged;
        // choosing A again logs nothing.
        if (sharedPreferenceService.getString("favorite_payment_method") != "payment_method_pay")
            analytics.logSwitchType(analyticsString.analyticsLoyaltyToPayment)
        else {
            if (sharedPreferenceService.getString("card_favorited_id") != cardId)
                analytics.logSwitchType(analyticsString.analyticsPaymentToPayment)
        }
        sharedPreferenceService.putString("card_favorited_id", cardId)
        sharedPreferenceService.putString("favorite_payment_method", "payment_method_pay")
        dismiss()
        walletContainerNavigator.showPaymentCardWallet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit fields below are set before onViewCreated and the
        // click handlers read them; reading one earlier throws.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(ShowListener)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_wallet_bottom_sheet, container, false)
        return view
    }

    /**
     * Created with the fragment and bound to the RecyclerView in onViewCreated; card taps come
     * back through onCardSelected.
     */
    private val cardsAdapter = PaymentCardListAdapter(this, false)

    @Inject
    lateinit var presenter: WalletFragmentPresenter

    @Inject
    lateinit var appConfigService: AppConfigService

    @Inject
    lateinit var sharedPreferenceService: KeyValueStore

    @Inject
    lateinit var walletContainerNavigator: WalletContainerNavigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var analyticsString: AnalyticsStrings

    @Inject
    lateinit var experimentService: ExperimentService

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardsAdapter.attachTo(ViewCompat.requireViewById<RecyclerView>(requireView(), R.id.wallet_bottom_sheet_cards_rv))
        presenter.onLoyaltyClicked()

        // The loyalty option is shown when the config enables it or the experiment is on
        if (appConfigService.isLoyaltyEnabled() || experimentService.isLoyaltyExperimentEnabled()) {
            // Logs true only when experiment logging is on and the experiment itself is on, not
            // when the config alone enables loyalty.
            if (appConfigService.isExperimentLoggingEnabled() && experimentService.isLoyaltyExperimentEnabled())
                analytics.logLoyaltyExperiment(true)
            setupLoyaltyOption()
        } else {
            // The experiment is already off in this branch, so only the logging flag decides
            // whether false is logged.
            if (appConfigService.isExperimentLoggingEnabled() && !experimentService.isLoyaltyExperimentEnabled())
                analytics.logLoyaltyExperiment(false)
            ViewCompat.requireViewById<ConstraintLayout>(requireView(), R.id.wallet_bottom_sheet_loyalty_layout).gone()
        }
    }

    override fun showPaymentCards(cards: MutableList<PaymentCard>) {
        cardsAdapter.setCards(cards)
    }

    override fun showEmptyState() {
        // Labels the row as manage cards and opens CardsContainerActivity on tap. showProgress
        // reuses the same row with other text and another action, and whichever runs last owns the
        // listener.
        ViewCompat.requireViewById<TextView>(requireView(), R.id.wallet_bottom_sheet_add_card_text).text = resources.getString(R.string.payment_manage_cards)
        ViewCompat.requireViewById<ConstraintLayout>(requireView(), R.id.wallet_bottom_sheet_add_card_layout).show()
        ViewCompat.requireViewById<ConstraintLayout>(requireView(), R.id.wallet_bottom_sheet_add_card_layout).setOnClickListener {
            startActivity(Intent(safeContext, CardsContainerActivity::class.java))
        }
    }

    override fun showProgress() {
        // Here a tap goes to presenter.onAddCardClicked instead of opening the cards screen.
        ViewCompat.requireViewById<TextView>(requireView(), R.id.wallet_bottom_sheet_add_card_text).text = resources.getString(R.string.wallet_bottom_sheet_add_card)
        ViewCompat.requireViewById<ConstraintLayout>(requireView(), R.id.wallet_bottom_sheet_add_card_layout).show()
        ViewCompat.requireViewById<ConstraintLayout>(requireView(), R.id.wallet_bottom_sheet_add_card_layout).setOnClickListener {
            presenter.onAddCardClicked()
        }
    }

    @Inject
    lateinit var cardService: Navigator

    private fun setupLoyaltyOption() {
        ViewCompat.requireViewById<ConstraintLayout>(requireView(), R.id.wallet_bottom_sheet_loyalty_layout).show()
        // The tick marks loyalty as the current favourite; any other stored value, including none,
        // hides it.
        if (sharedPreferenceService.getString("favorite_payment_method") == "payment_method_loyalty") {
            ViewCompat.requireViewById<ImageView>(requireView(), R.id.wallet_bottom_sheet_loyalty_tick).show()
        } else {
            ViewCompat.requireViewById<ImageView>(requireView(), R.id.wallet_bottom_sheet_loyalty_tick).gone()
        }

        ViewCompat.requireViewById<ConstraintLayout>(requireView(), R.id.wallet_bottom_sheet_loyalty_layout).setOnClickListener {
            // Only a switch away from pay is logged; tapping when loyalty is already the favourite
            // logs nothing but still dismisses and navigates.
            if (sharedPreferenceService.getString("favorite_payment_method") == "payment_method_pay")
                analytics.logSwitchType(analyticsString.analyticsPaymentToLoyalty)
            sharedPreferenceService.putString("favorite_payment_method", "payment_method_loyalty")
            dismiss()
            walletContainerNavigator.showLoyaltyWallet()
        }
    }

    /**
     * A stateless singleton, so one listener serves every dialog this fragment creates.
     */
    private object ShowListener : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            val dialog = di as BottomSheetDialog
            // design_bottom_sheet is the Material container that BottomSheetDialog wraps the
            // content in; the !! throws if it is missing.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            // Expanding here makes the sheet open at full height rather than at its peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
