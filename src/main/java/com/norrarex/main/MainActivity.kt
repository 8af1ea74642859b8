/*
 * Hosts the app's main screen. On creation it decides from a stored deep link and the intent
 * extras whether a deep link is pending, navigates to the dashboard tab, puts the
 * bottom-navigation fragment into the content view and adds a headless deep-link router. While
 * started, it subscribes to the navigator's destination stream and turns each destination into a
 * fragment transaction, a bottom sheet or a back-stack pop. onStop disposes that subscription. The
 * deepLinkPending flag is set in onCreate, cleared in onPause and reported through shouldPrompt,
 * while onActivityResult routes voucher, order-ahead and Google Pay results.
 */
package com.norrarex.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.android.gms.wallet.PaymentData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrarex.bottomnavigation.BottomNavigationFragment
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.location.KeyValueStore
import com.norrarex.norrarex.location.PaymentHelper
import com.norrarex.norrarex.navigation.BottomNavDestination
import com.norrarex.norrarex.navigation.EmptyDestination
import com.norrarex.norrarex.navigation.ExistingUserTutorialDestination
import com.norrarex.norrarex.navigation.NavDestination
import com.norrarex.norrarex.navigation.Navigator
import com.norrarex.norrarex.navigation.NewUserTutorialDestination
import com.norrarex.norrarex.navigation.RootDestination
import com.norrarex.norrarex.navigation.StampCardDestination
import com.norrarex.norrarex.navigation.TabStateProvider
import com.norrarex.norrarex.ordering.DayPeriod as OrderAheadType
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity
import com.norrarex.norrarex.retailer.RetailerSwitcherBottomSheet
import com.norrarex.norrarex.retailerspace.SealedBase
import com.norrarex.norrarex.navigation.DashboardScreen
import com.norrarex.norrarex.navigation.RetailerSpaceScreen
import com.norrarex.norrarex.navigation.WalletScreen
import com.norrarex.norrarex.stampcarddetail.StampCardNcaDetailFragment
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity
import com.norrarex.norrarex.ui.activities.DeeplinkRouterFragment
import com.norrarex.norrarex.ui.activities.RetailerSelectionListener
import com.norrarex.norrarex.utils.EntryPoint
import com.norrarex.norrarex.utils.UpdatePrompter
import com.norrarex.norrarex.utils.getShowSignUpTutorial
import com.norrarex.norrarex.voucherpush.VoucherDismissListener
import com.norrarex.norrarex.wallet.WalletDeepLinkProperties
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import uk.co.norrarex.yoyogo.R
import javax.inject.Inject

