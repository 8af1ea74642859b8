/*
 * Hosts a five-tab bottom bar and swaps the fragment inside retailer_content to match the selected
 * tab. It is also the view for a payment presenter and a push handler. A tap reaches
 * onTabSelected, which records analytics and sends a screen event to the injected Navigator. The
 * observeBottomNavTab stream, subscribed in onStart, feeds those events to navigate, which moves
 * the bar's highlight and calls one of the show methods. App config flags and one experiment flag
 * pick the fragment and the tab-1 title, and presenter callbacks draw tab badges, the add-card
 * banner, snackbars and modal dialogs.
 */
package com.norrarex.bottomnavigation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter
import com.aurelhubert.ahbottomnavigation.notification.AHNotification
import com.google.android.material.snackbar.Snackbar
import com.norrarex.activityfeed.ui.ActivityFeedFragment
import com.norrarex.lib.io.model.yoyo.CompetitionEntry
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.VoucherPushDetails
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay
import com.norrarex.lib.messaging.PushMessage
import com.norrarex.wallet.WalletFragment
import com.norrarex.wallet.WalletNavigator
import com.norrarex.norrarex.R
import com.norrarex.norrarex.app.receivers.PushHandler
import com.norrarex.norrarex.app.receivers.PushView
import com.norrarex.norrarex.cardExpiry.CardExpiryModalFragment
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.feedback.dialog.UserFeedbackBannerFragment
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.fragments.DiscoverFragment
import com.norrarex.norrarex.fragments.rewards.RewardsStore
import com.norrarex.norrarex.helpcentre.SupportContact
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.location.SessionRepository
import com.norrarex.norrarex.logging.CrashLogger
import com.norrarex.norrarex.navigation.Navigator
import com.norrarex.norrarex.navigation.TabStateProvider
import com.norrarex.norrarex.modaldialog.ModalDialogFragment
import com.norrarex.norrarex.navigation.BottomNavigationEvent
import com.norrarex.norrarex.navigation.DashboardScreen
import com.norrarex.norrarex.navigation.DefaultScreen
import com.norrarex.norrarex.navigation.HomeScreen
import com.norrarex.norrarex.navigation.MyActivityScreen
import com.norrarex.norrarex.navigation.RetailerDetailScreen
import com.norrarex.norrarex.navigation.RetailerSpaceScreen
import com.norrarex.norrarex.navigation.WalletScreen
import com.norrarex.norrarex.places.PlacesFragment
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragment
import com.norrarex.norrarex.pushtypes.PushNotificationType
import com.norrarex.norrarex.retailer.RetailerContentFragment
import com.norrarex.norrarex.retailer.RetailerLoadingFragment
import com.norrarex.norrarex.retailerspace.RetailerSpaceNone
import com.norrarex.norrarex.settings.preferences.SettingsFragment
import com.norrarex.norrarex.storage.PasscodeManager
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment
import com.norrarex.norrarex.ui.activities.PaymentView
import com.norrarex.norrarex.ui.activities.RedemptionView
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.context.applyLightStatusBar
import com.norrarex.norrarex.utils.context.enterFullscreen
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.isAppInstalled
import com.norrarex.norrarex.voucherpush.VoucherPushDialog
import com.norrarex.norrarex.wallet.WalletDeepLinkProperties
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.leolin.shortcutbadger.ShortcutBadger
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class BottomNavigationFragment : BaseLifecycleFragment(), HasAndroidInjector, RedemptionView,
        AHBottomNavigation.OnTabSelectedListener, PushView, WalletNavigator {

    /**
     * Returned from androidInjector, so fragments nested in this one are injected from the same
     * graph.
     */
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var presenter: PaymentView
    @Inject
    lateinit var deepLinkHandler: SupportContact
    @Inject
    lateinit var sessionManager: SessionRepository
    @Inject
    lateinit var analytics: BottomNavTrackingActions
    @Inject
    lateinit var messageReceiver: PushHandler

    /**
     * Both tab taps and presenter callbacks send screen events here, and its observeBottomNavTab
     * stream is what drives navigate.
     */
    @Inject
    lateinit var bottomNavigation: Navigator

    @Inject
    lateinit var appConfigService: AppConfigService
    /**
     * A different type from bottomNavigation that is also named Navigator; here it is used only to
     * open the payment card screen.
     */
    @Inject
    lateinit var appNavigation: com.norrarex.norrarex.nav.destination.Navigator
    @Inject
    lateinit var crashlyticsService: CrashLogger
    @Inject
    lateinit var experimentService: ExperimentService

    /**
     * onStart adds exactly two subscriptions, the tab subject and the navigation stream, and
     * onStop disposes and clears them, so the list starts empty on each start.
     */
    private val disposables = mutableListOf<Disposable>()

    private val rewardsStore = RewardsStore()

    /**
     * Error handler for the navigation stream. A null message is logged as an empty string and the
     * throwable still goes to the crash logger. Under RxJava's rules onError ends that
     * subscription, so navigate gets no more events until the next onStart subscribes again.
     */
    private fun streamError(e: Throwable) {
        Log.e("streamError", e.localizedMessage ?: "")
        crashlyticsService.recordException(e)
    }

    /**
     * Each addVoucherPush appends one entry and showNextVoucherPush removes it straight away, so
     * the list is empty again between calls.
     */
    private val voucherPushQueue = mutableListOf<PushData>()

    /**
     * One instance for the life of this fragment, reusing a banner the child manager restored, so
     * showPushStatus reaches the banner that onViewCreated attached.
     */
    private val userFeedbackFragment by lazy {
        childFragmentManager.findFragmentById(R.id.user_feedback_fragment_container) as? UserFeedbackBannerFragment
                ?: UserFeedbackBannerFragment()
    }

    /**
     * Reached through MyActivityScreen (tab 3); it restores the light status bar before replacing
     * the content.
     */
    private fun showActivityFeed() {
        resetWindowFlags()
        with(childFragmentManager.beginTransaction()) {
            replace(R.id.retailer_content, ActivityFeedFragment(), ActivityFeedFragment::class.java.simpleName)
            commit()
        }
    }

    private fun showFeedFragment() {
        DiscoverFragment().run {
            // Inside run and with, `this` is the new fragment and then the transaction: the
            // transaction is this fragment's own, and the fragment placed is run's receiver.
            with(this@BottomNavigationFragment.childFragmentManager.beginTransaction()) {
                replace(R.id.retailer_content, this@run, DiscoverFragment::class.java.simpleName)
                commit()
            }
        }
    }

    /**
     * The first matching flag wins: home feed, then retailer detail when the wallet is off, then
     * the fallback. A null space gives the loading fragment in the first two branches and the
     * placeholder in the last. Example: home feed off, detail on, wallet on falls to else, so a
     * non-null space shows retailer detail after updateWindowFlags(true).
     */
    private fun showRetailerSpace(retailerSpace: RetailerSpace?) {
        when {
            appConfigService.isHomeFeedEnabled() -> {
                if (retailerSpace == null) {
                    showDefaultContent()
                } else {
                    showHomeFeed(retailerSpace)
                }
            }
            appConfigService.isRetailerDetailEnabled() && !appConfigService.isWalletEnabled() -> {
                // Uses the default false, so enterFullscreen gets true whenever the new find-store
                // flag is off.
                updateWindowFlags()
                if (retailerSpace == null) {
                    showDefaultContent()
                } else {
                    showRetailerDetail(retailerSpace)
                }
            }
            else -> {
                if (retailerSpace == null) {
                    updateWindowFlags(false)
                    showPlaceholder()
                } else {
                    updateWindowFlags(true)
                    showRetailerDetail(retailerSpace)
                }
            }
        }
    }

    /**
     * Shown when a null space reaches the home-feed or retailer-detail branch of
     * showRetailerSpace.
     */
    private fun showDefaultContent() {
        with(childFragmentManager.beginTransaction()) {
            replace(R.id.retailer_content, RetailerLoadingFragment(), RetailerLoadingFragment::class.java.simpleName)
            commit()
        }
    }

    private fun showHomeFeed(retailerSpace: RetailerSpace) {
        val homeFeed = HomeFeedFragment().apply {
            arguments = Bundle().apply {
                // Same "retailer_extra" key that showRetailerDetail uses for the space.
                putParcelable("retailer_extra", retailerSpace)
            }
        }
        with(childFragmentManager.beginTransaction()) {
            replace(R.id.retailer_content, homeFeed, HomeFeedFragment::class.java.simpleName)
            commit()
        }
    }

    private fun showRetailerDetail(retailerSpace: RetailerSpace) {
        val retailerDetail = RetailerContentFragment().apply {
            arguments = Bundle().apply {
                putParcelable("retailer_extra", retailerSpace)
            }
        }

        with(childFragmentManager.beginTransaction()) {
            replace(R.id.retailer_content, retailerDetail, RetailerContentFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * menuType may be null. The tag is the runtime class name of whatever fragment the factory
     * returns.
     */
    private fun showStoreFinder(menuType: MenuType?) {
        FindStoreFragment.newFindStoreFragment(menuType).run {
            with(this@BottomNavigationFragment.childFragmentManager.beginTransaction()) {
                replace(R.id.retailer_content, this@run, this@run::class.java.simpleName)
                commit()
            }
        }
    }

    /**
     * Places PlacesFragment; navigateToFeed reaches it when no other old-flow branch matches.
     */
    private fun showHelpFragment() {
        PlacesFragment().run {
            with(this@BottomNavigationFragment.childFragmentManager.beginTransaction()) {
                replace(R.id.retailer_content, this@run, PlacesFragment::class.java.simpleName)
                commit()
            }
        }
    }

    private fun showPlaceholder() {
        with(childFragmentManager.beginTransaction()) {
            replace(R.id.retailer_content, RetailerPlaceholderFragment(), RetailerPlaceholderFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * Backs HomeScreen (tab 4) and fills the content area with SettingsFragment.
     */
    private fun showOffers() {
        resetWindowFlags()
        with(childFragmentManager.beginTransaction()) {
            replace(R.id.retailer_content, SettingsFragment(), SettingsFragment::class.java.simpleName)
            commit()
        }
    }


    private fun addVoucherPush(
            notificationId: Int?,
            title: String?,
            message: String?,
            pushFrom: String?
    ) {
        // The entry is shown and removed at once by the next call, so entries are never batched.
        voucherPushQueue.add(PushData(notificationId, title, message, pushFrom))
        showNextVoucherPush()
    }

    /**
     * Runs from onViewCreated because it needs the inflated view. The adapter builds the tabs from
     * the menu resource, and this fragment becomes the bar's tab listener.
     */
    private fun setupBottomNavigation() {
        val navigationAdapter = AHBottomNavigationAdapter(activity, R.menu.bottom_navigation_alligator)
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).run {
            navigationAdapter.setupWithBottomNavigation(this)
            isBehaviorTranslationEnabled = false
            setOnTabSelectedListener(this@BottomNavigationFragment)
            accentColor = requireContextOrApp().getColorCompat(R.color.bottom_navigation_active)
            inactiveColor = requireContextOrApp().getColorCompat(R.color.bottom_navigation_inactive)
            isForceTint = true
            titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW
            // Example: find-store off, discover off and new find-store off give the places title
            // even if outlets or bars are on. So the outlets and bars titles appear only when new
            // find-store is on.
            val navTitle: Int = when {
                appConfigService.isFindStoreEnabled() -> R.string.alligator_bottom_nav_find_store
                appConfigService.isDiscoverEnabled() -> R.string.alligator_bottom_nav_discover
                !appConfigService.isNewFindStoreEnabled() -> R.string.alligator_bottom_nav_places
                appConfigService.isOutletsEnabled() -> R.string.alligator_bottom_nav_outlets
                appConfigService.isBarsEnabled() -> R.string.alligator_bottom_nav_bars
                else -> R.string.alligator_bottom_nav_find_store
            }
            // Index 1 is the tab that navigate highlights for DefaultScreen.
            getItem(1).setTitle(navTitle)

            if (appConfigService.isWalletEnabled()) {
                // Index 2 is the tab that navigate highlights for WalletScreen.
                getItem(2).setDrawable(R.drawable.ic_wallet)
            }
        }
    }


    /**
     * enterFullscreen gets true only when the new find-store flag is off and isFullScreen is
     * false. Example: updateWindowFlags(true) with the flag off passes false, and with the flag on
     * every call passes false.
     */
    private fun updateWindowFlags(isFullScreen: Boolean = false) {
        activity?.window?.run {
            enterFullscreen(!appConfigService.isNewFindStoreEnabled() && !isFullScreen)
        }
    }

    /**
     * With new find-store on, the store finder always opens with no menu type. Otherwise the order
     * is: the event's menu type, then the feed experiment, then the store finder when it is the
     * default and the wallet is on, and finally PlacesFragment.
     */
    private fun navigateToFeed(event: DefaultScreen) {
        resetWindowFlags()
        if (!appConfigService.isNewFindStoreEnabled()) {
            val menuType = event.menuType
            if (menuType != null) {
                showStoreFinder(menuType)
            } else if (experimentService.isFeedExperimentEnabled()) {
                showFeedFragment()
            } else if (appConfigService.isStoreFinderDefault() && appConfigService.isWalletEnabled()) {
                showStoreFinder(null)
            } else {
                showHelpFragment()
            }
        } else {
            showStoreFinder(null)
        }
    }

    /**
     * Runs on the main thread because of observeOn in onStart. Each branch moves the bar's
     * highlight to the event's tab, replaces the content, then updates the card prompts or checks.
     */
    private fun navigate(event: BottomNavigationEvent) {
        when (event) {
            is RetailerSpaceScreen -> {
                // The false argument tells the bar not to fire its tab-selected callback. Without
                // it, setting the highlight here would re-enter onTabSelected and emit the tab
                // again.
                requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setCurrentItem(0, false)
                showRetailerSpace(event.retailerSpace)
                presenter.checkCardsState(true)
                // Tab 0 checks expired cards only when payment is disabled, and the wallet branch
                // only when it is enabled; Date() supplies the current time.
                presenter.checkExpiredCardsIfPaymentDisabled(Date())
            }
            is DefaultScreen -> {
                requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setCurrentItem(1, false)
                navigateToFeed(event)
                // Tabs 1, 3 and 4 hide the add-card banner; tabs 0 and 2 leave it to the
                // presenter's card-state check.
                hideAddCardPrompt()
            }
            is WalletScreen -> {
                requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setCurrentItem(2, false)
                MixpanelUtils.trackEvent("Pay Now")
                showWallet(event.deepLinkProperties)
                presenter.checkCardsState(true)
                presenter.checkExpiredCardsIfPaymentEnabled(Date())
            }
            MyActivityScreen -> {
                requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setCurrentItem(3, false)
                showActivityFeed()
                hideAddCardPrompt()
            }
            HomeScreen -> {
                requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setCurrentItem(4, false)
                showOffers()
                hideAddCardPrompt()
                // The tab-4 path checks expired cards with no payment condition.
                presenter.checkExpiredCards(Date())
            }
            // The main navigator turns these into a RetailerSpaceScreen before they reach the bar.
            DashboardScreen, is RetailerDetailScreen -> Unit
        }
    }

    /**
     * With null properties, as a plain wallet tap sends, both flags are false and no voucher id is
     * put.
     */
    private fun showWallet(deepLinkProperties: WalletDeepLinkProperties?) {
        resetWindowFlags()
        val walletFragment = WalletFragment().apply {
            arguments = Bundle().apply {
                putBoolean("voucher_transition", deepLinkProperties != null && deepLinkProperties.isVoucherTransitionGCM)
                putBoolean("shift_to_vouchers", deepLinkProperties != null && deepLinkProperties.isDeepLinkVoucher)
                deepLinkProperties?.voucherId?.let {
                    // Added only when the deep link carries a voucher id, widened to Long for the
                    // bundle.
                    putLong("move_to_voucher", it.toLong())
                }
            }
        }

        with(childFragmentManager.beginTransaction()) {
            replace(R.id.retailer_content, walletFragment, WalletFragment::class.java.simpleName)
            commit()
        }

    }

    /**
     * Called before showing the wallet, activity, settings and tab-1 content. The retailer
     * branches of showRetailerSpace set the window through updateWindowFlags instead.
     */
    private fun resetWindowFlags() {
        activity?.window?.run {
            applyLightStatusBar()
        }
    }

    /**
     * Needs at least one queued entry, because index 0 of an empty list throws; addVoucherPush
     * always adds one first. The dialog goes on the parent fragmentManager. When that is null the
     * entry is still removed and no dialog is shown.
     */
    private fun showNextVoucherPush() {
        val push = voucherPushQueue[0]
        fragmentManager?.let {
            VoucherPushDialog.newInstance(push.notificationId, push.title, push.message, push.pushFrom)
                    .show(it, "VoucherPushDialogFragment")
        }
        voucherPushQueue.removeAt(0)
    }

    override fun onGooglePayCardAdded(card: PaymentCard) {
        // The third argument tells the card screen whether a passcode is already stored on this
        // device.
        appNavigation.navigateToPaymentCard(card, false, PasscodeManager(requireContextOrApp()).hasStoredPasscode(), false)
    }

    /**
     * Only STAMP_CARD and CAMPAIGN sources, matched ignoring case, are queued as dialogs.
     * checkVoucherRedemptionPrompt runs for every source.
     */
    override fun showVoucherPush(pushDetails: VoucherPushDetails, pushFrom: String) {
        presenter.checkVoucherRedemptionPrompt()
        when {
            pushFrom.equals("STAMP_CARD", true) -> {
                addVoucherPush(
                        pushDetails.voucherId,
                        pushDetails.voucherName,
                        pushDetails.retailerName,
                        pushFrom
                )
            }
            pushFrom.equals("CAMPAIGN", true) -> {
                addVoucherPush(
                        pushDetails.voucherId,
                        pushDetails.voucherName,
                        pushDetails.retailerName,
                        pushFrom
                )
            }
        }
    }

    /**
     * Shown on the parent fragmentManager, not the child one, and skipped when that is null; the
     * tag is the enum constant's name.
     */
    override fun showVoucherName(voucherName: String) {
        fragmentManager?.run {

            ModalDialogFragment().apply {
                setTitle(this@BottomNavigationFragment.resources.getString(R.string.voucher_share_accept))
                setDescription(R.string.voucher_share_accept_description, voucherName)
                setImage(R.drawable.ic_share_voucher_accepted)
                setButtonText(R.string.voucher_share_accept_button)
                setPrimaryAction {

                }
                setCancelAction {

                }
                show(this@run, PushNotificationType.VOUCHER_SHARED.name)
            }

        }
    }

    override fun hideAddCardPrompt() {
        // Called from navigate for tabs 1, 3 and 4 and from onNavigateBack.
        requireView().findViewById<ListItem>(R.id.bottom_nav_card_linked_banner).gone()
    }

    override fun showYoyoMessage(yoyoMessage: PushMessage) {
        fragmentManager?.run {

            ModalDialogFragment().apply {
                setTitle(this@BottomNavigationFragment.resources.getString(R.string.referral_claimed_title))
                // The push's type string becomes the description, or an empty one when it is null.
                setDescription(descriptionText = yoyoMessage.type ?: "")
                setImage(R.drawable.ic_referral_claimed_reward)
                setButtonText(R.string.referral_claimed_button)
                setPrimaryAction {

                }
                setCancelAction {

                }
                show(this@run, PushNotificationType.REFERRAL_UNLOCKED.name)
            }

        }
    }

    /**
     * Returning true lets the bar mark the tab as selected. checkSupportTickets runs for every
     * position, including ones not matched below.
     */
    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        // Positions match the setCurrentItem indexes in navigate: 0 DashboardScreen, 1
        // DefaultScreen, 2 wallet, 3 activity, 4 HomeScreen. This method only emits an event; the
        // content changes later, when navigate receives it.
        when (position) {
            0 -> {
                presenter.trackAccountCreated("Home")
                analytics.trackHomeTab()
                bottomNavigation.selectBottomNavTab(DashboardScreen)
            }
            1 -> {
                // Uses the same new find-store flag that chooses the store finder in
                // navigateToFeed.
                presenter.trackAccountCreated(if (!appConfigService.isNewFindStoreEnabled()) "Places" else "Stores")
                analytics.trackScanTab()
                bottomNavigation.selectBottomNavTab(DefaultScreen())
            }
            2 -> {
                // No deep-link properties, so showWallet opens with both voucher flags false.
                bottomNavigation.selectBottomNavTab(WalletScreen(null))
                analytics.trackRewardsTab()
                MixpanelUtils.trackEvent("Pay Now")
            }
            3 -> {
                presenter.trackAccountCreated("Activity")
                analytics.trackAccountTab()
                bottomNavigation.selectBottomNavTab(MyActivityScreen)
            }
            4 -> {
                analytics.trackOffersTab()
                presenter.trackAccountCreated("Settings")
                bottomNavigation.selectBottomNavTab(HomeScreen)
            }
        }
        presenter.checkSupportTickets()
        return true
    }

    override fun onNavigateBack() {
        hideAddCardPrompt()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }

    override fun showPushStatus(rating: Int, pushType: String?) {
        // Matching is done after upper-casing, so "stars" also counts. Null and any other type are
        // ignored, and only STARS forwards the rating to the feedback banner.
        when (pushType?.toUpperCase()) {
            "STARS" -> {
                userFeedbackFragment.sendRating(rating)
            }
        }
    }

    /**
     * The last indefinite snackbar is kept so onLocationUnavailable can dismiss it. An earlier one is
     * no longer referenced once it is replaced.
     */
    private var snackbar: Snackbar? = null

    override fun onLocationUnavailable() {
        // Dismisses only the snackbar from the latest showErrorMessage; a null field does nothing.
        snackbar?.dismiss()
    }

    /**
     * LENGTH_INDEFINITE keeps the message up until onLocationUnavailable dismisses it.
     */
    override fun showErrorMessage(message: String) {
        // Anchored to the bar view so the snackbar uses the bar's parent layout.
        snackbar = Snackbar.make(requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar), message,
                Snackbar.LENGTH_INDEFINITE).apply {
            show()
        }
    }

    /**
     * Each call sets a new click listener that replaces the earlier one. A click tells the
     * presenter whether the Google Pay app package is installed, and a null context counts as not
     * installed.
     */
    override fun showAddCardPrompt() {
        val banner = requireView().findViewById<ListItem>(R.id.bottom_nav_card_linked_banner)
        banner.show()
        banner.setOnClickListener {
            presenter.openStartTab(banner.context?.isAppInstalled("com.google.android.apps.walletnfcrel") ?: false)
        }

    }

    override fun showExpiredCards() {
        fragmentManager?.run {

            // Shown on the parent fragmentManager and skipped when it is null.
            CardExpiryModalFragment().show(this, "CARD_EXPIRY_MODAL_FRAGMENT")
        }
    }

    override fun hideTicketUpdateBadge() {
        // Tab 4 badge. showTicketUpdateBadge puts a single space with the secondary colour on the
        // same tab, and this puts empty text with no colour set.
        val notification = AHNotification.Builder()
                .setText("")
                .build()
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setNotification(notification, 4)
    }

    override fun showUnopenedEntries(count: Int) {
        // Tab 3 badge showing the count as text; hideUnopenedEntries sets empty text on the same
        // tab.
        val notification = AHNotification.Builder()
                .setText(count.toString())
                .setBackgroundColor(requireContextOrApp().getColorCompat(R.color.alligator_secondary))
                .build()
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setNotification(notification, 3)
    }

    override fun hideUnopenedEntries() {
        val notification = AHNotification.Builder()
                .setText("")
                .setBackgroundColor(requireContextOrApp().getColorCompat(R.color.alligator_secondary))
                .build()
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setNotification(notification, 3)
    }

    override fun showCompetitionEntries(entries: ArrayList<CompetitionEntry>) {
        // The entries go in as a parcelable list, with the source fixed to "Push".
        startActivity(
                Intent(context, YoyoCompetitionActivity::class.java)
                        .putParcelableArrayListExtra("competition_entry_extra", entries)
                        .putExtra("competition_entry_source", "Push")
        )
    }

    override fun showEntriesBadge(position: Int) {
        // The tab-2 badge always gets empty text; the parameter only drives the launcher icon
        // count.
        val notification = AHNotification.Builder()
                .setText("")
                .build()
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setNotification(notification, 2)

        // Example: 3 sets the launcher badge to 3, while 0 or a negative value removes it.
        if (position > 0) {
            ShortcutBadger.applyCount(requireContextOrApp(), position)
        } else {
            ShortcutBadger.removeCount(requireContextOrApp())
        }
    }

    override fun setRetailerSpace(retailerSpace: RetailerSpace?) {
        // Sent through the navigator instead of shown here, so it reaches navigate through the
        // same stream as a tab tap.
        bottomNavigation.selectBottomNavTab(RetailerDetailScreen(retailerSpace))
    }

    override fun hideLoading() {
        // helper is inherited from BaseLifecycleFragment.
        helper.hideProgress()
    }

    override fun onNavigateHome() {
        // Refreshes card state, which may show or hide the add-card banner through the view
        // callbacks.
        presenter.checkCardsState(true)
    }

    override fun showTicketUpdateBadge() {
        val notification = AHNotification.Builder()
                .setText(" ")
                .setBackgroundColor(requireContextOrApp().getColorCompat(R.color.alligator_secondary))
                .build()
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setNotification(notification, 4)
    }

    override fun showNewVouchersBadge(visibleItems: Int, badgeCount: Int) {
        // Example: 12 visible items give "9+" and 7 give "7". The launcher badge uses badgeCount
        // on its own, without that cap.
        val text = if (visibleItems > 9) "9+" else visibleItems.toString()
        val notification = AHNotification.Builder()
                .setText(text)
                .setBackgroundColor(requireContextOrApp().getColorCompat(R.color.alligator_secondary))
                .build()
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setNotification(notification, 2)
        ShortcutBadger.applyCount(requireContextOrApp(), badgeCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every lateinit field is set before the
        // presenter call below or any later lifecycle method uses it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        presenter.openHelpCentre()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_navigation, container, false)
    }

    override fun onDestroy() {
        // onDestroyView also disposes the presenter; this call covers teardown of the fragment
        // itself.
        presenter.dispose()
        super.onDestroy()
    }

    /**
     * The presenter's subscriptions all answer into this view; they end with it (a screen such as
     * the app tutorial replaces it) and onViewCreated makes them again when it comes back.
     */
    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The push handler delivers to this view only between onStart and onStop, where it is set
        // back to null.
        messageReceiver.setView(this)
        (activity as TabStateProvider).tabSubject.subscribe {
                    if (it == RetailerSpaceNone.INSTANCE) {
                        bottomNavigation.selectBottomNavTab(DefaultScreen())
                    }
                }
                .run { disposables.add(this) }

        // Called on every start, so app-start data is refreshed each time the fragment becomes
        // visible again.
        presenter.refreshAppStartData()

        // Work is subscribed on the io scheduler, and events are moved to the main thread before
        // navigate, which touches views and commits child fragment transactions.
        bottomNavigation.observeBottomNavTab()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::navigate, ::streamError)
                .run { disposables.add(this) }
        presenter.checkVoucherRedemptionPrompt()
    }

    override fun onStop() {
        super.onStop()
        messageReceiver.setView(null)
        // Already-disposed entries are skipped. Clearing afterwards keeps the list from growing
        // across repeated start and stop cycles.
        disposables.filterNot(Disposable::isDisposed).forEach(Disposable::dispose)
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar is configured before the presenter loads data, so badge callbacks that look up
        // the bar find it already set up.
        setupBottomNavigation()
        presenter.loadRetailerSpace()
        presenter.collectLocationState()
        presenter.collectUnopenedEntries()
        // Back from a screen that replaced this one (the app tutorial), the banner is still added.
        if (!userFeedbackFragment.isAdded) with(childFragmentManager.beginTransaction()) {
            add(R.id.user_feedback_fragment_container, userFeedbackFragment)
            commit()
        }
        presenter.checkSupportTickets()
        presenter.collectBadgeCounts()
        presenter.trackGooglePayStatus()
    }

    override fun showLoading() {
        helper.showProgress()
    }

    /**
     * Public entry that hands a Google Pay body to the presenter for adding the card.
     */
    fun payWithGooglePay(googlePayBody: BodyGooglePay) {
        presenter.addGooglePayCard(googlePayBody)
    }

    override fun showError(errorMessage: String) {
        // Unlike showErrorMessage, this snackbar is not kept in the field, and it times out after
        // LENGTH_LONG.
        Snackbar.make(requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar), errorMessage,
                Snackbar.LENGTH_LONG).show()
    }
}
