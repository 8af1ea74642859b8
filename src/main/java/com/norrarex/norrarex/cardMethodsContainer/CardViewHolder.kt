/*
 * Shows one payment card as a list row built around a single ListItem, with a second ListItem used
 * as a warning line. A CardPresenter is given this holder at construction and is returned as the
 * binder, so the CardsView overrides below are how the row's text, icons and listeners get set.
 * Every title path ends in setTitle, which capitalises the first character and lowercases the rest
 * in the default locale. Click listeners capture the card they were set with and pass it to the
 * CardActionListener given at construction.
 */
package com.norrarex.norrarex.cardMethodsContainer

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.addcard.CardExpiryKt.appendCardMonth as padMonth
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.viewholders.ListenerViewHolder
import java.util.Locale

class CardViewHolder(parent: ViewGroup, private val listener: CardActionListener) :
    ListenerViewHolder<CardItemView, CardActionListener>(R.layout.view_item_loyalty_card, parent, listener), CardsView {

    /**
     * Created once per holder and kept for its lifetime, so the same presenter instance is reused
     * when the row is recycled.
     */
    private val presenter: CardItemView = CardPresenter(this)

    override fun getBinder(): CardItemView = presenter

    /**
     * An empty nickname gives the label alone, "a" gives "<label> A", and "wORK" gives "<label>
     * Work".
     */
    override fun showGooglePayNickname(nickname: String) {
        val label = itemView.resources.getText(R.string.payment_method_google_pay)
        if (nickname.isEmpty()) {
            setTitle(label.toString())
        } else if(nickname.length == 1) {
            setTitle("$label ${nickname.first().uppercaseChar()}")
        } else {
            setTitle("$label ${nickname.first().uppercaseChar()}${nickname.substring(1).lowercase(Locale.getDefault())}")
        }
    }

    /**
     * The balance is a format argument to the maximum-cards string. The warning stays visible
     * until clearHighlight runs, including on a recycled row.
     */
    override fun highlightCard(balance: Int) {
        itemView.run {
            val warningView = findViewById<ListItem>(R.id.view_item_loyalty_card_warning_limitation_text)
            warningView.show()
            warningView.setBodyText(resources.getString(R.string.loyalty_card_maximum_cards, balance))
            warningView.centerBody()
            warningView.resetBody()
        }
    }

    /**
     * gone rather than hidden, so the warning takes no space in the row.
     */
    override fun clearHighlight() {
        itemView.run {
            val warningView = findViewById<ListItem>(R.id.view_item_loyalty_card_warning_limitation_text)
            warningView.gone()
        }
    }

    /**
     * For example, "VISA" with "1234" gives "Visa (1234)", while an empty title shows only "1234"
     * with no brackets.
     */
    override fun showCardTitle(title: String, last4: String) {
        if (title.isEmpty()) {
            setTitle(last4)
        } else if(title.length == 1) {
            setTitle("${title.first().uppercaseChar()} (${last4})")
        } else {
            setTitle("${title.first().uppercaseChar()}${title.substring(1).lowercase(Locale.getDefault())} (${last4})")
        }
    }

    /**
     * The year keeps its last two characters, so "2027" shows as "27". A year shorter than two
     * characters is shown as it is.
     */
    override fun showExpiry(expMonth: String, expYear: String) {
        itemView.run {
            val body = findViewById<ListItem>(R.id.view_item_loyalty_card)
            body.setBodyTwoText(resources.getString(R.string.loyalty_card_expiry, padMonth(expMonth), expYear.takeLast(2)))
        }
    }

    /**
     * The body text is read when the row is clicked, not at bind time, so the listener gets
     * whatever title is showing then.
     */
    override fun showCardDetails(card: PaymentCard) {
        itemView.run {
            val body = findViewById<ListItem>(R.id.view_item_loyalty_card)
            body.setItemClickListener { listener.onCardNicknameUpdated(card, body.getBodyText()) }
        }
    }

    /**
     * An invalid card highlights both body lines. A valid card clears both, so a recycled row does
     * not keep an earlier card's highlight.
     */
    override fun setValid(isValid: Boolean) {
        itemView.run {
            val body = findViewById<ListItem>(R.id.view_item_loyalty_card)
            body.setBodyHighlighted(!isValid)
            if (!isValid) {
                body.setBodyTwoHighlighted(true, R.color.alligator_grey_darkest)
            } else {
                body.setBodyTwoHighlighted(false, R.color.alligator_grey_darkest)
            }
        }
    }

    override fun setIconResource(res: Int) {
        itemView.run {
            val body = findViewById<ListItem>(R.id.view_item_loyalty_card)
            body.setLeftIcon(res)
        }
    }

    private fun setTitle(title: String) {
        itemView.run {
            val body = findViewById<ListItem>(R.id.view_item_loyalty_card)
            body.alignBodyToLeftImage()
            body.setBodyText(title)
        }
    }

    /**
     * Replaces any earlier right-image listener, so a click goes to onCardClicked with the card
     * bound most recently.
     */
    override fun showExpiredCard(card: PaymentCard) {
        itemView.run {
            val chevron = findViewById<ListItem>(R.id.view_item_loyalty_card)
            chevron.setRightImageClickListener { listener.onCardClicked(card) }
        }
    }

    override fun showApplePayNickname(nickname: String) {
        val label = itemView.resources.getText(R.string.payment_method_apple_pay)
        if (nickname.isEmpty()) {
            setTitle(label.toString())
        } else if(nickname.length == 1) {
            setTitle("$label ${nickname.first().uppercaseChar()}")
        } else {
            setTitle("$label ${nickname.first().uppercaseChar()}${nickname.substring(1).lowercase(Locale.getDefault())}")
        }
    }

    /**
     * Expired cards get the bin icon. Their click action is set in showExpiredCard.
     */
    override fun setExpiredVisible(isExpired: Boolean) {
        itemView.run {
            val image = findViewById<ListItem>(R.id.view_item_loyalty_card)
            if(!isExpired) {
                image.setRightImage(R.drawable.ic_card_chevron)
                // A recycled row may still hold an expired card's remove action; the chevron has none.
                image.findViewById<AppCompatImageView>(R.id.list_item_right_image).run { setOnClickListener(null); isClickable = false }
            } else {
                image.setRightImage(R.drawable.ic_bin)
            }
        }
    }
}
