/*
 * Shows one of many full-screen modal screens: it reads a ScreenType from the launching intent,
 * sets up the shared toolbar for that screen and adds the matching fragment to a single container.
 * Callers build the intent through the companion factories, all of which go through createIntent,
 * so every intent carries the screen type; some factories also start the activity themselves.
 * Results go back to the caller through setResult from card selection, the voucher dialog and a
 * prebuy activity. Most exits run the overridden finish, which picks the exit animation from
 * modalType. The consumedIntent flag lives in the companion, so every instance in the process
 * shares it, and it is also saved across recreation.
 */
package com.norrarex.norrarex.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.choosecardtype.ChooseCardTypeFragment
import com.norrarex.norrarex.nav.destination.Navigator
import com.norrarex.norrarex.modaldialog.ModalDialogFragment
import com.norrarex.norrarex.feedback.dialog.UserFeedbackAdditionalFragment
import com.norrarex.norrarex.friends.ui.FriendsSettingsFragment
import com.norrarex.norrarex.linkcard2.LinkCardFragment as LinkCardFragment2
import com.norrarex.norrarex.ordering.DayPeriod as OrderAheadType
import com.norrarex.norrarex.privacy.PrivacySettingsFragment
import com.norrarex.norrarex.retailerVouchers.ui.RetailerVouchersFragment
import com.norrarex.norrarex.fragments.CardDetailFragment
import com.norrarex.norrarex.fragments.ChangeEmailFragment
import com.norrarex.norrarex.fragments.ChangePasswordFragment
import com.norrarex.norrarex.fragments.LinkCardFragment
import com.norrarex.norrarex.fragments.MyAccountFragment
import com.norrarex.norrarex.fragments.PaymentDetailsFragment
import com.norrarex.norrarex.fragments.PromoCodeFragment
import com.norrarex.norrarex.fragments.RetailerRewardsFragment
import com.norrarex.norrarex.fragments.StudentVerificationFragment
import com.norrarex.norrarex.fragments.UserInfoFragment
import com.norrarex.norrarex.fragments.ViewAllFragment
import com.norrarex.norrarex.fragments.ViewAllFragment2
import com.norrarex.norrarex.fragments.ViewAllStampCardsFragment
import com.norrarex.norrarex.pushtypes.PushNotificationType
import com.norrarex.norrarex.location.KeyValueStore
import com.norrarex.norrarex.helpcentre.SupportContact
import com.norrarex.norrarex.userpreferences.UserPreferencesFragment
import com.norrarex.norrarex.utils.ModalMapper
import com.norrarex.norrarex.utils.context.showToast
import com.norrarex.norrarex.utils.ShareUtils
import com.norrarex.norrarex.utils.show
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Implements the error, card selection and voucher view callbacks so its fragments and presenter
 * can report back. Each callback does one of three things: it changes the title, it returns a
 * result to the caller and finishes, or it shows a dialog or another screen.
 */
