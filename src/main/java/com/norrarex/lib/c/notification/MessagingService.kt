/*
 * Receives Firebase Cloud Messaging data pushes, wraps each payload in a NotificationMessage and
 * dispatches it first by its type and then by its value. "event" pushes mostly start a background
 * refresh from one of the lazily built repositories. Each refresh is observed on the main thread
 * and its result goes to the listener from PushComponents. "message" pushes are reported to that
 * listener and shown as a system notification, with a launcher badge count drawn from
 * AppDataCache. The PushComponents handler supplies the activity intents opened when a
 * notification is tapped, and new FCM tokens are handed to FcmTokenManager for registration.
 */
package com.norrarex.lib.c.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.norrarex.lib.YoyoSdk
import com.norrarex.lib.cache.AppDataCache
import com.norrarex.lib.cache.EntryRepositoryImpl
import com.norrarex.lib.cache.MembershipRepositoryImpl
import com.norrarex.lib.cache.PointsRepository
import com.norrarex.lib.cache.ReferralRepository
import com.norrarex.lib.cache.SeasonRepository
import com.norrarex.lib.cache.StampCardRepository
import com.norrarex.lib.cache.UserRepository
import com.norrarex.lib.cache.UserRepositoryImpl
import com.norrarex.lib.cache.VoucherCache
import com.norrarex.lib.io.model.yoyo.CompetitionEntry
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.lib.io.model.yoyo.VoucherFeatures
import com.norrarex.lib.io.model.yoyo.VoucherPushDetails
import com.norrarex.lib.io.webservice.gson.adapters.toJsonObject
import com.norrarex.lib.messaging.NotificationMode
import com.norrarex.lib.c.push.FcmTokenManager
import com.norrarex.lib.c.push.PushComponents
import com.norrarex.lib.cardvalidation.TypeConverters.parseDateTime
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.leolin.shortcutbadger.ShortcutBadger

internal class MessagingService : FirebaseMessagingService() {

    /**
     * Each repository is built on first access, so a push only creates the repositories its
     * handling touches; the getters below just return these single instances.
     */
    private val customerRepositoryLazy by lazy { EntryRepositoryImpl() }

    private val voucherRepositoryLazy by lazy { VoucherCache() }

    /**
     * Because lazy yields one instance per service object, the points repository shares the same
     * VoucherCache that getVoucherRepository returns.
     */
    private val pointsRepositoryLazy by lazy { PointsRepository(getVoucherRepository()) }

    private val referralRepositoryLazy by lazy { ReferralRepository() }

    private val seasonRepositoryLazy by lazy { SeasonRepository() }

    private val sessionRepositoryLazy by lazy { UserRepository() }

    private val stampCardRepositoryLazy by lazy { StampCardRepository() }

    private val membershipRepositoryLazy by lazy { MembershipRepositoryImpl() }

    private val orderRepositoryLazy by lazy { UserRepositoryImpl() }

    /**
     * Evaluated once when the service is constructed: TIMER while YoyoSdk debug is enabled,
     * otherwise null. It is passed unchanged to every getVouchers call in this class.
     */
    private val voucherFeatures = when {
        YoyoSdk.isDebugEnabled() -> VoucherFeatures.TIMER
        else -> null
    }

    private fun getCustomerRepository() = customerRepositoryLazy

    private fun getVoucherRepository() = voucherRepositoryLazy

    private fun getPointsRepository() = pointsRepositoryLazy

    private fun getReferralRepository() = referralRepositoryLazy

    private fun getSeasonRepository() = seasonRepositoryLazy

    private fun getSessionRepository() = sessionRepositoryLazy

    private fun getStampCardRepository() = stampCardRepositoryLazy

    private fun getMembershipRepository() = membershipRepositoryLazy

    private fun getOrderRepository() = orderRepositoryLazy

    // Badge count: vouchers created after the last seen one plus competition entries not yet opened.
    private fun countNewItems(): Int {
        val cache = AppDataCache.instance
        var unseenCount = 0
        val after = cache.longSubject.value
        // Elvis binds tighter than the comparison, so a null last-seen value is compared as 0.
        // Example: after = 1000 with vouchers created at 900, 1500 and 2000 adds 2; one entry with
        // openedAt null adds 1 more, giving 3. A null list adds 0.
        unseenCount += cache.vouchers.value?.filter { it.getCreatedAtLong() > after ?: 0L }?.size ?: 0
        unseenCount += cache.competitionEntries.value?.filter { it.openedAt == null }?.size ?: 0
        return unseenCount
    }

    /**
     * Returns null when PushComponents has no channel builder. Otherwise it sets the body text and
     * a BigTextStyle, so long text can expand instead of being cut to one line.
     */
    private fun buildNotificationBuilder(message: NotificationMessage): NotificationCompat.Builder? {
        return PushComponents.getChannel()?.apply {
            setContentText(message.text)
            setStyle(NotificationCompat.BigTextStyle().bigText(message.text))
        }
    }

