/*
 * Lists the user's payment cards in a RecyclerView, with an EmptyState panel and a link-card
 * button. Dagger fills the fields in onCreate. The presenter is refreshed on every onStart and
 * told to stop on every onStop. The presenter drives the screen through the CardsFragmentView
 * overrides, and row taps come back through CardActionListener from CardsAdapter. Both the link
 * button and one empty-state action call presenter.setLoading with whether the named package is
 * installed. A Google Pay result is turned into a body by GooglePayHelper and then either linked
 * or reported in a snackbar.
 */
package com.norrarex.norrarex.cardMethodsContainer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wallet.PaymentData
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.norrarex.R
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.fragments.PaymentMethodBottomSheet
import com.norrarex.norrarex.components.EmptyState
import com.norrarex.norrarex.location.GooglePayHelper
import com.norrarex.norrarex.nav.destination.Navigator
import com.norrarex.norrarex.storage.PasscodeManager
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.context.isAppInstalled
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.hide
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.snack
import com.norrarex.norrarex.verification.VerificationPhoneActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CardsContainerFragment : BaseLifecycleFragment(), CardsFragmentView, CardActionListener {

    /**
     * lateinit, so reading it before onCreate injects it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: CardsFragmentPresenter

    @Inject
    lateinit var analyticsString: AnalyticsStrings

    @Inject
    lateinit var appNavigation: Navigator

    /**
     * Injection runs before super.onCreate so the fields are set before any restored child state
     * or lifecycle code uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_cards_container, container, false)
    }

    /**
     * Both setup steps call requireView, so they can only run once the view exists, not inside
     * onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupLinkCardButton()
    }

    /**
     * Runs on every start, so coming back from the detail, link or verification screens reloads
     * the list.
     */
    override fun onStart() {
        super.onStart()
        presenter.refreshCards()
    }

    override fun showEmptyState() {
        requireView().findViewById<EmptyState>(R.id.wallet_cards_loyalty_empty).show()
    }

    /**
     * Starts the link-card reorder modal and tags it with the wallet source string.
     */
    override fun hideEmptyState() {
        requireContextOrApp().run {
            ModalActivity.startLinkCardReorder(this, analyticsString.analyticsPaymentCardSourceWallet)
        }
    }

    /**
     * The list is removed with gone while loading, and showCards makes it visible again.
     */
    override fun showProgress() {
        requireView().findViewById<RecyclerView>(R.id.cards_loyalty_container_rv).gone()
    }

    override fun hideProgress() {
        requireView().findViewById<EmptyState>(R.id.wallet_cards_loyalty_empty).hide()
    }

    override fun showLoading() {
        helper.showLoading()
    }

    override fun hideLoading() {
        helper.hideLoading()
    }

    /**
     * Rewires the empty-state action button to the same loading call as the link button.
     */
    override fun showCardRemoved() {
        requireView().findViewById<EmptyState>(R.id.wallet_cards_loyalty_empty).setActionButtonClickListener {
            // context is null once the fragment is detached, so in that case the call falls back
            // to false.
            presenter.setLoading(context?.isAppInstalled("com.google.android.apps.walletnfcrel") ?: false)
        }
    }

    /**
     * Picks the default from CardsFragmentView explicitly, rather than any showError inherited
     * from BaseLifecycleFragment.
     */
    override fun showError(error: Throwable) {
        super<CardsFragmentView>.showError(error)
    }

    override fun showErrorMessage(message: String) {
        requireView().findViewById<EmptyState>(R.id.wallet_cards_loyalty_empty).setMessage(message)
    }

    override fun showWarning(title: String) {
        requireView().findViewById<EmptyState>(R.id.wallet_cards_loyalty_empty).setTitle(title)
    }

    override fun showTitle(label: String) {
        requireView().findViewById<EmptyState>(R.id.wallet_cards_loyalty_empty).setActionButtonLabel(label)
    }

    override fun showCardIndex(index: Int) {
        requireView().findViewById<EmptyState>(R.id.wallet_cards_loyalty_empty).setImage(index)
    }

    /**
     * Builds a new PasscodeManager on each call and passes whether a passcode is stored to the
     * navigator.
     */
    override fun showCard(card: PaymentCard) {
        val passcodeManager = PasscodeManager(requireContextOrApp())
        appNavigation.navigateToPaymentCard(card, false, passcodeManager.hasStoredPasscode(), false)
    }

    override fun showVerifyPrompt() {
        requireView().findViewById<AppCompatButton>(R.id.cards_link_card_button).gone()
    }

    override fun showVerificationRequired() {
        requireContextOrApp().run {
            VerificationPhoneActivity.start(this)
        }
    }

    /**
     * Changes only the empty-state button, which from then on opens phone verification.
     */
    override fun hideVerificationRequired() {
        requireView().findViewById<EmptyState>(R.id.wallet_cards_loyalty_empty).setActionButtonClickListener {
            VerificationPhoneActivity.start(requireContextOrApp())
        }
    }

    override fun showLinkButton() {
        requireView().findViewById<AppCompatButton>(R.id.cards_link_card_button).show()
    }

    /**
     * The cast depends on setupRecyclerView having installed a CardsAdapter. The list is shown
     * only after its data has been replaced.
     */
    override fun showCards(cards: List<PaymentCard>) {
        requireView().findViewById<RecyclerView>(R.id.cards_loyalty_container_rv).run {
            (adapter as CardsAdapter).setCards(cards)
            show()
        }
    }

    override fun highlightCardAt(index: Int) {
        requireView().findViewById<RecyclerView>(R.id.cards_loyalty_container_rv).run {
            (adapter as CardsAdapter).setSelectedPosition(index)
        }
    }

    override fun showInfoMessage(errorMessage: String) {
        requireView().findViewById<RecyclerView>(R.id.cards_loyalty_container_rv).snack(errorMessage)
    }

    /**
     * The title is the row's current body text, passed on to the detail modal.
     */
    override fun onCardNicknameUpdated(card: PaymentCard, title: String) {
        ModalActivity.startCardDetail(requireContextOrApp(), card, title)
    }

    override fun onCardClicked(card: PaymentCard) {
        presenter.onCardSelected(card)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Creates a new sheet on every call under a fixed tag. Nothing here checks for a sheet that is
     * already showing.
     */
    override fun showRemoveDialog() {
        PaymentMethodBottomSheet(false).show(childFragmentManager, "PaymentMethodBottomSheet")
    }

    /**
     * Clears any fling listener and turns off nested scrolling, so the list does not take part in
     * nested scrolling with its parent. The adapter gets this fragment as its CardActionListener.
     */
    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.cards_loyalty_container_rv).run {
            onFlingListener = null
            isNestedScrollingEnabled = false
            adapter = CardsAdapter(this@CardsContainerFragment)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    fun showGooglePayError() {
        val errorText: String = getString(R.string.card_link_error_google_pay)
        requireView().findViewById<RecyclerView>(R.id.cards_loyalty_container_rv).snack(errorText)
    }

    /**
     * A null intent is ignored. If no body can be built from the payment data, the Google Pay
     * error snackbar is shown and nothing is linked.
     */
    fun handleGooglePayResult(paymentDataIntent: Intent?) {
        if(paymentDataIntent != null) {
            val paymentData = PaymentData.getFromIntent(paymentDataIntent)
            val body = GooglePayHelper(activity).toGooglePayBody(paymentData)
            if (body != null) {
                presenter.linkGooglePay(body)
            } else {
                showGooglePayError()
            }
        }
    }

    /**
     * Uses the same installed-package check as the empty-state action set in showCardRemoved.
     */
    private fun setupLinkCardButton() {
        requireView().findViewById<AppCompatButton>(R.id.cards_link_card_button).setOnClickListener {
            presenter.setLoading(context?.isAppInstalled("com.google.android.apps.walletnfcrel") ?: false)
        }
    }
}
