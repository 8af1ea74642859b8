/*
 * Binds one retailer reward row to plain views. A PointRewardDetailPresenter created with this
 * holder calls back the setters for the title, image, cost text and progress. showReward installs
 * a click listener that opens the reward detail activity for a result. Unlike the loyalty row,
 * this row shows a lock overlay while the user lacks enough points.
 */
package com.norrarex.norrarex.retailer.ordering

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.norrarex.R
import com.norrarex.norrarex.account.model.PointRewardAdapter
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity as BaseActivity
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.loadImageWithPlaceholder
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.viewholders.ListenerViewHolder
import java.text.NumberFormat
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

class RetailerRewardViewHolder(parent: ViewGroup, mvpView: PointRewardAdapter) : ListenerViewHolder<RewardView, PointRewardAdapter>(R.layout.view_item_rewards_alligator, parent, mvpView), PointRewardDetailView {
    override fun getBinder(): RewardView = binder

    private val binder: RewardView = PointRewardDetailPresenter(this)

    override fun setPointsPrice(pointsPrice: Int) {
        val formats = NumberFormat.getInstance()
        // The plural form is picked from the raw count and the number is locale-formatted: in
        // English, 1 takes the singular form, and 2500 prints as "2,500" in a US locale.
        itemView.findViewById<TextView>(R.id.view_item_retailer_reward_cost).text = itemView.resources.getQuantityString(R.plurals.retailer_rewards_points_text, pointsPrice, formats.format(pointsPrice))
    }

    override fun showReward(pointReward: PointReward, retailerId: Int, userPoints: Int) {
        itemView.setOnClickListener(RetailerRewardClickListener(itemView, pointReward, retailerId, userPoints))
    }

    internal class RetailerRewardClickListener(private val itemView: View, private val pointReward: PointReward, private val retailerId: Int, private val userPoints: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            (itemView.context as BaseActivity).startActivityForResult(Intent(itemView.context, DetailedPointRewardsAlligatorActivity::class.java).apply {
                putExtra("points_parcelable_extra", pointReward)
                putExtra("extra_retailer_id", retailerId.toString())
                putExtra("user_points_extra", userPoints)
            }, 20001)
        }
    }

    override fun setName(name: String?) {
        itemView.findViewById<TextView>(R.id.view_item_retailer_reward_title).text = name
    }

    override fun setImageUrl(url: String?) {
        // A null url skips loading and leaves the image view as it is, and the placeholder
        // drawable is forced non-null.
        url?.let {
            itemView.findViewById<ImageView>(R.id.view_item_retailer_reward_image).loadImageWithPlaceholder(it, AppCompatResources.getDrawable(itemView.context, R.drawable.img_placeholder)!!)
        }
    }

    override fun setRewardAmount(progress: Int, max: Int) {
        // The lock stays visible until the user has enough points for the reward
        if (progress < max) {
            itemView.findViewById<View>(R.id.view_item_retailer_rewards_lock).show()
            itemView.findViewById<ImageView>(R.id.view_item_retailer_reward_lock_image).show()
        } else {
            // Equal values unlock the reward: at 500 of 500 both lock views are gone.
            itemView.findViewById<View>(R.id.view_item_retailer_rewards_lock).gone()
            itemView.findViewById<ImageView>(R.id.view_item_retailer_reward_lock_image).gone()
        }

        // Max is set before progress so that a progress above the old max is not clamped: 40 of
        // 100 fills the bar to 40 percent.
        itemView.findViewById<ProgressBar>(R.id.view_item_retailer_reward_progress).max = max
        itemView.findViewById<ProgressBar>(R.id.view_item_retailer_reward_progress).progress = progress
    }
}
