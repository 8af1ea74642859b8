/*
 * Shows one payment card taken from the fragment arguments, choosing between an expired-card
 * layout and a details layout with an editable nickname, and hands user actions to the injected
 * presenter. The card is read in onViewCreated, so it stays null until the view exists. A nickname
 * edit is saved either on the keyboard's done action or on a touch elsewhere in the layout, and
 * both paths call presenter.renameCard. Deleting goes through a modal dialog whose primary action
 * calls presenter.selectCard. The presenter answers through the view methods at the end: a rename
 * forwards the nickname to the host activity, and showPaymentProvider logs analytics and finishes
 * the activity.
 */
package com.norrarex.norrarex.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.PaymentProvider
import com.norrarex.norrarex.R
import com.norrarex.norrarex.addcard.CardExpiryKt
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.cardsettings.CardSettingsPresenter
import com.norrarex.norrarex.cardsettings.CardSettingsView
import com.norrarex.norrarex.modaldialog.ModalDialogFragment
import com.norrarex.norrarex.ui.activities.ErrorListener as ModalTitleChangeListener
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.context.hideKeyboard
import com.norrarex.norrarex.utils.context.showKeyboard
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Screen which shows card details (the last four digits of the card number
 * and the expiry date) and allows users to edit the nickname of the card.
 */
