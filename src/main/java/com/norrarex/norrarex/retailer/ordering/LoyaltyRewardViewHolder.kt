/*
 * Binds one loyalty reward row to an ItemCard. A PointRewardPresenter created with this holder
 * calls back the setters for the title, the progress and the points footer. showReward installs a
 * click listener that opens the reward detail activity for a result.
 */
package com.norrarex.norrarex.retailer.ordering

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.norrarex.R
import com.norrarex.norrarex.account.model.PointRewardAdapter
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity as BaseActivity
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity
import com.norrarex.norrarex.viewholders.ListenerViewHolder
import java.text.NumberFormat
import com.norrarex.norrarex.components.ItemCard

class LoyaltyRewardViewHolder(parent: ViewGroup, mvpView: PointRewardAdapter) : ListenerViewHolder<RewardView, PointRewardAdapter>(R.layout.view_item_rewards_loyalty_alligator, parent, mvpView), PointRewardView {
    override fun getBinder(): RewardView = binder

    private val binder: RewardView = PointRewardPresenter(this)

    override fun setPointsPrice(pointsPrice: Int) {
        val formats = NumberFormat.getInstance()
        // The plural form is picked from the raw count, while the number is shown
        // locale-formatted: in a US locale, 1500 prints as "1,500".
        itemView.findViewById<ItemCard>(R.id.view_item_rewards_card_item).setFooterText(itemView.resources.getQuantityString(R.plurals.retailer_rewards_points_text, pointsPrice, formats.format(pointsPrice)))
    }

    override fun showReward(pointReward: PointReward, retailerId: Int, userPoints: Int) {
        itemView.setOnClickListener(LoyaltyRewardClickListener(itemView, pointReward, retailerId, userPoints))
    }

    internal class LoyaltyRewardClickListener(private val itemView: View, private val pointReward: PointReward, private val retailerId: Int, private val userPoints: Int) : View.OnClickListener {
        /**
         * The holder's context must be a BaseLifecycleActivity or the cast throws. The detail
         * result comes back to that activity under request code 20001.
         */
        override fun onClick(v: View) {
            (itemView.context as BaseActivity).startActivityForResult(Intent(itemView.context, DetailedPointRewardsAlligatorActivity::class.java).apply {
                putExtra("points_parcelable_extra", pointReward)
                // The retailer id goes out as a String while the user points stay an Int, so the
                // receiving side must read each with the matching getter.
                putExtra("extra_retailer_id", retailerId.toString())
                putExtra("user_points_extra", userPoints)
            }, 20001)
        }
    }

    override fun setName(name: String?) {
        itemView.findViewById<ItemCard>(R.id.view_item_rewards_card_item).setTitle(name)
    }

    override fun setRewardAmount(progress: Int, max: Int) {
        itemView.findViewById<ItemCard>(R.id.view_item_rewards_card_item).setProgress(progress, max)
    }
}
