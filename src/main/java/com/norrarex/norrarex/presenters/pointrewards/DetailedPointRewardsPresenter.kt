/*
 * Drives the points reward detail screen. start fills the view from a PointReward and stores the
 * retailer id. purchaseReward redeems the reward through PointsService on the I/O scheduler and,
 * back on the main thread, shows the voucher or an error. onStop cancels any redemption still in
 * flight. After a successful redemption, the retailer id saved by start is what the points refresh
 * uses, so start is expected to run before purchaseReward.
 */
package com.norrarex.norrarex.presenters.pointrewards

import com.norrarex.lib.d.d.api.ActivityService
import com.norrarex.lib.d.d.api.PointsService
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker
import com.norrarex.norrarex.feed.home.HomeActivityInteractor
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.location.NetworkGate
import com.norrarex.norrarex.mvp.LifecycleEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The points reward detail screen (DetailedPointRewardsAlligatorActivity). */
interface DetailedPointRewardsView {
    fun adjustHeaderPadding()
    fun showRetailerLogo(logo: String?, name: String?)
    fun showRetailerLogoWithTitle(logo: String?, name: String?, title: String?)
    fun hideLogo()
    fun showOutletsButton(reward: PointReward)
    fun showPurchaseButton(reward: PointReward)
    fun showPurchasedState(voucher: Voucher)
    fun showSignInPrompt()
    fun loadHeaderImage(image: String?)
    fun showPlaceholderImage()
    fun showDescription(description: String?)
    fun hideSubtitle(subtitle: String?)
    fun showTitle(title: String?)
    fun showLoading()
    fun hideLoading()
    fun showError(errorMessage: String)
    fun dismissBottomSheet()
}

interface DetailedPointRewardsPresenter {
    /** Shows the reward; retailerId is the retailer's id as text ("" when unknown). */
    fun start(reward: PointReward, retailerId: String)

    /** Spends the user's points on the reward; the voucher it gives is shown. */
    fun purchaseReward(rewardId: Long)

    fun onStop()
}

class DetailedPointRewardsPresenterImpl(
    private val view: DetailedPointRewardsView,
    private val lifecycle: Observable<LifecycleEvent>,
    private val pointsService: PointsService,
    private val analytics: RegionAnalyticsTracker,
    private val networkGate: NetworkGate,
    private val appConfigService: AppConfigService,
    private val interactor: HomeActivityInteractor,
    private val activityService: ActivityService
) : DetailedPointRewardsPresenter {

    /**
     * Holds the redemption requests so that onStop can cancel them together.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Stays empty until start sets it; an empty id reaches getPoints as null.
     */
    private var retailerId = ""

    override fun start(reward: PointReward, retailerId: String) {
        this.retailerId = retailerId
        view.showTitle(reward.name)
        view.hideSubtitle(reward.subtitle)
        view.showDescription(reward.description)
        // A null or blank asset URL shows the placeholder; otherwise the header image is loaded
        // from that URL.
        if (reward.secondaryAssetUrl.isNullOrBlank()) view.showPlaceholderImage() else view.loadHeaderImage(reward.secondaryAssetUrl)
        // A blank brand logo hides the logo area; otherwise the logo is shown with the brand name
        // and the brand message as its title.
        if (reward.brandLogo.isNullOrBlank()) view.hideLogo()
        else view.showRetailerLogoWithTitle(reward.brandLogo, reward.brandName, reward.brandMessage)
        view.showOutletsButton(reward)
        view.showPurchaseButton(reward)
        view.adjustHeaderPadding()
    }

    override fun purchaseReward(rewardId: Long) {
        // Checked before the loading indicator appears, so an offline tap shows only the error and
        // never leaves a spinner behind.
        if (!networkGate.isNetworkAvailable()) {
            view.showError("No internet connection")
            return
        }
        // Each path that follows hides this indicator again: the success handler and the error
        // handler both start with hideLoading.
        view.showLoading()
        subscriptions.add(pointsService.redeemPointsReward(rewardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ vouchers ->
                view.hideLoading()
                // The points balance changed: the retailer's points are read again.
                interactor.getPoints("points_redeemed", retailerId.ifEmpty { null }, false).subscribe({}, {})
                // Only the first voucher of the response is shown. An empty list closes the bottom
                // sheet instead; for example, a response of two vouchers shows the first one, and
                // a response of none dismisses the sheet.
                vouchers.firstOrNull()?.let { view.showPurchasedState(it) } ?: view.dismissBottomSheet()
            }, { error ->
                view.hideLoading()
                // Falls back to a fixed message when the error carries none.
                view.showError(error.message ?: "The reward could not be claimed")
            }))
    }

    override fun onStop() {
        // clear, unlike dispose, leaves the container usable, so a purchase started after onStop
        // is still tracked and can be cancelled.
        subscriptions.clear()
    }
}