class ModalActivity : BaseLifecycleActivity(),
    HasAndroidInjector,
    ErrorListener,
    CardSelectionListener,
    VoucherActivityView {

    //region Vars
    private var modalType: ScreenType? = null

    lateinit var currentFragment: Fragment

    /**
     * All injected fields are filled by AndroidInjection.inject at the start of onCreate, so any
     * callback after that can use them.
     */
    @Inject
    internal lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var presenter: ModalActivityView

    @Inject
    internal lateinit var preferenceService: KeyValueStore

    @Inject
    internal lateinit var modalMapper: ModalMapper

    @Inject
    internal lateinit var appNavigator: Navigator

    @Inject
    internal lateinit var zendeskService: SupportContact
    //endregion

    //region Activity lifecycle functions
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields already hold values when
        // the base class's onCreate and anything it triggers run.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // On recreation the saved flag is read back into the companion's consumedIntent. On a
        // first start the companion value is left unchanged, and it may already be true from an
        // earlier instance in the same process.
        if (savedInstanceState != null) {
            consumedIntent = savedInstanceState.getBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT)
        }

        // The transition extra is honoured at most once. When it is true, paused and
        // consumedIntent are both set, and any later pass with consumedIntent true skips this
        // block, whatever the extra says.
        if (intent.extras != null && !consumedIntent) {
            intent.extras?.let {
                if (it.getBoolean(EXTRA_MODAL_TRANSITION)) {
                    paused = true
                    consumedIntent = true
                }
            }
        }

        // modalType must be read before the when below and before any call to finish, since finish
        // also branches on it.
        initIntents()

        setContentView(R.layout.activity_modal_toolbar)

        // A missing extra, or one that is not a ScreenType, leaves modalType null. The activity
        // then shows an error toast and closes with the default slide-out-bottom exit from finish.
        val screenType = modalType ?: run {
            showToast(getString(R.string.error_message_cannot_init_view))
            finish()
            return
        }

        // On recreation the fragment manager has already restored the screen's fragment. It is kept,
        // and the branches that subscribe to their fragment take it in place of a new one.
        val restored = supportFragmentManager.findFragmentById(R.id.modal_fragment_container)

        // Each branch sets the toolbar as a side effect and yields the fragment to show. The
        // result is nullable only because CARD_DETAIL can yield null. On recreation, the branches
        // that do not use restored still build a new fragment, which is then dropped below in
        // favour of the restored one.
        val fragment = when (screenType) {
            ScreenType.RETAILER_STAMP_CARDS_ALLIGATOR -> {
                setupToolbar(getString(R.string.retailer_stamp_cards_title))
                // The retailer id defaults to 0 when the extra is absent; the other retailer-id
                // reads below use the same default.
                ViewAllStampCardsFragment.Companion.newInstance(intent.getIntExtra(EXTRA_RETAILER_ID, 0))
            }
            ScreenType.RETAILER_VOUCHERS_ALLIGATOR -> {
                setupToolbar(getString(R.string.retailer_vouchers_title))
                // The restored fragment is reused only if it has the expected type; otherwise a
                // new one is built. Either way its events are subscribed here, each mapped through
                // modalMapper.dispatchAdapterEvent with the presenter, and subscribe with no
                // handler keeps the chain running for the side effects in map.
                val fragment = restored as? RetailerVouchersFragment
                    ?: RetailerVouchersFragment.FACTORY.newInstance(intent.getIntExtra(EXTRA_RETAILER_ID, 0))
                fragment.viewEventSubject
                    .map { modalMapper.dispatchAdapterEvent(it, presenter) }
                    .subscribe()
                fragment
            }
            ScreenType.RETAILER_OFFERS_ALLIGATOR -> {
                setupToolbar(getString(R.string.retailer_offers_title))
                val isTicket = intent.getBooleanExtra(EXTRA_IS_TICKET, false)
                // A missing offers list becomes an empty list, so the fragment always receives a
                // list.
                val offers = intent.getParcelableArrayListExtra<InAppPurchase>(EXTRA_OFFERS) ?: listOf<InAppPurchase>()
                val fragment = restored as? ViewAllFragment2 ?: ViewAllFragment2.FACTORY.newInstance(isTicket, offers)
                fragment.viewEventSubject
                    .map { modalMapper.dispatchAdapterEvent(it, presenter) }
                    .subscribe()
                fragment
            }
            ScreenType.RETAILER_BANNER_ALLIGATOR -> {
                setupToolbar(getString(R.string.modal_retailer_banner_title))
                ViewAllFragment.factory.newInstance(intent.getIntExtra(EXTRA_RETAILER_ID, 0))
            }
            ScreenType.RETAILER_REWARDS_ALLIGATOR -> {
                setupToolbar(getString(R.string.retailer_rewards_title))
                // A missing rewards list becomes an empty list, missing points become 0, and a
                // missing retailer id becomes an empty string.
                val rewards = intent.getParcelableArrayListExtra<PointReward>(REWARDS_EXTRA) ?: listOf<PointReward>()
                val points = intent.getIntExtra(REWARDS_EXTRA_POINTS, 0)
                val retailerId = intent.getStringExtra(REWARD_EXTRA_RETAILER_ID) ?: ""
                RetailerRewardsFragment.Companion.newInstance(
                    rewards,
                    points,
                    retailerId
                )
            }
            ScreenType.PROMOCODE -> {
                setupToolbar(getString(R.string.modal_promo_code_title))
                // A missing token is passed on as an empty string.
                PromoCodeFragment().newInstance(intent.getStringExtra(FACEBOOK_TOKEN) ?: "")
            }
            ScreenType.LINK_CARD -> {
                setupToolbar(getString(R.string.modal_link_card_title))
                LinkCardFragment.newInstance(
                    intent.getBooleanExtra(EXTRA_CLOSE_LINK_CARD, false),
                    intent.getStringExtra(EXTRA_LINK_CARD_SOURCE)
                )
            }
            // Builds the same fragment with the same arguments as LINK_CARD.
            // linkCardHorizontalIntent writes no close extra, so that extra reads as false here.
            ScreenType.LINK_CARD_HORIZONTAL -> {
                setupToolbar(getString(R.string.modal_link_card_title))
                LinkCardFragment.newInstance(
                    intent.getBooleanExtra(EXTRA_CLOSE_LINK_CARD, false),
                    intent.getStringExtra(EXTRA_LINK_CARD_SOURCE)
                )
            }
            ScreenType.CHOOSE_CARD_TYPE -> {
                setupToolbar(getString(R.string.modal_link_card_title))
                ChooseCardTypeFragment.Companion.newInstance(
                    intent.getBooleanExtra(EXTRA_CLOSE_LINK_CARD, false),
                    intent.getStringExtra(EXTRA_LINK_CARD_SOURCE)
                )
            }
            // Swaps the toolbar button image for a close icon. The button still calls finish.
            ScreenType.ONBOARDING_LINK_CARD -> {
                setupToolbar(getString(R.string.modal_link_card_title))
                setCloseIcon()
                LinkCardFragment2()
            }
            ScreenType.ACCOUNT_INFO -> {
                setupToolbar(getString(R.string.modal_account_info_title))
                UserInfoFragment()
            }
            ScreenType.CHANGE_EMAIL -> {
                setupToolbar(getString(R.string.modal_change_email_title))
                ChangeEmailFragment()
            }
            ScreenType.CHANGE_PASSWORD -> {
                setupToolbar(getString(R.string.modal_change_password_title))
                ChangePasswordFragment()
            }
            ScreenType.MANAGE_ACCOUNT -> {
                setupToolbar(getString(R.string.modal_manage_account_title))
                MyAccountFragment()
            }
            ScreenType.PAYMENT_DETAILS -> {
                setupToolbar(getString(R.string.payment_settings_title))
                PaymentDetailsFragment.newInstance(false)
            }
            ScreenType.YOYO_FRIENDS_SETTINGS -> {
                setupToolbar(getString(R.string.settings_friends_preferences_title))
                FriendsSettingsFragment()
            }
            ScreenType.ORDER_AHEAD -> {
                val retailerId = intent.getIntExtra(ORDER_AHEAD_RETAILER_ID_EXTRA, 0)
                // The type extra is required: if it is absent or of another type, the cast throws
                // and onCreate fails.
                val orderAheadType = intent.getSerializableExtra(ORDER_AHEAD_TYPE_EXTRA) as OrderAheadType
                setupToolbar(getString(R.string.payment_orderahead_title))
                PaymentDetailsFragment.newInstance(true, retailerId, orderAheadType)
            }
            ScreenType.CARD_DETAIL -> {
                val paymentCard = intent.getParcelableExtra<PaymentCard>(EXTRA_CARD_DETAIL)
                val title = intent.getStringExtra(CARD_DETAIL_TITLE_EXTRA)

                // With no card extra this branch yields null. No toolbar title is set, nothing is
                // added, and the activity stays open with an empty container.
                paymentCard?.let {
                    setupToolbar(resolveCardTitle(it, title))
                    CardDetailFragment.newInstance(it)
                } ?: run {
                    null
                }
            }
            ScreenType.USER_PREFERENCES -> {
                setupToolbar(getString(R.string.settings_user_preferences_title))
                UserPreferencesFragment()
            }
            ScreenType.USER_FEEDBACK_ADDITIONAL -> {
                setupToolbar(getString(R.string.user_feedback_additional_title))
                // Int extras default to 0 and string extras to an empty string, so the fragment
                // always gets non-null arguments.
                val userFeedbackId = intent.getIntExtra(USER_FEEDBACK_ID_EXTRA, 0)
                val rating = intent.getIntExtra(USER_FEEDBACK_RATING_EXTRA, 0)
                val retailerName = intent.getStringExtra(USER_FEEDBACK_RETAILER_EXTRA) ?: ""
                val outletName = intent.getStringExtra(USER_FEEDBACK_OUTLET_EXTRA) ?: ""
                val source = intent.getStringExtra(USER_FEEDBACK_SOURCE) ?: ""
                val feedbackId = intent.getIntExtra(USER_FEEDBACK_FEEDBACK_ID_EXTRA, 0)

                UserFeedbackAdditionalFragment.factory.newInstance(
                    userFeedbackId,
                    rating,
                    retailerName,
                    outletName,
                    source,
                    feedbackId
                )
            }
            ScreenType.STUDENT_VERIFICATION -> {
                setupToolbar(getString(R.string.student_verification_page_title))
                setCloseIcon()
                // Student verification is the only screen here that shows the help button.
                setupHelpButton()
                StudentVerificationFragment()
            }
            ScreenType.PRIVACY -> {
                setupToolbar(getString(R.string.menu_home_privacy))
                PrivacySettingsFragment()
            }
            else -> {
                // Screen types without a modal fragment cannot be shown here
                showToast(getString(R.string.error_message_cannot_init_view))
                // The types that reach this point are not among finish's special cases, so they
                // exit with the default slide-out-bottom animation. The return keeps anything from
                // being added.
                finish()
                return
            }
        }

        // currentFragment is assigned only here. Reading it before a fragment has been added
        // throws. A restored fragment is the current one, and no second one is added over it.
        fragment?.let {
            currentFragment = restored ?: it
            if (restored == null) {
                // commit is asynchronous, so the fragment's views do not yet exist when onCreate
                // returns.
                supportFragmentManager.beginTransaction()
                    .apply {
                        add(R.id.modal_fragment_container, it)
                    }
                    .commit()
            }
        }
    }

    /**
     * Saves the companion flag so that a recreated instance restores it in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT, consumedIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A back result from order-ahead details closes this screen too. It calls the superclass
        // finish directly, so the overridden finish, with its per-type exit and PROMOCODE restart,
        // is skipped and the slide-out-bottom exit set just before is used.
        if (requestCode == REQUEST_ORDER_AHEAD_DETAILS && resultCode == ORDER_AHEAD_BACK_RESULT) {
            overridePendingTransition(0, R.anim.slide_out_bottom)
            super@ModalActivity.finish()
        } else if (requestCode == REQUEST_ORDER_AHEAD_DETAILS && resultCode != ORDER_AHEAD_BACK_RESULT) {
            // Any other result from order-ahead details keeps this screen open and only sets the
            // slide transition.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        } else if (requestCode == REQUEST_CODE_PREBUY && resultCode == Activity.RESULT_OK && data != null) {
            // A missing voucherId reads as 0L. The id is passed on to this activity's own caller
            // under the same key that showVoucherDialog uses.
            val voucherId = data.getLongExtra("voucherId", 0L)
            val intent = Intent()
            intent.putExtra("voucherId", voucherId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // The base class still receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The toolbar button, card selection, the voucher result and the error paths in onCreate all
     * come through here, so the exit animation follows modalType. overridePendingTransition comes
     * after super.finish, so it applies to this exit.
     */
    override fun finish() {
        when (modalType) {
            ScreenType.RETAILER_STAMP_CARDS_ALLIGATOR,
            ScreenType.RETAILER_VOUCHERS_ALLIGATOR,
            ScreenType.RETAILER_OFFERS_ALLIGATOR,
            ScreenType.RETAILER_BANNER_ALLIGATOR -> {
                super.finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
            ScreenType.RETAILER_REWARDS_ALLIGATOR -> {
                super.finish()
                overridePendingTransition(0, R.anim.slide_out_bottom)
            }
            ScreenType.PROMOCODE -> {
                // Closing the promo code screen does not return to the caller. It clears the task
                // and starts HomeActivity as its new root before finishing.
                val intent = Intent(this, HomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                super.finish()
                overridePendingTransition(0, R.anim.slide_out_bottom)
            }
            else -> {
                super.finish()
                overridePendingTransition(0, R.anim.slide_out_bottom)
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Runs on every onStop, not only when finishing, so the presenter hears each time the
        // screen stops being visible.
        presenter.onViewStopped()
    }
    //endregion

    //region Private functions
    private fun initIntents() {
        // as? turns a missing or wrongly typed extra into null instead of throwing, and onCreate
        // treats null as failure.
        modalType = intent.getSerializableExtra(EXTRA_MODAL_TYPE) as? ScreenType
    }

    /**
     * Shows the toolbar, makes it the support action bar, writes the title text view and makes the
     * toolbar button close the screen through finish. The safe calls skip any view the layout
     * lacks.
     */
    private fun setupToolbar(title: String) {
        findViewById<Toolbar>(R.id.new_modal_toolbar)?.show()
        setSupportActionBar(findViewById(R.id.new_modal_toolbar))

        findViewById<TextView>(R.id.new_modal_toolbar_title)?.text = title
        findViewById<ImageButton>(R.id.new_modal_toolbar_button)?.setOnClickListener { finish() }
    }

    /**
     * Only the image changes; the click listener set by setupToolbar is left as it is.
     */
    private fun setCloseIcon() {
        findViewById<ImageButton>(R.id.new_modal_toolbar_button)
            ?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close_toolbar))
    }

    /**
     * Reveals the help button. On click, zendeskService.openLocalizedArticle receives two article
     * ids from resources, and the choice between them is made inside that call.
     */
    private fun setupHelpButton() {
        findViewById<ImageButton>(R.id.new_modal_toolbar_help)?.show()
        findViewById<ImageButton>(R.id.new_modal_toolbar_help)
            ?.setOnClickListener {
                zendeskService.openLocalizedArticle(
                    resources.getString(R.string.student_verification_article_id),
                    resources.getString(R.string.student_verification_article_id_polish)
                )
            }
    }

    /**
     * Title precedence: an explicit title, else the card nickname, else payment_detail_title
     * formatted with type and last4. For example, a null title, an empty nickname, type Visa and
     * last4 1234 give payment_detail_title formatted with Visa and 1234.
     */
    private fun resolveCardTitle(paymentCard: PaymentCard, title: String?): String {
        return title ?: run {
            if (paymentCard.nickname.isNullOrEmpty()) {
                getString(R.string.payment_detail_title, paymentCard.type, paymentCard.last4)
            } else {
                // The !! holds because isNullOrEmpty just ruled out null.
                paymentCard.nickname!!
            }
        }
    }
    //endregion

    //region Override functions
    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * Sets the activity's title, not the toolbar text view that setupToolbar writes.
     */
    override fun onError(newTitle: String) {
        title = newTitle
    }

    /**
     * Returns the selected card to the caller and closes. SELECTED_RETAILER_ID_EXTRA and
     * SELECTED_ORDER_AHEAD_TYPE_EXTRA hold the same strings as the two ORDER_AHEAD input keys, so
     * the result uses the same key names as the request.
     */
    override fun onCardSelected(cardId: String, retailerId: Int, orderAheadType: OrderAheadType) {
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(SELECTED_CARD_ID_EXTRA, cardId)
                .putExtra(SELECTED_RETAILER_ID_EXTRA, retailerId)
                .putExtra(SELECTED_ORDER_AHEAD_TYPE_EXTRA, orderAheadType)
        )
        finish()
    }
    //endregion

    //region VoucherActivityView functions
    override fun showVoucherDialog(voucher: Voucher) {
        // Returns the voucher id under voucherId and closes, with the same key as the prebuy
        // result path.
        val intent = Intent()
        intent.putExtra("voucherId", voucher.id)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showVoucherCard(voucher: Voucher) {
        // Navigation goes through the injected Navigator, and this screen stays open.
        appNavigator.navigateToVoucher(voucher)
    }

    override fun onVoucherRedeemed(voucher: Voucher, link: String) {
        // Both the share and cancel actions record YOYO_SHARE_VOUCHER_CLICK, so the flag is set
        // whichever one the user picks. The dialog is shown under the enum constant's name as its
        // fragment tag.
        ModalDialogFragment().apply {
            setTitle(this@ModalActivity.getString(R.string.voucher_share_first_dialog))
            setDescription(R.string.voucher_share_first_description)
            setButtonText(R.string.voucher_share_first_button)
            setImage(R.drawable.ic_share_voucher_about)
            setPrimaryAction {
                preferenceService.putBoolean(YOYO_SHARE_VOUCHER_CLICK, true)
                ShareUtils.shareVoucher(this@ModalActivity, voucher.name, voucher.retailerName, link)
            }
            setCancelAction {
                preferenceService.putBoolean(YOYO_SHARE_VOUCHER_CLICK, true)
            }
        }.show(
            supportFragmentManager,
            PushNotificationType.SHARE_VOUCHER_ONBOARDING.name
        )
    }

    override fun onVoucherShared(voucher: Voucher, link: String) {
        // Here only the cancel action records YOYO_SHARE_VOUCHER_CLICK; the share action shares
        // without writing it.
        ModalDialogFragment().apply {
            setTitle(this@ModalActivity.getString(R.string.voucher_share_multi_dialog))
            // The count shown is one less than redemptionsLeft, so with redemptionsLeft 3 the
            // description gets 2.
            setDescription(R.string.voucher_share_multi_description, (voucher.redemptionsLeft - 1).toString())
            setImage(R.drawable.ic_share_voucher_multiuse)
            setButtonText(R.string.voucher_share_first_button)
            setCancelAction {
                preferenceService.putBoolean(YOYO_SHARE_VOUCHER_CLICK, true)
            }
            setPrimaryAction {
                ShareUtils.shareVoucher(this@ModalActivity, voucher.name, voucher.retailerName, link)
            }
        }.show(
            supportFragmentManager,
            PushNotificationType.MULTI_USE_VOUCHER.name
        )
    }

    override fun showVoucherCode(voucher: Voucher, link: String) {
        // Goes straight to sharing, with no dialog and no preference write.
        ShareUtils.shareVoucher(this, voucher.name, voucher.retailerName, link)
    }

    override fun showInAppPurchase(inAppPurchase: InAppPurchase) {
        // The offer goes under prebuy. A RESULT_OK reply with data comes back through
        // onActivityResult under REQUEST_CODE_PREBUY and is passed on to this activity's caller.
        startActivityForResult(Intent(this, DetailedOfferAlligatorActivity::class.java)
            .putExtra("prebuy", inAppPurchase), REQUEST_CODE_PREBUY)
    }
    //endregion

    //region IntentFactory
    companion object {
        //region Consts
        const val EXTRA_MODAL_TYPE =
            "ModalActivity.EXTRA_MODAL_TYPE"

        /**
         * Read in onCreate only while consumedIntent is false.
         */
        const val EXTRA_MODAL_TRANSITION =
            "modal_transition"

        const val ORDER_AHEAD_RETAILER_ID_EXTRA = "retailer_id_extra"
        const val ORDER_AHEAD_TYPE_EXTRA = "order_ahead_type_extra"
        const val SELECTED_CARD_ID_EXTRA = "card_id_extra"
        /**
         * This key and the next have the same values as the two ORDER_AHEAD keys above, so they
         * name the same extras.
         */
        const val SELECTED_RETAILER_ID_EXTRA = "retailer_id_extra"
        const val SELECTED_ORDER_AHEAD_TYPE_EXTRA = "order_ahead_type_extra"

        private const val EXTRA_CARD_DETAIL = "card_detail_extra"
        private const val CARD_DETAIL_TITLE_EXTRA = "card_detail_title"

        private const val FACEBOOK_TOKEN = "ModalActivity.FACEBOOK_TOKEN"
        private const val EXTRA_LOYALTY_CARD = "extra_loyalty_card"
        private const val EXTRA_LOYALTY_PIN = "extra_loyalty_pin"
        private const val EXTRA_PROMOCODE = "extra_promocode"

        const val EXTRA_RETAILER_ID = "extra_retailer_id"
        const val EXTRA_IS_TICKET = "extra_is_ticket"
        const val EXTRA_OFFERS = "extra_offers"

        private const val REWARDS_EXTRA = "rewards_extra"
        private const val REWARDS_EXTRA_POINTS = "rewards_extra_points"
        private const val REWARD_EXTRA_RETAILER_ID = "reward_extra_retailer_id"

        const val EXTRA_CLOSE_LINK_CARD = "link_card_close_extra"

        const val EXTRA_LINK_CARD_SOURCE = "link_card_source"

        private const val USER_FEEDBACK_ID_EXTRA = "user_feedback_id_extra"
        private const val USER_FEEDBACK_RATING_EXTRA = "user_feedback_rating_extra"
        private const val USER_FEEDBACK_RETAILER_EXTRA = "user_feedback_retailer_extra"
        private const val USER_FEEDBACK_OUTLET_EXTRA = "user_feedback_outlet_extra"
        const val USER_FEEDBACK_SOURCE = "user_feedback_source"
        private const val USER_FEEDBACK_FEEDBACK_ID_EXTRA = "user_feedback_feedback_id_extra"

        private const val ACTIVITY_OPTIONS = "ActivityOptions"

        /**
         * Key under which consumedIntent is saved in onSaveInstanceState and read back in
         * onCreate.
         */
        private const val SAVED_INSTANCE_STATE_CONSUMED_INTENT = "SAVED_INSTANCE_STATE_CONSUMED_INTENT"

        private const val YOYO_SHARE_VOUCHER_CLICK = "yoyo_share_voucher_click"

        /**
         * Request code for the prebuy activity started by showInAppPurchase. The two codes below
         * are only matched in onActivityResult.
         */
        private const val REQUEST_CODE_PREBUY = 20001
        private const val REQUEST_ORDER_AHEAD_DETAILS = 801
        private const val ORDER_AHEAD_BACK_RESULT = 100
        //endregion

        //region State
        private var consumedIntent = false
        //endregion

        //region Intents
        fun promocodeIntent(
            context: Context,
            token: String,
            loyaltyCard: String? = null,
            loyaltyPin: String? = null,
            promocode: String? = null
        ): Intent {
            // Every extra is written, even when its value is null.
            return createIntent(context, ScreenType.PROMOCODE).apply {
                putExtra(FACEBOOK_TOKEN, token)
                putExtra(EXTRA_LOYALTY_CARD, loyaltyCard)
                putExtra(EXTRA_LOYALTY_PIN, loyaltyPin)
                putExtra(EXTRA_PROMOCODE, promocode)
            }
        }

        /**
         * Each retailer factory pairs one screen type with its arguments, and onCreate reads them
         * back with the same keys and defaults.
         */
        fun retailerStampCardsIntent(context: Context, retailerId: Int): Intent {
            return createIntent(context, ScreenType.RETAILER_STAMP_CARDS_ALLIGATOR).apply {
                putExtra(EXTRA_RETAILER_ID, retailerId)
            }
        }

        fun retailerVouchersIntent(context: Context, retailerId: Int): Intent {
            return createIntent(context, ScreenType.RETAILER_VOUCHERS_ALLIGATOR).apply {
                putExtra(EXTRA_RETAILER_ID, retailerId)
            }
        }

        fun retailerOffersIntent(context: Context, offers: ArrayList<InAppPurchase>, isTicket: Boolean): Intent {
            return createIntent(context, ScreenType.RETAILER_OFFERS_ALLIGATOR).apply {
                putParcelableArrayListExtra(EXTRA_OFFERS, offers)
                putExtra(EXTRA_IS_TICKET, isTicket)
            }
        }

        fun retailerBannerIntent(context: Context, retailerId: Int): Intent {
            return createIntent(context, ScreenType.RETAILER_BANNER_ALLIGATOR).apply {
                putExtra(EXTRA_RETAILER_ID, retailerId)
            }
        }

        /**
         * retailerId may be null, and onCreate then reads an empty string.
         */
        fun retailerRewardsIntent(context: Context, rewards: ArrayList<PointReward>, points: Int, retailerId: String?): Intent {
            return createIntent(context, ScreenType.RETAILER_REWARDS_ALLIGATOR).apply {
                putParcelableArrayListExtra(REWARDS_EXTRA, rewards)
                putExtra(REWARDS_EXTRA_POINTS, points)
                putExtra(REWARD_EXTRA_RETAILER_ID, retailerId)
            }
        }

        fun selectCardIntent(context: Context): Intent {
            return createIntent(context, ScreenType.SELECT_CARD)
        }

        /**
         * The defaults give an empty source and a false close flag. LINK_CARD,
         * LINK_CARD_HORIZONTAL and CHOOSE_CARD_TYPE all read these two extras.
         */
        fun createLinkCardIntent(
            context: Context,
            source: String = "",
            closeOnRegister: Boolean = false
        ): Intent {
            return createIntent(context, ScreenType.LINK_CARD).apply {
                putExtra(EXTRA_LINK_CARD_SOURCE, source)
                putExtra(EXTRA_CLOSE_LINK_CARD, closeOnRegister)
            }
        }

        fun linkCardHorizontalIntent(context: Context, source: String = ""): Intent {
            return createIntent(context, ScreenType.LINK_CARD_HORIZONTAL).apply {
                putExtra(EXTRA_LINK_CARD_SOURCE, source)
            }
        }

        fun studentVerificationIntent(context: Context): Intent {
            return createIntent(context, ScreenType.STUDENT_VERIFICATION)
        }

        /**
         * setFlags replaces all flags on the intent with FLAG_ACTIVITY_FORWARD_RESULT. The link
         * card screen's result therefore goes to whoever started context's activity for a result.
         * The intent is started here and also returned.
         */
        fun startLinkCardReorder(context: Context, source: String = "", closeOnRegister: Boolean = false): Intent {
            return createLinkCardIntent(context, source, closeOnRegister)
                .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                .apply {
                    context.startActivity(this)
                }
        }

        /**
         * Starts the screen at once. The returned intent has already been used, so starting it
         * again opens a second screen.
         */
        fun startChooseCardType(context: Context, source: String = "", closeOnRegister: Boolean = false): Intent {
            return createIntent(context, ScreenType.CHOOSE_CARD_TYPE)
                .apply {
                    putExtra(EXTRA_LINK_CARD_SOURCE, source)
                    putExtra(EXTRA_CLOSE_LINK_CARD, closeOnRegister)
                    context.startActivity(this)
                }
        }

        /**
         * Starts the onboarding link card screen at once and returns the intent it used.
         */
        fun startOnboardingLinkCard(context: Context): Intent {
            return createIntent(
                context,
                ScreenType.ONBOARDING_LINK_CARD
            ).apply {
                context.startActivity(this)
            }
        }

        fun privacyIntent(context: Context): Intent {
            return createIntent(context, ScreenType.PRIVACY)
        }

        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, if a ModalActivity is already in the task, the activities
         * above it are cleared and the intent is delivered to that instance.
         */
        fun accountInfoIntent(context: Context): Intent {
            return createIntent(context, ScreenType.ACCOUNT_INFO)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        fun changeEmailIntent(context: Context): Intent {
            return createIntent(context, ScreenType.CHANGE_EMAIL)
        }

        fun changePasswordIntent(context: Context): Intent {
            return createIntent(context, ScreenType.CHANGE_PASSWORD)
        }

        fun manageAccountIntent(context: Context): Intent {
            return createIntent(context, ScreenType.MANAGE_ACCOUNT)
        }

        fun paymentDetailsIntent(context: Context): Intent {
            return createIntent(context, ScreenType.PAYMENT_DETAILS)
        }

        fun yoyoFriendsSettingsIntent(context: Context): Intent {
            return createIntent(context, ScreenType.YOYO_FRIENDS_SETTINGS)
        }

        /**
         * No title extra is written, so resolveCardTitle falls back to the nickname, or to type
         * and last4.
         */
        fun cardDetailIntent(context: Context, card: PaymentCard): Intent {
            return createIntent(
                context,
                ScreenType.CARD_DETAIL
            ).apply {
                putExtra(EXTRA_CARD_DETAIL, card)
            }
        }

        /**
         * Passes an explicit title, which comes first in resolveCardTitle, and starts the screen.
         */
        fun startCardDetail(context: Context, card: PaymentCard, title: String): Intent {
            return createCardDetailIntent(context, card, title).apply {
                context.startActivity(this)
            }
        }

        fun userPreferencesIntent(context: Context): Intent {
            return createIntent(context, ScreenType.USER_PREFERENCES)
        }

        fun userFeedbackIntent(
            context: Context,
            userFeedbackId: Int,
            rating: Int,
            retailerName: String,
            outletName: String,
            source: String?,
            feedbackId: Int
        ): Intent {
            // source may be null, and onCreate then reads an empty string.
            return createIntent(context, ScreenType.USER_FEEDBACK_ADDITIONAL).apply {
                putExtra(USER_FEEDBACK_ID_EXTRA, userFeedbackId)
                putExtra(USER_FEEDBACK_RATING_EXTRA, rating)
                putExtra(USER_FEEDBACK_RETAILER_EXTRA, retailerName)
                putExtra(USER_FEEDBACK_OUTLET_EXTRA, outletName)
                putExtra(USER_FEEDBACK_SOURCE, source)
                putExtra(USER_FEEDBACK_FEEDBACK_ID_EXTRA, feedbackId)
            }
        }

        private fun createCardDetailIntent(context: Context, card: PaymentCard, title: String? = null): Intent {
            return createIntent(context, ScreenType.CARD_DETAIL).apply {
                putExtra(EXTRA_CARD_DETAIL, card)
                putExtra(CARD_DETAIL_TITLE_EXTRA, title)
            }
        }

        /**
         * Every factory builds its intent here, so each intent names ModalActivity and carries
         * EXTRA_MODAL_TYPE. The slide-in-bottom options bundle is stored as an extra under
         * ACTIVITY_OPTIONS.
         */
        private fun createIntent(context: Context, screenTitle: ScreenType): Intent {
            ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.slide_in_bottom,
                R.anim.wait
            ).let { options ->
                return Intent(context, ModalActivity::class.java).apply {
                    putExtra(ACTIVITY_OPTIONS, options.toBundle())
                    putExtra(EXTRA_MODAL_TYPE, screenTitle)
                }
            }
        }
        //endregion
    }
    //endregion
}
