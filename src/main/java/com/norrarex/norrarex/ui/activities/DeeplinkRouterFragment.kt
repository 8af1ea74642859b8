/*
 * Routes an incoming launch to a screen of the app. Once the host activity is created, it reads
 * flags from the activity's intent extras, and if none applies it drains up to two links held in a
 * key-value store, mapping their paths to wallet, home, modal or dialog destinations. Some routes
 * finish here, while others call PointsPresenter, which answers through the PointsView overrides
 * by opening detail screens or showing ModalDialogFragment prompts. Injection must finish in
 * onCreate before routing runs in onActivityCreated, and onAttach requires the host to implement
 * RetailerSelectionListener. consumedIntent is the only routing state kept across recreation,
 * through onSaveInstanceState.
 */
package com.norrarex.norrarex.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.norrarex.lib.cache.AppDataCache
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.nav.destination.Navigator as AppNavigator
import com.norrarex.norrarex.nav.destination.OrderReturnSource
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.pushtypes.PushNotificationType
import com.norrarex.norrarex.fragments.StudentVerificationDialog
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity
import com.norrarex.norrarex.navigation.DefaultScreen
import com.norrarex.norrarex.navigation.HomeScreen
import com.norrarex.norrarex.navigation.MyActivityScreen
import com.norrarex.norrarex.navigation.WalletScreen
import com.norrarex.norrarex.feedback.dialog.UserFeedbackDialogFragment
import com.norrarex.norrarex.utils.FragmentUtils
import com.norrarex.norrarex.modaldialog.ModalDialogFragment
import com.norrarex.norrarex.points.PointsPresenter
import com.norrarex.norrarex.points.PointsView
import com.norrarex.norrarex.navigation.BottomNavDestination
import com.norrarex.norrarex.navigation.Navigator as MainNavigator
import com.norrarex.norrarex.retailerBanner.ui.DetailBannerScreenAlligatorActivity
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.location.KeyValueStore
import com.norrarex.norrarex.storage.PreferenceHelper
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.norrarex.utils.UserSession
import com.norrarex.norrarex.utils.VerificationNavigationKt
import com.norrarex.norrarex.wallet.WalletDeepLinkProperties
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

/**
 * Implements PointsView so PointsPresenter can report results back here, and HasAndroidInjector so
 * fragments that are children of this one can be injected from the injector below.
 */
class DeeplinkRouterFragment : BaseLifecycleFragment(), HasAndroidInjector, PointsView {

    @Inject
    lateinit var injector:DispatchingAndroidInjector<Any>

    @Inject
    lateinit var accountService:ExperimentService

    @Inject
    lateinit var presenter:PointsPresenter

    @Inject
    lateinit var appNavigation:AppNavigator

    @Inject
    lateinit var mainNavigation:MainNavigator

    @Inject
    lateinit var preferenceService:KeyValueStore
    /**
     * Set in onAttach to the host activity; openRetailer forwards retailer selections to it.
     */
    private var deeplinkLockActivity:RetailerSelectionListener? = null
    /**
     * True once a route has been taken that should not repeat. It is saved in onSaveInstanceState
     * and restored in handleIntentExtras.
     */
    private var consumedIntent = false
    /**
     * The bundle from onCreate, kept until onActivityCreated so that routing can read the restored
     * consumedIntent flag.
     */
    private var createBundle:Bundle? = null

    override fun onActivityCreated(savedInstanceState:Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Routing waits until here, when the host activity's onCreate has finished, because it
        // reads the activity's intent.
        handleIntentExtras(createBundle)
    }

    private fun consumePendingDeepLinks() {
        // Two stores are checked in turn: a full app link first, then an older path-style link.
        // Both run if both are present.
        val deepLink = preferenceService.getString("yoyo_android_app_link")
        if (!deepLink.isNullOrBlank()) {
            // The key is removed before the link is handled, so a stored link is routed at most
            // once even if routing starts another activity or recreates this one.
            preferenceService.remove("yoyo_android_app_link")
            handleAppLink(deepLink)
        }
        val oldDeepLink = preferenceService.getString("yoyo_android_deeplink")
        if (!oldDeepLink.isNullOrBlank()) {
            preferenceService.remove("yoyo_android_deeplink")
            // Unlike the app link, this value goes to routeDeepLink, which matches paths such as
            // "/pay" rather than a parsed URI.
            routeDeepLink(oldDeepLink)
        }
    }

