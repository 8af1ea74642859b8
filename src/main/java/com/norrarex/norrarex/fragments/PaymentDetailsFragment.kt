/*
 * Shows the user's payment cards in a list and either opens a tapped card's details or, in
 * selection mode, passes the chosen card to the hosting activity for an order. newInstance stores
 * the mode, retailer id and order-ahead type in the arguments, and onCreate reads them back after
 * injection. onViewCreated builds the list and the link-card button. Every onResume asks the
 * presenter to load, and the presenter answers through the view callbacks such as showCards,
 * showNoCards and showError. The presenter is stopped in onStop.
 */
package com.norrarex.norrarex.fragments

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.norrarex.R
import com.norrarex.norrarex.adapters.PaymentCardsAdapter
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.cardsettings.PaymentSourcePresenter
import com.norrarex.norrarex.cardsettings.PaymentSourceView
import com.norrarex.norrarex.ordering.DayPeriod as OrderAheadType
import com.norrarex.norrarex.ui.activities.CardSelectionListener
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.context.getColorCompat
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PaymentDetailsFragment : BaseLifecycleFragment(), PaymentSourceView, PaymentCardView {

    @Inject
    lateinit var presenter: PaymentSourcePresenter

    @Inject
    lateinit var paymentSource: AnalyticsTracker

    @Inject
    lateinit var analyticsString: AnalyticsStrings

    private var host: CardSelectionListener? = null
    /**
     * Selects the mode: false opens card details on a tap, and true hands the tapped card to the
     * host for ordering.
     */
    private var selectCard: Boolean = false
    /**
     * Stays null when the argument was never given. A card selection is only reported when both
     * this and orderAheadType are set.
     */
    private var retailerId: Int? = null
    private var orderAheadType: OrderAheadType? = null

    companion object {
        /**
         * A null selectCard is stored as false. retailerId and orderAheadType are only put in the
         * bundle when non-null, so onCreate can tell that they are absent.
         */
        fun newInstance(
            selectCard: Boolean? = false,
            retailerId: Int? = null,
            orderAheadType: OrderAheadType? = null
        ): PaymentDetailsFragment {
            val fragment = PaymentDetailsFragment()
            val arguments = Bundle()
            arguments.putBoolean("SELECT_CARD_EXTRA", selectCard ?: false)
            retailerId?.let { arguments.putInt("retailer_id_extra", it) }
            orderAheadType?.let { arguments.putSerializable("ORDER_AHEAD_TYPE_EXTRA", it) }
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Opens the link-card modal, passing closeAfterLink and the analytics source as intent extras.
     */
    private fun startModal(closeAfterLink: Boolean, source: String) {
        startActivity(ModalActivity.createLinkCardIntent(requireContextOrApp())
            .putExtra("link_card_close_extra", closeAfterLink)
            .putExtra("link_card_source", source))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This is null when the activity does not implement CardSelectionListener, and then
        // selection taps in showPaymentCard have no effect.
        host = activity as? CardSelectionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)

        arguments?.let {
            selectCard = it.getBoolean("SELECT_CARD_EXTRA")
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // could not be told apart from a real id of 0.
            retailerId = if (it.containsKey("retailer_id_extra")) it.getInt("retailer_id_extra") else null
            // getSerializable gives null when the key is absent, and the nullable cast keeps that
            // null.
            orderAheadType = it.getSerializable("ORDER_AHEAD_TYPE_EXTRA") as OrderAheadType?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_payment_details, container, false)

    override fun onResume() {
        super.onResume()

        // The cards reload on every resume, so the list also refreshes on coming back from the
        // link-card or card-detail activities that this fragment starts.
        presenter.loadPaymentSource()
    }

    override fun onStop() {
        super.onStop()

        presenter.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list must have its adapter before the presenter calls showCards, because showCards
        // casts the adapter to PaymentCardsAdapter. Loading only starts in onResume, which comes
        // later.
        setupCardList()
        // Selection mode hides the link-card button and shows the payment_details_preoday text
        // instead.
        if (selectCard){
            requireView().findViewById<AppCompatButton>(R.id.payment_details_link_card).gone()
            requireView().findViewById<TextView>(R.id.payment_details_preoday).show()
            requireView().findViewById<AppCompatButton>(R.id.payment_details_link_card).setOnClickListener {
                startModal(false, analyticsString.getAnalyticsPaymentCardSourceOrderahead())
            }
        } else {
            requireView().findViewById<TextView>(R.id.payment_details_preoday).gone()
            requireView().findViewById<AppCompatButton>(R.id.payment_details_link_card).setOnClickListener {
                startModal(false, analyticsString.getAnalyticsPaymentCardSourcePaymentMethods())
            }
        }

    }

    private fun setupCardList() {
        requireView().findViewById<RecyclerView>(R.id.payment_details_rv).apply {
            // Removing the fling listener and turning off nested scrolling leaves scrolling to the
            // surrounding layout.
            onFlingListener = null
            isNestedScrollingEnabled = false

            // The fragment is passed as the adapter's PaymentCardView, so taps on items come back
            // through showPaymentCard.
            adapter = PaymentCardsAdapter(this@PaymentDetailsFragment, selectCard)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            addItemDecoration(HideLastDividerDecoration(this, context, DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * Outside selection mode this opens the card's detail modal. In selection mode the card id
     * goes to the host only when retailerId and orderAheadType are both present.
     */
    override fun showPaymentCard(card: PaymentCard) {
        if (!selectCard) {
            startActivity(ModalActivity.cardDetailIntent(requireContextOrApp(), card))
        } else {
            if (retailerId != null && orderAheadType != null) {
                host?.onCardSelected(card.id, retailerId!!, orderAheadType!!)
            }
        }
    }

    override fun showCardError() {
        startActivity(ModalActivity.paymentDetailsIntent(requireContextOrApp()))
    }

    /**
     * Hides the list and shows the empty layout, the reverse of showCards.
     */
    override fun showNoCards() {
        requireView().findViewById<RecyclerView>(R.id.payment_details_rv).gone()

        requireView().findViewById<ConstraintLayout>(R.id.payment_details_empty_layout).show()
    }

    override fun showCards(limit: Int, cards: List<PaymentCard>) {
        requireView().findViewById<ConstraintLayout>(R.id.payment_details_empty_layout).gone()

        requireView().findViewById<RecyclerView>(R.id.payment_details_rv).let {
            it.show()

            (it.adapter as PaymentCardsAdapter).updateCards(limit, cards)
        }
        // This reaches the limit check: with limit 3, three cards disable the link button and
        // paint it grey, while two cards keep it enabled with the secondary colour.
        if (cards.size >= limit){
            requireView().findViewById<Button>(R.id.payment_details_link_card).apply{
                isEnabled = false
                setBackgroundColor(requireContext().getColorCompat(R.color.alligator_grey))
            }
        }else{
            requireView().findViewById<Button>(R.id.payment_details_link_card).apply{
                isEnabled = true
                setBackgroundColor(requireContext().getColorCompat(R.color.alligator_secondary))
            }
        }
    }

    override fun showLoading() {
        helper.showLoading()
    }

    override fun hideLoading() {
        helper.hideLoading()
    }

    /**
     * The snackbar is anchored to the link-card button's view.
     */
    override fun showError(errorMessage: String) {
        Snackbar.make(requireView().findViewById<AppCompatButton>(R.id.payment_details_link_card), errorMessage, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Opens the link-card flow with closeAfterLink true, always using the order-ahead analytics
     * source whatever selectCard is.
     */
    override fun showEmptyState() {
        startModal(true, analyticsString.getAnalyticsPaymentCardSourceOrderahead())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Divider decoration that leaves no divider after the last item. */
    class HideLastDividerDecoration(view: RecyclerView, context: Context?, orientation: Int): DividerItemDecoration(context, orientation) {
        /**
         * Gives the last adapter item an empty offset, so no divider space follows it. With 4
         * items, position 3 equals 4 - 1, so its rect is emptied.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == parent.adapter?.itemCount!! - 1) {
                outRect.setEmpty()
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }



}