class CardDetailFragment : BaseLifecycleFragment(), CardSettingsView {
    // The layout's views, looked up by id.
    private val card_nickname_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.card_nickname_edit_text)
    /**
     * Like the getter above, every one of these calls requireView on each access, so touching them
     * before onCreateView or after onDestroyView throws IllegalStateException.
     */
    private val card_nickname_edit get() = requireView().findViewById<android.view.View>(R.id.card_nickname_edit)
    private val card_number_layout get() = requireView().findViewById<android.view.View>(R.id.card_number_layout)
    private val card_expiry_layout get() = requireView().findViewById<android.view.View>(R.id.card_expiry_layout)
    private val card_nickname_layout get() = requireView().findViewById<android.view.View>(R.id.card_nickname_layout)
    private val card_detailed_expired_layout get() = requireView().findViewById<android.view.View>(R.id.card_detailed_expired_layout)
    private val card_detailed_expired_button get() = requireView().findViewById<android.widget.Button>(R.id.card_detailed_expired_button)
    private val card_number_edit_text get() = requireView().findViewById<android.widget.TextView>(R.id.card_number_edit_text)
    private val card_expiry_edit_text get() = requireView().findViewById<android.widget.TextView>(R.id.card_expiry_edit_text)
    private val card_detailed_layout get() = requireView().findViewById<android.view.View>(R.id.card_detailed_layout)


    @Inject
    lateinit var presenter: CardSettingsPresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var analyticsString: AnalyticsStrings

    /**
     * Readable from outside but assigned only in onViewCreated, and it is null if the argument is
     * absent.
     */
    var card: PaymentCard? = null
        private set

    /**
     * Set by casting the host activity in onAttach, so a host that does not implement the listener
     * fails there with ClassCastException.
     */
    private var titleListener: ModalTitleChangeListener? = null

    companion object {
        /**
         * The key written here must match the one read in onViewCreated, or the card comes back
         * null.
         */
        fun newInstance(card: PaymentCard): CardDetailFragment {
            return CardDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("card_detail_extra", card)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        titleListener = activity as ModalTitleChangeListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter and analytics fields are ready for
        // any later lifecycle call.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onCreateOptionsMenu is never invoked and the delete action does not
        // appear.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_card_detailed, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)

        // Clears items added by the host or other fragments, so only this fragment's menu is
        // shown.
        menu.clear()
        menuInflater.inflate(R.menu.menu_card_details, menu)

        menu.findItem(R.id.action_delete_card).setOnMenuItemClickListener {
            showDeleteDialog()

            // Returning true consumes the click, so no further menu handling runs.
            return@setOnMenuItemClickListener true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        card = arguments?.getParcelable("card_detail_extra")

        // Expiry is compared with the current time, so the same card can switch layouts on a later
        // visit.
        if (CardExpiryKt.isExpired(card?.expMonth, card?.expYear, java.util.Date())) {
            setupExpiredLayout()
        } else {
            setupCardDetails()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    private fun saveNickname() {
        // The rename is sent only when a card exists, but the UI below is reset either way.
        card?.let {
            presenter.renameCard(
                it.id,
                card_nickname_edit_text.text.toString()
            )
        }
        // Brings back the edit control that was hidden when editing started.
        card_nickname_edit.show()

        requireContextOrApp().hideKeyboard(card_nickname_edit_text)
        // Dropping focusability also clears hasFocus, so the touch listener does not save a second
        // time.
        card_nickname_edit_text.isFocusable = false
    }

    private fun setupExpiredLayout() {
        card_number_layout.gone()
        card_expiry_layout.gone()
        card_nickname_layout.gone()
        card_detailed_expired_layout.show()

        card_detailed_expired_button.setOnClickListener {
            showDeleteDialog()
        }
    }

    private fun setupCardDetails() {
        card_number_edit_text.setText(
            getString(
                R.string.payment_detail_card_number_formatted,
                card?.last4
            )
        )

        card_expiry_edit_text.setText(
            getString(
                R.string.payment_detail_expiry,
                card?.expMonth, card?.expYear?.takeLast(2)
            )
        )

        val nickname = card?.nickname
        // A null or empty nickname falls back to the card type, so the field is never left blank
        // for a present card.
        if (nickname.isNullOrEmpty()) {
            card_nickname_edit_text.setText(card?.type)
        } else {
            card_nickname_edit_text.setText(card?.nickname)
        }
        // Cards with a digital payment provider keep their edit control hidden, so they cannot be
        // renamed here.
        if (card?.digitalPaymentProvider != null) {
            card_nickname_edit.gone()
        }
        card_nickname_edit.setOnClickListener {
            card_nickname_edit.gone()

            // Editing is off until this click. It makes the field focusable and puts the cursor
            // after the last character, then opens the keyboard.
            card_nickname_edit_text.isFocusable = true
            card_nickname_edit_text.isLongClickable = true
            card_nickname_edit_text.isFocusableInTouchMode = true
            card_nickname_edit_text.requestFocus()
            card_nickname_edit_text.setSelection(card_nickname_edit_text.text.length)
            requireContextOrApp().showKeyboard(card_nickname_edit_text)
        }
        card_nickname_edit_text.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning false afterwards lets the editor's default handling of the action
                // still run.
                saveNickname()
            }
            false
        }

        // Returning false leaves the touch unconsumed, so child views still receive it after the
        // save.
        card_detailed_layout.setOnTouchListener { _, _ ->
            if (card_nickname_edit_text.hasFocus()) {
                saveNickname()
            }
            false
        }
    }

    private fun showDeleteDialog() {
        // With no fragment manager, for example once detached, the dialog is silently not shown.
        fragmentManager?.let { fragmentManager ->
            ModalDialogFragment().apply {
                setTitle(this@CardDetailFragment.resources.getString(R.string.payment_settings_expired_dialog_title))
                setDescription(R.string.payment_settings_expired_dialog_description)
                setButtonText(R.string.payment_settings_expired_dialog_positive)
                setPrimaryAction {
                    // The dialog only requests the action through the presenter, and nothing
                    // happens if the card is null.
                    card?.let { presenter.selectCard(it) }
                }
                setCancelAction {}
                setSecondaryAction {}
                setSecondaryButtonText(R.string.payment_settings_expired_dialog_cancel)
            }.show(fragmentManager, "card_detail_modal")
        }
    }

    override fun showLoading() {
        // Loading UI is delegated to the helper supplied by the base fragment.
        helper.showLoading()
    }

    override fun hideLoading() {
        helper.hideLoading()
    }

    override fun showError(errorMessage: String) {
        // Anchored to the nickname edit control, so this needs the fragment view to still exist.
        Snackbar.make(card_nickname_edit, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun onCardRenamed(newNickname: String) {
        // The new nickname is passed to the host activity through the listener's onError method.
        titleListener?.onError(newNickname)
    }

    override fun showPaymentProvider(provider: PaymentProvider?) {
        // Records the funding source removal for the given provider, then closes the host
        // activity.
        analytics.fundingSourceRemoved(
            null,
            analyticsString.analyticsPaymentCardSourcePaymentMethods,
            provider
        )
        activity?.finish()
    }
}
