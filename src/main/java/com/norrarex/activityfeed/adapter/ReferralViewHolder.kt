/*
 * View holder that renders a referral row in the triggered-activity layout and acts as the
 * ReferralItemView that a ReferralBinder drives. The binder is built once in init with this holder
 * and the listener. It calls back into the setters here to fill in the background, icon, title and
 * subtitle. The subtitle text comes from the reward campaign on the side of the referral that was
 * chosen.
 */
package com.norrarex.activityfeed.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrarex.activityfeed.R
import com.norrarex.activityfeed.itembinding.ReferralBinder
import com.norrarex.activityfeed.view.FeedView
import com.norrarex.activityfeed.view.ReferralItemView
import com.norrarex.lib.io.model.yoyo.ReferralPayload
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign
import com.norrarex.norrarex.utils.context.setTintedBackground
import com.norrarex.norrarex.utils.setVectorDrawable
import com.norrarex.norrarex.viewholders.ListenerViewHolder

/**
 * Two different FeedView types meet here: the listener comes from the events package, while the
 * binder type is the view-package FeedView.
 */
internal class ReferralViewHolder(parent: ViewGroup, listener: com.norrarex.activityfeed.events.FeedView) : ListenerViewHolder<FeedView?, com.norrarex.activityfeed.events.FeedView?>(R.layout.view_item_activity_triggered, parent, listener), ReferralItemView {
    private val listener: com.norrarex.activityfeed.events.FeedView
    private val binder: FeedView
    override fun getBinder(): FeedView = binder
    override fun setBackground(dominantColor: Int) {
        val background = itemView.findViewById<ConstraintLayout>(R.id.activity_triggered_background)
        background.setTintedBackground(dominantColor, R.color.alligator_accent_2_lite)
    }

    override fun setIcon(icon: Int) {
        val image = itemView.findViewById<ImageView>(R.id.activity_triggered_image)
        image.setVectorDrawable(icon)
    }

    override fun setTitle(title: String?) {
        val textView = itemView.findViewById<TextView>(R.id.activity_triggered_title)
        // A null, empty or whitespace-only title falls back to the default activity-feed title
        // string.
        textView.text = if (title.isNullOrBlank()) itemView.context.getString(R.string.activityfeed_default_title) else title
    }

    override fun showReferral(referralPayload: ReferralPayload, isRefereePointOfView: Boolean?) {
        val textView = itemView.findViewById<TextView>(R.id.activity_triggered_subtitle)
        // Only true selects the referee's "received" reward text; false and null both show the
        // referrer's "sent" text. The !! throws if rewards or the chosen side's campaign is null.
        textView.text = when {
            isRefereePointOfView == true -> itemView.resources.getString(R.string.referral_activity_received, formatReward(referralPayload.rewards?.referee!!))
            isRefereePointOfView != true -> itemView.resources.getString(R.string.referral_activity_sent, formatReward(referralPayload.rewards?.referrer!!))
            else -> ""
        }
    }

    private fun formatReward(campaign: RewardReferralCampaign): String {
        // The quantity chooses the plural form, and its string form is the first format argument,
        // with the campaign name second. For example, quantity 1 of type "stamps" uses the
        // singular stamps form.
        val quantity = campaign.quantity.toString()
        // The type is upper-cased before matching, so case does not matter. A null or unrecognised
        // type yields an empty string.
        return when (campaign.type?.toUpperCase()) {
            "VOUCHER" -> itemView.resources.getQuantityString(R.plurals.referral_rewards_vouchers, campaign.quantity, quantity, campaign.name)
            "STAMPS" -> itemView.resources.getQuantityString(R.plurals.referral_rewards_stamps, campaign.quantity, quantity, campaign.name)
            "POINTS" -> itemView.resources.getQuantityString(R.plurals.referral_rewards_points, campaign.quantity, quantity, campaign.name)
            else -> ""
        }
    }

    /**
     * The binder is created here with this holder as its view, so getBinder returns the same
     * ReferralBinder for the life of the holder.
     */
    init {
        this.listener = listener
        binder = ReferralBinder(this, listener)
    }
}