    /**
     * Dispatches on type first: "message" for visible pushes and "event" for silent data sync. Any
     * other type does nothing.
     */
    private fun handleMessage(message: NotificationMessage) {
        val type = message.type
        when (type) {
            "message" -> when {
                // A "message" whose value is "voucher" or "vouchers" is dropped completely, with
                // no listener call and no notification.
                isVoucherMessage(message) -> Unit
                else -> {
                    PushComponents.getListener()?.showMessage(NotificationMode.LOUD, message.value)
                    // Null or blank content selects the default notification, whose tap target
                    // depends on the value. Any other content selects the custom notification,
                    // whose tap target is always the referral intent.
                    when {
                        message.content.isNullOrBlank() ->
                            showDefaultNotification(YoyoSdk.appContext, message)
                        else ->
                            showCustomNotification(YoyoSdk.appContext, message)
                    }
                }
            }
            "event" -> {
                // Every event is reported to the listener as SILENT before the value-specific
                // branch runs, including unknown values that then reach else.
                PushComponents.getListener()?.showMessage(NotificationMode.SILENT, message.value)
                // Each fetch below is subscribed on the io scheduler and observed on the main
                // thread, so listener callbacks run on the UI thread. Subscriptions are not
                // retained, and the empty error callbacks discard failures. "balance" and
                // "balances" take the same path.
                when (message.value) {
                    "session" -> getSessionRepository()
                            .fetchSession()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { session -> PushComponents.getListener()?.setSession(session) },
                                    { }
                            )
                    "user" -> getOrderRepository()
                            .getUserProfile("gcm_what")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { user -> PushComponents.getListener()?.showUser(user) },
                                    { }
                            )
                    "balance" -> getOrderRepository()
                            .getBalances("gcm_what", true)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { balances -> PushComponents.getListener()?.showBalances(balances) },
                                    { }
                            )
                    "balances" -> getOrderRepository()
                            .getBalances("gcm_what", true)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { balances -> PushComponents.getListener()?.showBalances(balances) },
                                    { }
                            )
                    "group_memberships" -> getMembershipRepository()
                            .getMemberships(false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({}, {})
                    "shared_voucher" -> getVoucherRepository()
                            .getVouchers("gcm_what", false, null, true, voucherFeatures)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .skip(1)
                            .subscribe(
                                    { vouchers ->
                                        PushComponents.getListener()?.showVouchers(vouchers)
                                        // The label and count come from the push itself, not from
                                        // the fetched vouchers; a null count is passed on as null.
                                        PushComponents.getListener()?.showCount(message.label, message.count?.toInt())
                                    },
                                    { }
                            )
                    "points" -> refreshPoints()
                    "stamps" -> refreshStamps()
                    "vouchers" -> refreshVouchers()
                    "activities" -> getCustomerRepository()
                            .getActivities(false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { activities -> PushComponents.getListener()?.showActivities(activities) },
                                    { }
                            )
                    "seasons" -> {
                        // The season is parsed from the payload rather than fetched, then saved
                        // under the retailer id it carries.
                        val season = Gson().fromJson(message.seasonJson, Season::class.java)
                        getSeasonRepository().saveSeason(season, season.retailerId)
                    }
                    "transactions" -> {
                        // Activities are fetched with true here, whereas the plain "activities"
                        // event uses false. The date handling below runs at once and does not wait
                        // for this fetch.
                        getCustomerRepository()
                                .getActivities(true)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        { activities -> PushComponents.getListener()?.showActivities(activities) },
                                        { }
                                )
                        // Uppercasing makes the check case-insensitive, so "iap" also reaches
                        // showDate. Any other transaction type, or a null one, goes to
                        // setExpiryDate.
                        val transactionType = message.transactionType?.toUpperCase()
                        if (transactionType == "IAP") {
                            PushComponents.getListener()?.showDate(parseDateTime(message.dateTime))
                        } else {
                            PushComponents.getListener()?.setExpiryDate(parseDateTime(message.dateTime))
                        }
                    }
                    "vouchers_claimed" -> message.label?.let { PushComponents.getListener()?.showError(it) }
                    "referral_campaigns_updated" -> getReferralRepository()
                            .getReferredCampaigns(true)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { referredCampaigns -> PushComponents.getListener()?.showReferrals(referredCampaigns) },
                                    { }
                            )
                    "competition_entries" -> {
                        // The refreshed entries are not used here. Only the entry parsed from
                        // competitionJson reaches the listener, and a null or blank json skips
                        // that call.
                        getCustomerRepository()
                                .getCompetitionEntries(false)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({}, {})
                        message.competitionJson?.takeIf(String::isNotBlank)
                                ?.let(CompetitionEntry::fromJson)
                                ?.let { PushComponents.getListener()?.showCompetitionEntry(it) }
                    }
                    "competition_entry_opened" -> getCustomerRepository()
                            .getCompetitionEntries(false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({}, {})
                    "campaign_voucher" -> {
                        // skip(1) drops the first emission of getVouchers, so the listener only
                        // sees emissions after it. Each of those emissions sends the vouchers and
                        // then the push details again.
                        getVoucherRepository()
                                .getVouchers("gcm_what", false, null, true, voucherFeatures)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .skip(1)
                                .subscribe(
                                        { vouchers ->
                                            PushComponents.getListener()?.showVouchers(vouchers)
                                            PushComponents.getListener()?.showVoucherPushDetails(VoucherPushDetails(message.voucherId, message.label, message.count?.toInt()))
                                        },
                                        { }
                                )
                    }
                    "stampcard_filled" -> {
                        getVoucherRepository()
                                .getVouchers("gcm_what", false, null, true, voucherFeatures)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .skip(1)
                                .subscribe(
                                        { vouchers ->
                                            PushComponents.getListener()?.showVouchers(vouchers)
                                            // This is the same fetch as campaign_voucher, but the
                                            // details go to showVoucherPush instead of
                                            // showVoucherPushDetails.
                                            PushComponents.getListener()?.showVoucherPush(VoucherPushDetails(message.voucherId, message.label, message.count?.toInt()))
                                        },
                                        { }
                                )
                    }
                    "order_status_changed" -> handleOrderStatus(message)
                    "referral_reward_unlocked" -> PushComponents.getListener()?.showPushMessage(message)
                    "customer_feedback_request" -> message.feedbackId?.let { f -> PushComponents.getListener()?.showErrorCode(f.toInt(), message.feedbackMessage) }
                    "loyalty_earned" -> {
                        // Three independent refreshes start back to back. Their completion order
                        // is not fixed, and each result goes to its own listener method.
                        refreshVouchers()
                        refreshStamps()
                        refreshPoints()
                    }
                    "points_earned" -> refreshPoints()
                    "stamp" -> refreshStamps()
                    "voucher" -> refreshVouchers()
                    "voucher_redeemed" -> {
                        refreshVouchers()
                        // hideProgress runs immediately and does not wait for the refreshed
                        // vouchers.
                        PushComponents.getListener()?.hideProgress()
                    }
                    "stamp_earned" -> refreshStamps()
                    "stamps_earned" -> refreshStamps()
                    "point_earned" -> refreshPoints()
                    else -> Unit
                }
            }
        }
    }

    private fun handleOrderStatus(message: NotificationMessage) {
        // A null orderId does nothing. Otherwise the id is pushed into the shared stringSubject,
        // so any subscriber to AppDataCache sees it, and is then given to the listener.
        message.orderId?.let { orderId ->
            AppDataCache.instance.stringSubject.onNext(orderId)
            PushComponents.getListener()?.showToken(orderId)
        }
    }

    /**
     * The match is exact and case-sensitive, so only these two values count.
     */
    private fun isVoucherMessage(message: NotificationMessage) = message.value == "voucher" || message.value == "vouchers"

    override fun onNewToken(token: String) {
        // Registration runs on the io scheduler, and success, error and completion callbacks are
        // all empty, so the outcome is ignored.
        FcmTokenManager
                .registerDeviceToken(token, "FirebaseMessagingService")
                .subscribeOn(Schedulers.io())
                .subscribe({}, {}, {})
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Only the data map is read, so a push whose data is empty is ignored here.
        if (message.data.isNotEmpty()) {
            val payload = message.data.toJsonObject()
            handleMessage(NotificationMessage(payload))
        }
    }

    private fun showDefaultNotification(context: Context, message: NotificationMessage) {
        // Nothing is shown when PushComponents has no handler. Inside apply, getTargetClass and
        // the create calls resolve against the handler.
        PushComponents.getHandler()?.apply {
            // Uses the system default notification sound and sets the BigTextStyle of the same
            // text again.
            val builder = buildNotificationBuilder(message)?.apply {
                val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                setSound(soundUri)
                setStyle(NotificationCompat.BigTextStyle()
                        .bigText(message.text))
            }

            val intent = buildContentIntent(context, message)
            val stackBuilder = TaskStackBuilder.create(context)
            // Adds the target class's parent activities under the tap intent, so pressing back
            // from it goes through those parents.
            stackBuilder.addParentStack(getTargetClass())
            stackBuilder.addNextIntent(intent)
            // With request code 0 and FLAG_UPDATE_CURRENT, a later notification updates the extras
            // of a matching existing pending intent instead of adding a new one.
            val pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
            builder?.setContentIntent(pendingIntent)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notification = builder?.build()
            // The badge is recomputed for every notification, and a count of zero clears it
            // instead of leaving an old number.
            val count = countNewItems()
            if (count > 0) {
                ShortcutBadger.applyNotification(YoyoSdk.appContext, notification, count)
            } else {
                ShortcutBadger.removeCount(YoyoSdk.appContext)
            }
            // Fixed id 1, so each default notification replaces the previous one. Custom
            // notifications use id 2, so one of each kind can be shown at once.
            notificationManager.notify(1, notification)
        }
    }

    /**
     * This follows the same steps as showDefaultNotification, but the tap target is the referral
     * intent and the notification id is 2.
     */
    private fun showCustomNotification(context: Context, message: NotificationMessage) {
        PushComponents.getHandler()?.apply {
            val builder = buildNotificationBuilder(message)?.apply {
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                setSound(soundUri)
                setStyle(NotificationCompat.BigTextStyle()
                        .bigText(message.text))
            }

            // The tap target is the referral intent whatever the message value is.
            val intent = createReferralIntent(context, message)
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addParentStack(getTargetClass())
            stackBuilder.addNextIntent(intent)
            val pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
            builder?.setContentIntent(pendingIntent)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notification = builder?.build()
            val count = countNewItems()
            if (count > 0) {
                ShortcutBadger.applyNotification(YoyoSdk.appContext, notification, count)
            } else {
                ShortcutBadger.removeCount(YoyoSdk.appContext)
            }
            // Fixed id 2, so each custom notification replaces the previous custom one and leaves
            // the default one in place.
            notificationManager.notify(2, notification)
        }
    }

    /**
     * Fetches point cards and sends them to the listener on the main thread. A failure is dropped
     * by the empty error callback.
     */
    private fun refreshPoints() {
        getPointsRepository()
                .getPoints("gcm_what", null, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { pointCards -> PushComponents.getListener()?.showPoints(pointCards) },
                        { }
                )
    }

    /**
     * Fetches stamp cards the same way as refreshPoints and sends them to showStampCards.
     */
    private fun refreshStamps() {
        getStampCardRepository()
                .getStampCards("gcm_what", null, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { stampCards -> PushComponents.getListener()?.showStampCards(stampCards) },
                        { }
                )
    }

    private fun refreshVouchers() {
        // Passes true as the second argument, unlike the false used for shared_voucher and
        // campaign_voucher. The first emission is again dropped by skip(1).
        getVoucherRepository()
                .getVouchers("gcm_what", true, null, true, voucherFeatures)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .skip(1)
                .subscribe(
                        { vouchers ->
                            PushComponents.getListener()?.showVouchers(vouchers)
                            // Only vouchers with redeemedAt set reach this selector, and the one
                            // with the latest redeemedAt is reported on its own after the full
                            // list.
                            vouchers.filter { voucher -> voucher.redeemedAt != null }.maxByOrNull { voucher -> voucher.redeemedAt!! }?.let {
                                // Sent after showVouchers for the same emission, so the listener
                                // gets the full list before the single most recently redeemed
                                // voucher.
                                PushComponents.getListener()?.showVoucher(it)
                            }
                        },
                        { }
                )
    }

    /**
     * Maps the message value to a handler intent, and several values share a target: for example
     * "stampcard", "stamp_card" and "stampcards" all use createSettingsIntent.
     */
    private fun buildContentIntent(context: Context, message: NotificationMessage): Intent {
        PushComponents.getHandler()?.apply {
            when (message.value) {
                "loyalty_earned" -> return createRegisterIntent(context, message)
                "vouchers_claimed" -> return createSplashIntent(context, message)
                "customer_feedback_request" -> return createHomeIntent(context, message)
                "stampcard" -> return createSettingsIntent(context, message)
                "stamp_card" -> return createSettingsIntent(context, message)
                "stampcards" -> return createSettingsIntent(context, message)
                "transaction" -> return createStampCardIntent(context, message)
                "voucher" -> return createOffersIntent(context, message)
                "vouchers" -> return createOffersIntent(context, message)
                "shared_voucher" -> return createLoginIntent(context, message)
                "retailer" -> return createVoucherIntent(context, message)
                "retailers" -> return createVoucherIntent(context, message)
                "points_earned" -> return createRegisterIntent(context, message)
                "home" -> return createPushIntent(context, message)
                "referral_reward_unlocked" -> return createWebIntent(context, message)
                "competition_entries" -> return createCompetitionIntent(context, CompetitionEntry.fromJson(message.competitionJson ?: ""))
            }
        }
        // Reached when there is no handler or no value matched. The result is a bare Intent with
        // no component or action.
        return Intent()
    }
}