    /**
     * The host must be a RetailerSelectionListener. Any other host is logged and then fails with a
     * ClassCastException whose message names the host.
     */
    override fun onAttach(context:Context) {
        super.onAttach(context)
        try {
            deeplinkLockActivity = activity as RetailerSelectionListener
        } catch (e:ClassCastException) {
            // Reported before the exception is rethrown with a message naming the host.
            MixpanelUtils.trackException(e, DeeplinkRouterFragment::class.java.simpleName)
            throw ClassCastException(activity.toString() + " must implement RetailerSelectionListener")
        }
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any lifecycle
        // step reads them. Reading one earlier would throw UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Null on a first start and non-null after recreation. handleIntentExtras reads this
        // difference to restore consumedIntent.
        createBundle = savedInstanceState
    }

    override fun onSaveInstanceState(outState:Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the flag so that a recreated fragment skips the one-shot feedback dialog.
        outState.putBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT, consumedIntent)
    }

    private fun openNavigationRoot() {
        // Marked consumed before navigating, so a save that happens during the transition records
        // the route as taken.
        consumedIntent = true
        appNavigation.navigateToOnboarding()
    }

    override fun onStop() {
        super.onStop()
        // Lets the presenter stop its own work when this fragment stops.
        presenter.onStop()
    }

    /**
     * The when below is a priority list and the first true flag wins. consumedIntent only gates
     * the feedback dialog. After recreation that flag is restored as true, so the feedback branch
     * falls through to the pending-link check instead of showing again. An intent with no extras
     * (the launcher's, after EntryActivity stored a link) goes straight to the pending links.
     */
    private fun handleIntentExtras(savedInstanceState:Bundle?) {
        if (savedInstanceState != null) {
            // A missing key reads as false, so a bundle saved without the flag behaves like a
            // fresh start.
            consumedIntent = savedInstanceState.getBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT)
        }
        (activity?.intent?.extras ?: Bundle()).let { bundle ->
            when {
                // For example, extras with both retailer_transition and voucher_transition set
                // open the home tab only, because the earlier branch wins.
                isRetailerTransition(bundle) -> openHomeTab()
                // This branch must stay above the next one. With voucher_transition set and no
                // "voucher" key it opens the wallet instead of reaching the cast below.
                isVoucherTransitionLegacy(bundle) -> openWallet(false, true)
                // The "voucher" extra must hold a Voucher. A null or other type fails the cast
                // with an exception.
                isVoucherTransition(bundle) -> openVoucherDetail(bundle.get("voucher") as Voucher)
                // A missing name extra arrives as null, which picks the no-name wording in the
                // dialog.
                isVoucherClaimed(bundle) -> showVoucherClaimedDialog(bundle.getString("voucher_claimed_name"))
                isCompetitionTransition(bundle) -> openCompetition()
                // A missing message defaults to an empty string, so the dialog shows no
                // description text rather than failing.
                isReferralQualified(bundle) -> showReferralClaimedDialog(bundle.getString("referral_message", ""))
                isUserFeedbackExtra(bundle) && !consumedIntent -> showModalDialog()
                else -> consumePendingDeepLinks()
            }
        }
    }

    private fun isRetailerTransition(bundle:Bundle) = bundle.getBoolean("retailer_transition")
    /**
     * Both voucher predicates read the same flag. Only the presence of the "voucher" key separates
     * the legacy wallet route from the detail route.
     */
    private fun isVoucherTransitionLegacy(bundle:Bundle) = bundle.getBoolean("voucher_transition") && !bundle.containsKey("voucher")
    private fun isVoucherTransition(bundle:Bundle) = bundle.getBoolean("voucher_transition")
    private fun isVoucherClaimed(bundle:Bundle) = bundle.getBoolean("voucher_claimed")
    private fun isCompetitionTransition(bundle:Bundle) = bundle.getBoolean("competition_transition")
    private fun isReferralQualified(bundle:Bundle) = bundle.getBoolean("referral_qualified")
    private fun isUserFeedbackExtra(bundle:Bundle) = bundle.getBoolean("user_feedback")

    private fun openHomeTab() {
        consumedIntent = true
        // Unlike the other tab routes, this one also marks the intent consumed.
        mainNavigation.navigateTo(BottomNavDestination(DefaultScreen()))
    }

    private fun openWalletPlain() {
        openWallet(false, false)
    }

    private fun openVoucherDetail(voucher:Voucher) {
        // The voucher travels under a different key ("retailer_voucher") than the one it arrived
        // with, and is paired with voucher_transition for the detail screen.
        startActivity(Intent(context, DetailedVoucherAlligatorActivity::class.java)
                .putExtra("retailer_voucher", voucher)
                .putExtra("voucher_transition", true))
    }

    private fun openCompetition() {
        // The competition entries are copied from the host intent with a non-null assertion, so
        // this requires an attached activity. The source is fixed as "Push".
        startActivity(Intent(
                requireContextOrApp(),
                YoyoCompetitionActivity::class.java)
                .putParcelableArrayListExtra("competition_entry_extra",
                        activity?.intent!!.getParcelableArrayListExtra("competition_entry_extra"))
                .putExtra("competition_transition", true)
                .putExtra("competition_entry_source", "Push"))
    }

    private fun openWallet(isOpenedFromVoucherPush:Boolean, isOpenedFromVoucherDetail:Boolean) {
        // The wallet receives the two flags and a null third value. openTransaction fills that
        // third value with a transaction id instead.
        mainNavigation.navigateTo(BottomNavDestination(
                WalletScreen(
                        WalletDeepLinkProperties(
                                isOpenedFromVoucherPush,
                                isOpenedFromVoucherDetail,
                                null
                        )
                )
        ))
    }

    private fun showReferralClaimedDialog(message:String) {
        // With no fragment manager, for instance after detaching, the dialog is silently skipped.
        // Each dialog below uses the push type's enum name as its fragment tag.
        fragmentManager?.also {
            ModalDialogFragment().apply {
                setTitle(this@DeeplinkRouterFragment.resources.getString(R.string.referral_claimed_title))
                setDescription(descriptionText = message)
                setImage(R.drawable.ic_referral_claimed_reward)
                setButtonText(R.string.referral_claimed_button)
                setPrimaryAction {}
                setCancelAction {}
            }.also { dialog ->
                dialog.show(it, PushNotificationType.REFERRAL_CLAIMED.name)
            }
        }
    }

    private fun showModalDialog() {
        // Set before showing, so the save that follows the dialog records it and recreation does
        // not show the feedback dialog a second time.
        consumedIntent = true
        UserFeedbackDialogFragment().also { dialog ->
            fragmentManager?.let { dialog.show(it, "YOYO_MODAL_DIALOG") }
        }
    }

    private fun showVoucherClaimedDialog(name:String?) {
        fragmentManager?.also {
            ModalDialogFragment().apply {
                setTitle(this@DeeplinkRouterFragment.resources.getString(R.string.voucher_share_accept))
                // The name argument is passed even when null; only the resource choice changes
                // between the named and unnamed wording.
                setDescription(
                        name?.let { R.string.voucher_share_accept_description }
                                ?: R.string.voucher_share_accept_description_no_name,
                        name
                )
                setImage(R.drawable.ic_share_voucher_accepted)
                setButtonText(R.string.voucher_share_accept_button)
                setPrimaryAction {}
                setCancelAction {}
            }.also { dialog ->
                dialog.show(it, PushNotificationType.VOUCHER_CLAIMED.name)
            }
        }
    }

    private fun openMyActivity() {
        mainNavigation.navigateTo(
                BottomNavDestination(MyActivityScreen)
        )
    }

    private fun openOrderDetails(deeplink:String) {
        presenter.showBalance(deeplink)
    }

    private fun showConfirmDetailsModal(){
        // A cached user is required. With no user in the cache, nothing opens.
        val currentUser = AppDataCache.INSTANCE.userSubject.value as User?
        if (currentUser != null && !currentUser.detailsConfirmed) {
            startActivity(ModalActivity.accountInfoIntent(requireContextOrApp())
                    .putExtra("modal_transition", true))
        }
    }

    private fun handleAppLink(deeplink:String) {
        val link = Uri.parse(deeplink)
        // Only the encoded path is used. The URI itself is kept for reading the token query
        // parameter later.
        var path = link.encodedPath
        if (path != null) {
            val prefix = getString(R.string.app_link_default_path_prefix)
            // substringAfter returns the whole path when the prefix is absent. A prefixed path and
            // a bare path therefore both reach the "/verify-email" check.
            path = path.substringAfter(prefix)
        }
        // Every other app link path is dropped without any action.
        if (isVerifyEmailPath(path)) {
            showStudentVerificationDialog(link)
        }
    }

    /**
     * Order matters because several checks use contains(). "/vouchers" must match exactly before
     * the detail check, which accepts any longer path containing "/vouchers". A path that matches
     * nothing is ignored. Routes match the path alone; a query (the partner referral's details)
     * goes to its route only.
     */
    private fun routeDeepLink(deeplink:String) {
        // Without a '?' the whole string is the path. For example "/pay?src=x" becomes "/pay".
        val path = deeplink.substringBefore('?')
        when {
            isLinkCardPath(path) -> showFundingSourceModal()
            isMyActivityPath(path) -> openMyActivity()
            isManageAccountPath(path) -> openModalScreen()
            // "/vouchers" (9 characters) stops here. "/vouchers/42" fails this exact check and
            // passes the next one, since its length is 12.
            isVouchersPath(path) -> openWalletWithHighlight()
            isVoucherDetailPath(path) -> handleVoucherPath(path)
            isPayPath(path) -> openWalletPlain()
            isConfirmDetailsPath(path) -> showConfirmDetailsModal()
            isPlacesPath(path) -> openHomeTab()
            isStoresPath(path) -> openHomeTab()
            isSettingsPath(path) -> openHomeScreen()
            // Checked before the retailer, claim and referral routes. Because it is a contains()
            // check, any path containing "/promocode" is taken here first.
            isPromoCodePath(path) -> showPromocodeModal(path)
            isRetailerPath(path) -> handleInviteLink(path)
            isClaimVoucherPath(path) -> handleShareVoucherLink(path)
            isAcceptReferralPath(path) -> handleReferralCodeLink(path)
            isVerifyPhonePath(path) -> showVerificationPrompt()
            isManagePaymentMethodsPath(path) -> openCardsScreen()
            isPaymentDropdownPath(path) -> openWalletWithBottomSheet()
            // Receives the full link rather than the path, because the partner details live in its
            // query.
            isPartnerReferralPath(path) -> openPartnerReferral(deeplink)
            // Last in the order, so "/orders" only wins when no earlier exact or contains() check
            // matched. The trimmed path, not an id, is what the presenter receives.
            isOrdersPath(path) -> openOrderDetails(path)
        }
    }

    private fun openHomeScreen(){
        mainNavigation.navigateTo(BottomNavDestination(HomeScreen))
    }

    private fun openWalletWithHighlight() {
        openWallet(true, false)
    }

    private fun openWalletWithBottomSheet(){
        // The flag is stored before navigating so the wallet can find it when it opens. The wallet
        // itself is opened with both flags false.
        preferenceService.putBoolean("should_open_bottom_sheet", true)
        openWallet(false, false)
    }

    private fun openModalScreen() {
        startActivity(ModalActivity.manageAccountIntent(requireContextOrApp())
                .putExtra("modal_transition", true))
    }

    private fun handleInviteLink(deeplink:String?) {
        deeplink?.apply {
            // drop the "/retailer/" prefix
            val retailerId = deeplink.substring(10)
            // For example "/retailer/57" yields "57", which the presenter receives as an unparsed
            // string.
            presenter.showStoreName(retailerId)
        }
    }

    private fun handleShareVoucherLink(deeplink:String?) {
        deeplink?.also {
            // drop the "/claimVoucher/" prefix
            val shareCode = deeplink.substring(14)
            // For example "/claimVoucher/AB12" yields "AB12". "/claimVoucher/" yields an empty
            // code and shows nothing.
            if (shareCode != "") {
                showVoucherSharePrompt(shareCode)
            }
        }
    }

    private fun showVoucherSharePrompt(shareCode:String) {
        // The code is recorded as pending before the prompt appears. showTitle removes it again
        // when the presenter reports back with the same code.
        PreferenceHelper.addStringSetItem("share_voucher_pref", shareCode, requireContextOrApp())
        fragmentManager?.also {
            ModalDialogFragment().apply {
                setTitle(this@DeeplinkRouterFragment.resources.getString(R.string.voucher_share_sent_dialog))
                val username = UserSession.INSTANCE.getUsername()
                val hasName = !username.isNullOrBlank()
                // A blank or null username picks the generic wording and passes null as the
                // argument.
                setDescription(
                        if (hasName) R.string.voucher_share_sent_description_name else R.string.voucher_share_sent_description,
                        username.takeIf { hasName }
                )
                setImage(R.drawable.ic_share_voucher_received)
                setButtonText(R.string.voucher_share_yes_please)
                setSecondaryButtonText(R.string.voucher_share_no_thanks)
                setPrimaryAction({
                    // Only the primary button contacts the presenter. The secondary and cancel
                    // actions just close the dialog and leave the pending code stored.
                    presenter.showPointsMessage(shareCode)
                })
                setSecondaryAction {}
                setCancelAction {}
            }.also { dialog ->
                dialog.show(it, PushNotificationType.VOUCHER_SENT.name)
            }
        }
    }

    /**
     * The link's query parameters are the partner referral's details, handed to the UserSession
     * subjects that the partner link screen zips, in its order. A missing one is empty, so all five
     * emit and the zip stays paired. The query is built, not parsed: parsing would read a raw ':'
     * in it (a partner address) as the end of a scheme.
     */
    private fun openPartnerReferral(deeplink:String) {
        // With no '?' the query is empty, every getQueryParameter below returns null, and orEmpty
        // turns each into "".
        val link = Uri.Builder().encodedQuery(deeplink.substringAfter('?', "")).build()
        UserSession.INSTANCE.run { listOf(tokenSubject, profileSubject, sessionSubject, statusSubject, balanceSubject) }
                .zip(listOf("title", "description", "button_title", "button_url", "logo_url"))
                .forEach { (subject, key) -> subject.onNext(link.getQueryParameter(key).orEmpty()) }
        // After the subjects have been fed, the flow continues at onboarding and the intent is
        // marked consumed.
        openNavigationRoot()
    }

    private fun handleReferralCodeLink(deeplink:String?) {
        deeplink?.also {
            // drop the "/acceptReferral/" prefix
            UserSession.INSTANCE.setPhoneNumber(deeplink.substring(16))
            // The code is stored in UserSession and read back. The presenter receives it only when
            // the getter returns non-null.
            UserSession.INSTANCE.getPhoneNumber()?.also {
                presenter.showOfferName(it)
            }
        }
    }

    private fun showFundingSourceModal() {
        val currentUser = AppDataCache.INSTANCE.userSubject.value as User?
        if (currentUser != null && !currentUser.hasFundingSource) {
            startActivity(ModalActivity.createLinkCardIntent(requireContextOrApp())
                    .putExtra("modal_transition", true))
        } else {
            startActivity(ModalActivity.manageAccountIntent(requireContextOrApp())
                    .putExtra("modal_transition", true))
        }
    }

    private fun showVerificationPrompt() {
        val currentUser = AppDataCache.INSTANCE.userSubject.value as User?
        if (currentUser == null || !currentUser.verified) {
            activity?.also {
                VerificationNavigationKt.startVerificationRequired(it, true)
            }
        }
    }

    private fun showPromocodeModal(deeplink:String) {
        // "/promocode/" is 11 characters, so "/promocode/SAVE10" yields "SAVE10". A path of 11
        // characters or fewer yields an empty code.
        val promo = if (deeplink.length > 11) deeplink.substring(11) else ""
        // Started from the fragment, so the result comes back to this fragment rather than to the
        // host activity as in the PointsView launches below.
        startActivityForResult(ModalActivity.promocodeIntent(
                requireContextOrApp(),
                "null",
                promocode = promo).putExtra("modal_transition", true), 21411)
    }

    private fun handleVoucherPath(deeplink:String?) {
        deeplink?.let { link ->
            val split = link.split("/")
            if (split.size > 2 && split[2].isNotEmpty() && TextUtils.isDigitsOnly(split[2])) {
                // For example "/vouchers/abc" fails the digit check and is ignored. Digits too
                // long for a Long would make toLong throw.
                openTransaction(split[2].toLong())
            }
        }
    }

    override fun openTransaction(transactionId:Long) {
        // The same wallet destination as openWallet, but with both flags false and the parsed
        // transaction id as the third value.
        mainNavigation.navigateTo(BottomNavDestination(WalletScreen(
                WalletDeepLinkProperties(false, false, transactionId))))
    }

    /**
     * Shown only when the host implements RedemptionView. Otherwise the message is dropped.
     */
    override fun forwardErrorMessage(errorMessage:String) {
        (activity as? RedemptionView)?.showErrorMessage(errorMessage)
    }

    /**
     * Delegates to the host's window helper. A host that is not a BaseLifecycleActivity shows no
     * loading state.
     */
    override fun showLoading() {
        (activity as? BaseLifecycleActivity)?.windowHelper?.showLoading()
    }

    private fun getReferralRewardText():String? {
        // The upper-cased getLastName value picks one of three plural resources. Any other value,
        // or null, returns null.
        return when (UserSession.INSTANCE.getLastName()?.uppercase(Locale.getDefault())) {
            "POINTS" -> {
                // getEmailAddress is parsed as the plural quantity and also passed as the format
                // argument, defaulting to 0 when null. The voucher case below adds getFirstName as
                // a second argument.
                resources.getQuantityString(R.plurals.referral_rewards_points, UserSession.INSTANCE.getEmailAddress()?.toInt()
                        ?: 0, UserSession.INSTANCE.getEmailAddress())
            }
            "STAMPS" -> {
                resources.getQuantityString(R.plurals.referral_rewards_stamps, UserSession.INSTANCE.getEmailAddress()?.toInt()
                        ?: 0, UserSession.INSTANCE.getEmailAddress())
            }
            "VOUCHER" -> {
                resources.getQuantityString(R.plurals.referral_rewards_vouchers, UserSession.INSTANCE.getEmailAddress()?.toInt()
                        ?: 0, UserSession.INSTANCE.getEmailAddress(), UserSession.INSTANCE.getFirstName())
            }
            else -> null
        }
    }

    override fun hideLoading() {
        (activity as? BaseLifecycleActivity)?.windowHelper?.hideLoading()
    }

    override fun showDetails(orderId:String, source:OrderReturnSource) {
        // Order details open through the app navigator with the source the presenter chose.
        appNavigation.navigateToOrders(orderId, source)
    }

    /**
     * Shown for a referral that has already been used. Like the other result dialogs, it only
     * closes on either action.
     */
    override fun showRetry() {
        fragmentManager?.also {
            ModalDialogFragment().apply {
                setTitle(this@DeeplinkRouterFragment.resources.getString(R.string.referral_already_title))
                setDescription(R.string.referral_error_description)
                setImage(R.drawable.ic_referral_unsuccesful)
                setButtonText(R.string.referral_error_button)
                setPrimaryAction {}
                setCancelAction {}
            }.also { dialog ->
                dialog.show(it, PushNotificationType.REFERRAL_ALREADY_USER.name)
            }
        }
    }

    /**
     * Shown when a shared voucher can no longer be claimed.
     */
    override fun showEmpty() {
        fragmentManager?.also {
            ModalDialogFragment().apply {
                setTitle(this@DeeplinkRouterFragment.resources.getString(R.string.voucher_share_late_dialog))
                setDescription(R.string.voucher_share_late_description)
                setImage(R.drawable.ic_share_voucher_expired)
                setButtonText(R.string.voucher_share_late_button)
                setPrimaryAction {}
                setCancelAction {}
            }.also { dialog ->
                dialog.show(it, PushNotificationType.VOUCHER_EXPIRED.name)
            }
        }
    }

    override fun showTitle(code:String) {
        // Called back by the presenter with a share code, removing it from the pending set that
        // showVoucherSharePrompt added it to.
        PreferenceHelper.removeStringSetItem("share_voucher_pref",
                code,
                requireContextOrApp())
    }

    override fun showSuccess() {
        fragmentManager?.also {
            ModalDialogFragment().apply {
                setTitle(this@DeeplinkRouterFragment.resources.getString(R.string.voucher_share_accepted_title))
                val username = UserSession.INSTANCE.getUsername()
                val hasName = !username.isNullOrBlank()
                // The same name rule as the share prompt: a blank or null username falls back to
                // the generic accepted text.
                setDescription(
                        if (hasName) R.string.voucher_share_accepted_desc_args else R.string.voucher_share_accept_description,
                        username.takeIf { hasName }
                )
                setImage(R.drawable.ic_share_voucher_accepted)
                setButtonText(R.string.voucher_share_accepted_button)
                setPrimaryAction {}
                setCancelAction {}
            }.also { dialog ->
                dialog.show(it, PushNotificationType.VOUCHER_ACCEPTED.name)
            }
        }
    }

    /**
     * Shown for a connection failure on a referral code. The primary button retries the same
     * presenter call that handleReferralCodeLink makes, so each failed retry brings this dialog
     * back.
     */
    override fun showMessage(promocode:String) {
        fragmentManager?.also {
            ModalDialogFragment().apply {
                setTitle(this@DeeplinkRouterFragment.resources.getString(R.string.referral_connection_title))
                setDescription(R.string.referral_connection_description)
                setImage(R.drawable.ic_referral_unsuccesful)
                setButtonText(R.string.referral_connection_button)
                setPrimaryAction({
                    presenter.showOfferName(promocode)
                })
                setCancelAction {}
            }.also { dialog ->
                dialog.show(it, PushNotificationType.REFERRAL_NO_INTERNET.name)
            }
        }
    }

    override fun showVoucherBeaten() {
        fragmentManager?.also {
            ModalDialogFragment().apply {
                setTitle(this@DeeplinkRouterFragment.resources.getString(R.string.voucher_share_beaten_dialog))
                setDescription(R.string.voucher_share_beaten_description)
                setImage(R.drawable.ic_share_voucher_beaten)
                setButtonText(R.string.voucher_share_late_button)
                setPrimaryAction {}
                setCancelAction {}
            }.also { dialog ->
                dialog.show(it, PushNotificationType.VOUCHER_BEATEN.name)
            }
        }
    }

    override fun showReferralInvited() {
        fragmentManager?.also {
            ModalDialogFragment().apply {
                setTitle(this@DeeplinkRouterFragment.resources.getString(R.string.referral_invited_title))
                // With no getLastName value, the no-reward wording is used with a null argument.
                // Otherwise biometricEnabled being exactly true picks the invited text over the
                // postponed text, and the argument comes from getReferralRewardText.
                setDescription(
                        if (UserSession.INSTANCE.getLastName() != null) {
                            if (UserSession.INSTANCE.biometricEnabled == true) R.string.referral_invited_description
                            else R.string.referral_invited_postponed
                        } else R.string.referral_confirmation_no_reward,
                        if (UserSession.INSTANCE.getLastName() != null) getReferralRewardText() else null
                )
                setImage(R.drawable.ic_referral_succesfully_invited)
                setButtonText(R.string.referral_invited_button)
                setPrimaryAction {}
                setCancelAction {}
            }.also { dialog ->
                dialog.show(it, PushNotificationType.REFERRAL_INVITED.name)
            }
        }
    }

    override fun openStampCard(stampCardId:Int) {
        // Started from the host activity, so the request code's result goes to the activity, not
        // to this fragment. The same applies to the other activity-started launches below.
        activity?.startActivityForResult(ModalActivity.retailerVouchersIntent(requireContextOrApp(), stampCardId)
                .putExtra("modal_transition", true), 20001)
    }

    override fun showStamps() {
        // Uses the same upper-cased key as getReferralRewardText. Each of the three values
        // triggers a different presenter call, and any other value does nothing.
        when (UserSession.INSTANCE.getLastName()?.uppercase(Locale.getDefault())) {
            "POINTS" -> {
                presenter.getPoints()
            }
            "STAMPS" -> {
                presenter.refreshPoints()
            }
            "VOUCHER" -> {
                presenter.clearPoints()
            }
        }
    }

    override fun openReferral(campaign:ReferredCampaign) {
        // Uses the fragment's context, which is null once detached.
        startActivity(Intent(context, DetailedReferralCampaignAlligatorActivity::class.java)
                .putExtra("referral_campaign_extra", campaign))
    }

    override fun showReferrals() {
        fragmentManager?.also {
            ModalDialogFragment().apply {
                setTitle(this@DeeplinkRouterFragment.resources.getString(R.string.referral_expired_title))
                setDescription(R.string.referral_error_description)
                setImage(R.drawable.ic_referral_unsuccesful)
                setButtonText(R.string.referral_error_button)
                setPrimaryAction {}
                setCancelAction {}
            }.also { dialog ->
                dialog.show(it, PushNotificationType.REFERRAL_CAMPAIGN_EXPIRED.name)
            }
        }
    }

    override fun openStampDetails(stampCard:StampCard) {
        // Launched through requireContextOrApp rather than the activity, so no result comes back
        // here.
        requireContextOrApp().startActivity(Intent(requireContextOrApp(), DetailedStampCardAlligatorActivity::class.java)
                .putExtra("extra_stamp_card", stampCard)
                .putExtra("verification_lock_extra", true))
    }

    override fun openRetailer(retailerSpace:RetailerSpace?) {
        // Forwards to the host captured in onAttach. A null retailer is passed through unchanged.
        deeplinkLockActivity?.onRetailerSelected(retailerSpace)
    }

    override fun openPurchase(inAppPurchaseId:Long) {
        // The Long id is narrowed with toInt, which keeps only the low 32 bits for values outside
        // the Int range.
        requireContextOrApp().startActivity(ModalActivity.retailerStampCardsIntent(
                requireContextOrApp(), inAppPurchaseId.toInt()).putExtra("modal_transition", true))
    }

    override fun openPointRewards(pointRewards:ArrayList<PointReward>, retailerId:String?, points:Int) {
        // The reward list, points and retailer id are handed to the modal intent builder
        // unchanged.
        activity?.startActivityForResult(ModalActivity.retailerRewardsIntent(requireContextOrApp(), pointRewards, points, retailerId)
                .putExtra("modal_transition", true), 20001)
    }

    override fun openReward(pointReward:PointReward, retailerId:String?, userPoints:Int) {
        // The user's points travel with the reward, and the verification lock flag is set on the
        // detail screen.
        activity?.startActivityForResult(Intent(requireContextOrApp(), DetailedPointRewardsAlligatorActivity::class.java)
                .putExtra("points_parcelable_extra", pointReward)
                .putExtra("extra_retailer_id", retailerId)
                .putExtra("verification_lock_extra", true)
                .putExtra("user_points_extra", userPoints), 20001)
    }

    override fun openWebsite(retailerId:String) {
        // The retailer id must be a decimal integer string, otherwise toInt throws
        // NumberFormatException.
        requireContextOrApp().startActivity(ModalActivity.retailerBannerIntent(
                requireContextOrApp(), retailerId.toInt()).putExtra("modal_transition", true))
    }

    override fun openInAppPurchase(offer:InAppPurchase) {
        activity?.startActivityForResult(Intent(context, DetailedOfferAlligatorActivity::class.java)
                .putExtra("prebuy", offer)
                .putExtra("verification_lock_extra", true), 20001)
    }

    override fun openPurchases(offers:MutableList<InAppPurchase>, isLocked:Boolean) {
        // The list must actually be an ArrayList, because the cast would throw for any other
        // MutableList implementation.
        activity?.startActivityForResult(ModalActivity.retailerOffersIntent(
                requireContextOrApp(),
                offers as ArrayList<InAppPurchase>,
                isLocked).putExtra("modal_transition", true), 20001)
    }

    override fun openLink(retailerId:String, discountId:String) {
        // Both ids are strings that must parse, as an Int and as a Long, or the parse throws
        // before the activity starts.
        requireContextOrApp().startActivity(Intent(requireContextOrApp(), DetailBannerScreenAlligatorActivity::class.java)
                .putExtra("extra_retailer_id", retailerId.toInt())
                .putExtra("banner_items_extra", discountId.toLong())
                .putExtra("verification_lock_extra", true))
    }

    override fun androidInjector():AndroidInjector<Any> {
        // Provides the injector that dagger.android uses for fragments attached under this one.
        return injector
    }

    override fun finishDeeplinkLock() {
        // Called by the presenter when the lock flow ends. It hands this fragment to
        // FragmentUtils, which acts on the host activity.
        FragmentUtils.finishActivity(this)
    }

    private fun showStudentVerificationDialog(uri:Uri) {
        // Without a token query parameter or a fragment manager, nothing is shown.
        uri.getQueryParameter("token")?.also { token ->
            fragmentManager?.also { fragmentManager ->
                StudentVerificationDialog.Companion.newInstance(token).show(
                        fragmentManager, PushNotificationType.STUDENT_VERIFICATION.name)
            }
        }
    }

    private fun isVerifyEmailPath(path:String?):Boolean {
        // Compared after the configured prefix has been stripped in handleAppLink, so it must
        // match exactly and is case-sensitive.
        return path == "/verify-email"
    }

    private fun isLinkCardPath(deeplink:String?):Boolean {
        return "/linkcard" == deeplink
    }

    private fun isMyActivityPath(deeplink:String?):Boolean {
        return "/myactivity" == deeplink
    }

    private fun isManageAccountPath(deeplink:String?):Boolean {
        return "/manageaccount" == deeplink
    }

    private fun isVouchersPath(deeplink:String?):Boolean {
        return "/vouchers" == deeplink
    }

    private fun isVoucherDetailPath(deeplink:String?):Boolean {
        // Requires more than 10 characters, so "/vouchers/" (10 characters) is rejected, while
        // "/vouchers/7" is accepted and handed to handleVoucherPath.
        return deeplink?.contains("/vouchers") == true && deeplink.length > 10
    }

    private fun isPayPath(deeplink:String?):Boolean {
        return "/pay" == deeplink
    }

    private fun isConfirmDetailsPath(deeplink:String?):Boolean {
        return "/confirmdetails" == deeplink
    }

    private fun isPlacesPath(deeplink:String?):Boolean {
        return "/places" == deeplink
    }

    private fun isStoresPath(deeplink:String?):Boolean {
        return "/stores" == deeplink
    }

    private fun isSettingsPath(deeplink:String?):Boolean {
        return "/settings" == deeplink
    }

    private fun isRetailerPath(deeplink:String?):Boolean {
        // The trailing slash is needed because handleInviteLink always drops exactly 10
        // characters.
        return deeplink?.contains("/retailer/") == true
    }

    private fun isAcceptReferralPath(deeplink:String?):Boolean {
        return deeplink?.contains("/acceptReferral") == true
    }

    private fun isClaimVoucherPath(deeplink:String?):Boolean {
        return deeplink?.contains("/claimVoucher") == true
    }

    private fun isVerifyPhonePath(deeplink:String?):Boolean {
        return deeplink?.contains("/verifyphone") == true
    }

    private fun isPromoCodePath(deeplink:String?):Boolean {
        return deeplink?.contains("/promocode") == true
    }

    private fun isManagePaymentMethodsPath(deeplink:String?):Boolean {
        return "/managepaymentmethods" == deeplink
    }

    private fun isPaymentDropdownPath(deeplink:String?):Boolean {
        return "/paymentdropdown" == deeplink
    }

    private fun isOrdersPath(deeplink:String?):Boolean {
        // Being a contains() check, it matches any path that holds "/orders", wherever it appears,
        // once no earlier route has claimed the path.
        return deeplink?.contains("/orders") == true
    }

    private fun openCardsScreen() {
        // Opens the card screen directly, with no modal_transition extra, unlike the other account
        // routes.
        startActivity(Intent(requireContextOrApp(), CardsContainerActivity::class.java))
    }

    private fun isPartnerReferralPath(deeplink:String?):Boolean {
        return "/partnerreferral" == deeplink
    }

    companion object {
        /**
         * The bundle key under which consumedIntent is written in onSaveInstanceState and read in
         * handleIntentExtras.
         */
        private const val SAVED_INSTANCE_STATE_CONSUMED_INTENT = "SAVED_INSTANCE_STATE_CONSUMED_INTENT"
    }
}
