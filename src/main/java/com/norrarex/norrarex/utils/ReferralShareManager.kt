/*
 * Turns a deep-link path into a share sheet for a referral campaign. handlePath picks a pair of
 * segments, handleReferPath accepts only "refer" followed by an Int id, and fetchReferralBranch
 * loads the campaign off the main thread while a dialog is shown. On success, shareCampaign builds
 * a localized message and opens a chooser. Failures are swallowed, so the user only sees the
 * dialog close. The held Context supplies resources, the dialog helper and startActivity.
 */
package com.norrarex.norrarex.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.norrarex.lib.cache.ReferralRepository
import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign
import com.norrarex.norrarex.R
import com.norrarex.norrarex.brand.CafeBrand
import com.norrarex.norrarex.utils.context.toShortDateString

class ReferralShareManager(val context: Context) {

    /**
     * Created lazily the first time a fetch subscribes, then reused for the dismiss.
     */
    val service by lazy { ContextHelper(context) }

    /**
     * Splits on "/": "refer/123" gives two parts and fetches 123, and "a/b/refer/42" gives four
     * parts and uses the last two. A null path, or any other number of parts, does nothing.
     */
    fun handlePath(path: String?) {
        val parts = path?.split("/")

        when (parts?.size) {
            1 -> {
                handleSinglePath(path = parts[0])
            }
            2 -> {
                handleReferPath(pathPrefix = parts[0], pathSuffix = parts[1])
            }
            4 -> {
                handleReferPath(pathPrefix = parts[2], pathSuffix = parts[3])
            }
        }
    }

    // Single-segment paths are not handled.
    private fun handleSinglePath(path: String) {
    }

    private fun handleReferPath(pathPrefix: String, pathSuffix: String) {
        when {
            // toIntOrNull rejects digit strings beyond the Int range, such as "99999999999", which
            // would otherwise make toInt() in fetchReferralBranch throw.
            pathPrefix == "refer" && TextUtils.isDigitsOnly(pathSuffix) && pathSuffix.toIntOrNull() != null -> {
                fetchReferralBranch(referralId = pathSuffix)
            }
        }
    }

    private fun fetchReferralBranch(referralId: String) {
        val referralRepository = ReferralRepository()
        val referralReferredCampaignSingle = referralRepository
                .getReferralBranch(referralId.toInt())
        referralReferredCampaignSingle
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { service.showDialog() }
                .doOnEach { service.dismissDialog() }
                .subscribe({ referrerBranch ->
                    shareReferralLink(url = referrerBranch.branchUrl, referredCampaign = referrerBranch.referralCampaign)
                }, NoOpErrorConsumer)
    }

    /**
     * Swallows the error without any action, so a failed fetch neither crashes nor shows the user
     * a message.
     */
    private object NoOpErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    private fun shareReferralLink(url: String, referredCampaign: ReferredCampaign) {
        shareCampaign(url = url, referredCampaign = referredCampaign)

    }

    /**
     * The type is upper-cased first, so "points" matches "POINTS". The quantity chooses the plural
     * form and is also passed as the first format argument, so 3 stamps uses the plural for 3 with
     * "3". A null or unknown type yields an empty string.
     */
    private fun rewardText(campaignRewards: RewardReferralCampaign): String {
        when (campaignRewards.type?.toUpperCase()) {

            "VOUCHER" -> return context.resources.getQuantityString(R.plurals.referral_rewards_vouchers,
                    campaignRewards.quantity,
                    campaignRewards.quantity.toString(),
                    campaignRewards.name)
            "STAMPS" -> return context.resources.getQuantityString(R.plurals.referral_rewards_stamps,
                    campaignRewards.quantity,
                    campaignRewards.quantity.toString())
            "POINTS" -> return context.resources.getQuantityString(R.plurals.referral_rewards_points,
                    campaignRewards.quantity,
                    campaignRewards.quantity.toString())
        }

        return ""
    }

    private fun shareCampaign(url: String, referredCampaign: ReferredCampaign) {
        val reward = referredCampaign.reward
        val cleanedDate = referredCampaign.endDate?.toShortDateString()
        val shareText: String
        // The == true check treats a null rewardImmediately as false, which sends it to the
        // purchase or no-reward messages below.
        if (reward != null && reward.rewardImmediately == true) {
            // For the Yoyo brand, the retailer name is passed as an extra format argument after
            // the reward text; other brands pass one argument fewer.
            shareText = if (CafeBrand.companion.isYoyo()) {
                context.resources.getString(R.string.referral_fragment_share_message_reward,
                        rewardText(campaignRewards = reward),
                        referredCampaign.retailerName,
                        context.resources.getString(R.string.app_name),
                        url,
                        cleanedDate
                )
            } else {
                context.resources.getString(R.string.referral_fragment_share_message_reward,
                        rewardText(campaignRewards = reward),
                        context.resources.getString(R.string.app_name),
                        url,
                        cleanedDate
                )
            }
        } else {
            // Without a reward, the message leaves out both the reward text and the end date.
            shareText = if (reward != null) {
                if (CafeBrand.companion.isYoyo()) {
                    context.resources.getString(R.string.referral_fragment_share_message_reward_purchase,
                            rewardText(campaignRewards = reward),
                            referredCampaign.retailerName,
                            context.resources.getString(R.string.app_name),
                            url,
                            cleanedDate
                    )
                } else {
                    context.resources.getString(R.string.referral_fragment_share_message_reward_purchase,
                            rewardText(campaignRewards = reward),
                            context.resources.getString(R.string.app_name),
                            url,
                            cleanedDate
                    )
                }
            } else {
                if (CafeBrand.companion.isYoyo()) {
                    context.resources.getString(R.string.referral_fragment_share_message_no_reward,
                            referredCampaign.retailerName,
                            context.resources.getString(R.string.app_name),
                            url
                    )
                } else {
                    context.resources.getString(R.string.referral_fragment_share_message_no_reward,
                            context.resources.getString(R.string.app_name),
                            url
                    )
                }
            }
        }
        // A plain-text ACTION_SEND with the app name in the subject; wrapping it in a chooser asks
        // the user to pick the target app.
        val shareIntent = Intent().apply {
            this.action = Intent.ACTION_SEND
            this.type = "text/plain"
            this.putExtra(Intent.EXTRA_SUBJECT,
                    context.resources.getString(R.string.referral_fragment_share_title,
                            context.resources.getString(R.string.app_name)))
            this.putExtra(Intent.EXTRA_TEXT, shareText)
        }
        context.startActivity(Intent.createChooser(shareIntent, context.resources.getString(R.string.referral_fragment_share_via)))
    }
}