class MainActivity :
    BaseLifecycleActivity(),
    UpdatePrompter,
    HasAndroidInjector,
    RetailerSelectionListener,
    VoucherDismissListener,
    TabStateProvider {

    /**
     * While true, shouldPrompt returns false; it is changed only through setDeepLinkPending.
     */
    private var deepLinkPending: Boolean = false

    /**
     * These lateinit fields are filled by AndroidInjection.inject at the start of onCreate and
     * must not be read before that call.
     */
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appConfigService: AppConfigService

    @Inject
    lateinit var preferenceService: KeyValueStore

    @Inject
    lateinit var googlePayService: PaymentHelper

    @Inject
    lateinit var experimentService: ExperimentService

    /**
     * Created once and reused, so showHomeFragment, payWithGooglePay and showError all act on the
     * same instance.
     */
    private val bottomNavigation: BottomNavigationFragment by lazy { BottomNavigationFragment() }
    /**
     * Lazy, so it is built on first use in onCreate, after injection has set experimentService.
     */
    val navigator: Navigator by lazy { MainNavigatorImpl(this, supportFragmentManager, experimentService) }
    /**
     * Holds the onStart subscriptions; onStop disposes and empties it, so each start/stop cycle
     * leaves no subscription behind.
     */
    private val subscriptions: MutableList<Disposable> = mutableListOf()
    /**
     * Handed out through getTabSubject; this class never emits into it itself.
     */
    private val switcherNavigationSubject = PublishSubject.create<SealedBase>()

    /**
     * Added without a container view under the tag "DeepLinkRouter", carrying the launching
     * intent's extras; routing of the link itself is left to that fragment.
     */
    private fun addDeepLinkRouterFragment() {
        val fragment = DeeplinkRouterFragment()
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().add(fragment, "DeepLinkRouter")
            .commit()
    }

    /**
     * With keepBackStack false the navigator's back stack is cleared first, so the wallet opens at
     * the root with the voucher id and both wallet flags false.
     */
    private fun handleVoucherDeepLink(voucherId: Long, keepBackStack: Boolean) {
        if (!keepBackStack) navigator.clearBackStack()
        navigator.navigateTo(BottomNavDestination(WalletScreen(WalletDeepLinkProperties(false, false, voucherId))))
    }

    /**
     * A non-null extras bundle is checked first, so a stored link with no intent extras at all
     * falls through to false.
     */
    private fun shouldHandleDeepLink(): Boolean {
        val deepLink = preferenceService.getString("yoyo_android_deeplink")
        val extras = intent.extras
        if (extras != null) {

            // While the stored link is blank, the first matching extras key decides:
            // "retailer_transition" gives false even if a voucher key is also present, and the
            // voucher, competition and referral keys give true.
            if (deepLink.isNullOrBlank() && extras.containsKey("retailer_transition")) {
                return false
            } else if (deepLink.isNullOrBlank() && extras.containsKey("voucher_transition")) {
                return true
            } else if (deepLink.isNullOrBlank() && extras.containsKey("voucher_claimed")) {
                return true
            } else if (deepLink.isNullOrBlank() && extras.containsKey("voucher_transition")) {
                return true
            } else if (deepLink.isNullOrBlank() && extras.containsKey("competition_transition")) {
                return true
            } else if (deepLink.isNullOrBlank() && extras.containsKey("referral_qualified")) {
                return true
            } else if (!deepLink.isNullOrBlank()) {
                return when (deepLink) {
                    "/settings", "/myactivity" -> {
                        false
                    }
                    else -> {
                        // Retailer links without a further path segment are not treated as pending deep links
                        val unknownDeepLink =
                            deepLink.contains("/retailer/") && deepLink.substring(10).split("/").size < 2
                        !unknownDeepLink && deepLink.isNotBlank()
                    }
                }
            }
        }

        return false
    }

    /**
     * Pops one entry only when the back stack is non-empty, so EmptyDestination on an empty stack
     * does nothing.
     */
    private fun popBackStackIfNeeded() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
    }

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * The tag lookup stops repeat calls, from onCreate and each BottomNavDestination, from
     * replacing the existing instance. It is not added to the back stack, so no pop removes it.
     */
    private fun showHomeFragment() {
        if (supportFragmentManager.findFragmentByTag(bottomNavigation.javaClass.simpleName) == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(android.R.id.content, bottomNavigation, bottomNavigation.javaClass.simpleName)
                show(bottomNavigation)
                commit()
            }
        }
    }

    /**
     * Pushed onto the back stack so a pop restores the screen beneath, and the tag check prevents
     * a second tutorial on top of the first. New users get the newUser variant whichever tutorial
     * destination asked for it.
     */
    private fun showAppTutorial(source: EntryPoint) {
        if (supportFragmentManager.findFragmentByTag(AppTutorialFragment::class.java.simpleName) == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    android.R.id.content,
                    if (appConfigService.isNewUser()) AppTutorialFragment.newUser(source) else AppTutorialFragment.existingUser(
                        source
                    ),
                    AppTutorialFragment::class.java.simpleName
                )
                addToBackStack(AppTutorialFragment::class.java.simpleName)
                commit()
            }
        }
    }

    /**
     * Differs from showAppTutorial only in using existingUserAlternate for existing users;
     * NewUserTutorialDestination leads here.
     */
    private fun showAppTutorialAlternate(source: EntryPoint) {
        if (supportFragmentManager.findFragmentByTag(AppTutorialFragment::class.java.simpleName) == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    android.R.id.content,
                    if (appConfigService.isNewUser()) AppTutorialFragment.newUser(source) else AppTutorialFragment.existingUserAlternate(
                        source
                    ),
                    AppTutorialFragment::class.java.simpleName
                )
                addToBackStack(AppTutorialFragment::class.java.simpleName)
                commit()
            }
        }
    }

    /**
     * The card travels as a parcelable under "extra_stamp_card", with the same tag guard and
     * back-stack push as the tutorials.
     */
    private fun showStampCard(stampCard: StampCard) {
        if (supportFragmentManager.findFragmentByTag(StampCardNcaDetailFragment::class.java.simpleName) == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    android.R.id.content,
                    StampCardNcaDetailFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("extra_stamp_card", stampCard)
                        }
                    },
                    StampCardNcaDetailFragment::class.java.simpleName
                )
                addToBackStack(StampCardNcaDetailFragment::class.java.simpleName)
                commit()
            }
        }
    }

    /**
     * One branch per destination the main screen handles; a new destination needs a branch here.
     */
    private fun navigationEventHandle(event: NavDestination) {
        when (event) {
            is BottomNavDestination -> showHomeFragment()
            is StampCardDestination -> showStampCard(event.stampCard)
            // The two singleton destinations are matched by equality with INSTANCE, while the
            // others are matched by type and read their payload.
            EmptyDestination.INSTANCE -> popBackStackIfNeeded()
            is NewUserTutorialDestination -> showAppTutorialAlternate(event.source)
            is ExistingUserTutorialDestination -> showAppTutorial(event.source)
            RootDestination.INSTANCE -> showRetailerSwitcher()
        }
    }

    private fun showRetailerSwitcher() {
        // The chosen retailer comes back through onRetailerSelected.
        RetailerSwitcherBottomSheet().show(supportFragmentManager, "RetailerSwitcherBottomSheet")
    }

    override fun onRetailerSelected(space: RetailerSpace?) {
        // A null selection is ignored; otherwise the retailer's space tab is selected instead of
        // pushing a destination.
        space?.let { navigator.selectBottomNavTab(RetailerSpaceScreen(it)) }
    }

    override fun onVoucherDismissed(voucherId: Long) {
        // Reaches the same wallet screen as handleVoucherDeepLink but always keeps the back stack.
        navigator.navigateTo(BottomNavDestination(WalletScreen(WalletDeepLinkProperties(false, false, voucherId))))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

            // Each branch needs RESULT_OK and non-null data, except the Google Pay cancel branch,
            // which shows an error without data.
            if (requestCode == 20001 && resultCode == RESULT_OK) {
                data?.let {
                    // A result without the extra yields voucher id 0.
                    val voucherId = data.getLongExtra("voucherId", 0L)
                    handleVoucherDeepLink(voucherId, false)
                }
            } else if (requestCode == 4101 && resultCode == RESULT_OK) {
                data?.let {
                    val cardId = it.getStringExtra("card_id_extra") ?: ""
                    // Missing extras fall back to an empty card id and retailer id 0.
                    val retailerId = it.getIntExtra("retailer_id_extra", 0)
                    val orderAheadType = it.getSerializableExtra("order_ahead_type_extra") as OrderAheadType
                    OrderAheadActivity.start(this, retailerId, cardId, orderAheadType)
                }
            } else if (requestCode == 1040 && resultCode == RESULT_OK) {
                data?.let {
                    val paymentData = PaymentData.getFromIntent(data)
                    val payBody = googlePayService.toGooglePayBody(paymentData)

                    payBody?.let {
                        bottomNavigation.payWithGooglePay(it)
                        // Returning here skips the error below, which is reached only when
                        // toGooglePayBody gives null.
                        return
                    }

                    val errorMessage = getString(R.string.card_link_error_google_pay)
                    bottomNavigation.showError(errorMessage)
                }
            } else if (requestCode == 1040 && resultCode == RESULT_CANCELED) {
                // A cancelled Google Pay flow shows the same error as a failed conversion.
                val errorMessage = getString(R.string.card_link_error_google_pay)
                bottomNavigation.showError(errorMessage)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are set before any base-class or
        // fragment code can reach them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Evaluated on every creation, including recreation, using the current intent.
        if (shouldHandleDeepLink()) {
            setDeepLinkPending(true)
        }
        // Opens on the home tab (tab 0, the retailer space).
        navigator.navigateTo(BottomNavDestination(DashboardScreen))

        showHomeFragment()
        addDeepLinkRouterFragment()

        // Called on every onCreate, not only the first launch.
        preferenceService.markLocationPromptShown()
    }

    override fun onPause() {
        // The pending state lasts only until the first pause; after that shouldPrompt returns
        // true.
        setDeepLinkPending(false)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Delivered on the main thread because every handler runs fragment transactions. An error
        // ends the stream after NavigationErrorLogger runs, and a new subscription is made only on
        // the next onStart.
        navigator.observeDestinations()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::navigationEventHandle, NavigationErrorLogger)
            .also(subscriptions::add)
        if (intent.getShowSignUpTutorial()) {
            // The extra is removed before navigating, so a later onStart with the same intent does
            // not show the tutorial again.
            intent.removeExtra("signup_tutorial")
            navigator.navigateTo(NewUserTutorialDestination(EntryPoint.Organic))
        }
    }

    override fun onStop() {
        super.onStop()
        subscriptions
            .filter { !it.isDisposed }
            .forEach {
                it.dispose()
            }
        // Clearing after disposal keeps the list from growing across repeated start/stop cycles.
        subscriptions.clear()
    }

    /**
     * Update prompts are allowed only while no deep link is pending.
     */
    override fun shouldPrompt(): Boolean = !deepLinkPending
    override fun getTabSubject(): PublishSubject<SealedBase> = switcherNavigationSubject

    fun setDeepLinkPending(isPending: Boolean): Unit {
        deepLinkPending = isPending
    }

    /**
     * Logs the message, or an empty string when there is none, and reports the exception to
     * Crashlytics.
     */
    private object NavigationErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log.e("Navigation Error", t.localizedMessage ?: "")
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
