/*
 * Connects the messaging library to the app in two roles. As the app view it forwards pushed data
 * to the PushView, VoucherCallbacks or OrderCallbacks last set, or to analytics. As the intent
 * factory it builds Intents, most of them opening the class from the injected home-class supplier;
 * each is marked with extras, or a deep-link path is saved in the key-value store. Competition
 * entries are saved to a local table once per id, and the whole table is read back for display or
 * for an intent extra.
 */
package com.norrarex.norrarex.app.receivers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.VoucherPushDetails;
import com.norrarex.lib.messaging.NotificationMode;
import com.norrarex.lib.messaging.PushMessage;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.database.Table;
import com.norrarex.norrarex.database.CompetitionTable;
import com.norrarex.norrarex.database.CompetitionsDatabase;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.nav.destination.HomeClassSupplier;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.utils.notification.UtilKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class PushHandlerImpl implements PushHandler {

    /**
     * getTargetClass calls its getHomeClass function again for each intent it builds.
     * createCompetitionIntent is the only builder that targets HomeActivity directly.
     */
    private final HomeClassSupplier activitySpecifier;
    private final AnalyticsTracker analytics;
    private final KeyValueStore preferenceService;
    /**
     * Read only by createRegisterIntent, to decide whether a retailer deep link is stored.
     */
    private final AppConfigService appConfigService;

    /**
     * These three sinks start null and are replaced by their setters. Each forwarding method
     * checks its sink for null, so data sent before a setter runs, or after null is set, is
     * dropped and not queued.
     */
    private PushView view;
    private VoucherCallbacks voucherCallbacks;
    private OrderCallbacks orderCallbacks;

    /**
     * Saves the entry only when no row has a competitionId equal to its id, so an entry pushed
     * twice is stored once. For example, id 42 is bound as the string "42" to the placeholder. The
     * entry must be non-null, since getId is called on it directly.
     */
    private void storeCompetitionEntry(CompetitionEntry competitionEntry) {
        if (!Table.contains$default(CompetitionTable.INSTANCE, CompetitionsDatabase.Companion.getInstance().getWritableDatabase(),
                "competitionId = ?", new String[]{String.valueOf(competitionEntry.getId())}, null, null, new ArrayList<>(), 24, null)) {
            Table.save$default(CompetitionTable.INSTANCE, CompetitionsDatabase.Companion.getInstance().getWritableDatabase(), null, competitionEntry, 2, null);
        }
    }

    /**
     * Each dependency is checked for null on entry, so a missing binding fails at construction,
     * naming the parameter, and not later inside a push callback.
     */
    @Inject
    public PushHandlerImpl(HomeClassSupplier activitySpecifier,
                           AnalyticsTracker analytics,
                           KeyValueStore preferenceService,
                           AppConfigService appConfigService) {
        Intrinsics.checkNotNullParameter(activitySpecifier, "ActivitySpecifier");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(preferenceService, "preferenceService");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");

        this.activitySpecifier = activitySpecifier;
        this.analytics = analytics;
        this.preferenceService = preferenceService;
        this.appConfigService = appConfigService;
    }

    /**
     * Nothing is kept on this object; the user and id go straight to analytics for push
     * registration.
     */
    @Override
    public void setUser(User user, String id) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(id, "id");
        analytics.registerPushMessages(user, id);
    }

    @Override
    public void setSession(Session session) {
        Intrinsics.checkNotNullParameter(session, "session");
    }

    @Override
    public void setVoucherCallbacks(VoucherCallbacks voucherCallbacks) {
        this.voucherCallbacks = voucherCallbacks;
    }

    @Override
    public void setOrderCallbacks(OrderCallbacks orderCallbacks) {
        this.orderCallbacks = orderCallbacks;
    }

    @Override
    public void setView(PushView view) {
        this.view = view;
    }

    @Override
    public void showError(String voucherName) {
        Intrinsics.checkNotNullParameter(voucherName, "voucherName");
        if (view != null) view.showVoucherName(voucherName);
    }

    /**
     * This method, showVouchers and setExpiryDate pass their data to voucherCallbacks unchanged,
     * and only while a callback is set.
     */
    @Override
    public void showVoucher(Voucher redeemedVoucher) {
        Intrinsics.checkNotNullParameter(redeemedVoucher, "redeemedVoucher");
        if (voucherCallbacks != null) voucherCallbacks.onVoucherRedeemed(redeemedVoucher);
    }

    @Override
    public void showVouchers(List<Voucher> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (voucherCallbacks != null) voucherCallbacks.onVouchers(list);
    }

    @Override
    public void showToken(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        if (orderCallbacks != null) orderCallbacks.onOrderId(orderId);
    }

    @Override
    public void showPoints(List<Points> list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public void showBalances(List<Balance> balances) {
        Intrinsics.checkNotNullParameter(balances, "balances");
    }

    @Override
    public void showStampCards(List<StampCard> list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public void showActivities(List<Activity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public void showReferrals(List<ReferredCampaign> referredCampaigns) {
        Intrinsics.checkNotNullParameter(referredCampaigns, "referredCampaigns");
    }

    @Override
    public void showDate(Date expiryDate) {

    }

    @Override
    public void setExpiryDate(Date expiryDate) {
        if (voucherCallbacks != null) voucherCallbacks.onDate(expiryDate);
    }

    @Override
    public void hideProgress() {
        preferenceService.incrementInt("voucher_redemption_count", 0);
    }

    @Override
    public void showErrorCode(int statusCode, String status) {
        if (view != null) view.showPushStatus(statusCode, status);
    }

    @Override
    public void showPushMessage(PushMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (view != null) view.showYoyoMessage(message);
    }

    /**
     * Only type is null-checked, so s may be null and is passed to analytics as given.
     */
    @Override
    public void showMessage(NotificationMode type, String s) {
        Intrinsics.checkNotNullParameter(type, "type");
        analytics.logTypeEvent(type, s);
    }

    @Override
    public void showUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
    }

    /**
     * Shares view.showVoucherPush with showVoucherPushDetails. The "STAMP_CARD" tag here, against
     * "CAMPAIGN" there, is the only thing that tells the view which path sent the details.
     */
    @Override
    public void showVoucherPush(VoucherPushDetails voucherDetails) {
        Intrinsics.checkNotNullParameter(voucherDetails, "pushDetails");
        if (view != null) view.showVoucherPush(voucherDetails, "STAMP_CARD");
    }

    /**
     * Repeats storeCompetitionEntry's save-if-absent step inline, then reads every stored entry,
     * not just the new one. The database write and read run even when no view is set, so the entry
     * is kept either way.
     */
    @Override
    public void showCompetitionEntry(CompetitionEntry competitionEntry) {
        // store entry
        if (!Table.contains$default(CompetitionTable.INSTANCE, CompetitionsDatabase.Companion.getInstance().getWritableDatabase(),
                "competitionId = ?", new String[]{String.valueOf(competitionEntry != null ? competitionEntry.getId() : null)}, null, null, new ArrayList<>(), 24, null)) {
            Table.save$default(CompetitionTable.INSTANCE, CompetitionsDatabase.Companion.getInstance().getWritableDatabase(), null, competitionEntry, 2, null);
        }

        // retrieve all competition entries
        ArrayList<CompetitionEntry> list = new ArrayList<>();
        // The empty list is passed to get and then used as the result, so the rows arrive through
        // it and not as a return value.
        Table.get$default(CompetitionTable.INSTANCE, CompetitionsDatabase.Companion.getInstance().getWritableDatabase(), null, null, null, null, list, 30, null);

        // display data
        if (view != null) view.showCompetitionEntries(list);
    }

    @Override
    public void showVoucherPushDetails(VoucherPushDetails pushDetails) {
        Intrinsics.checkNotNullParameter(pushDetails, "pushDetails");
        if (view != null) view.showVoucherPush(pushDetails, "CAMPAIGN");
    }

    @Override
    public void showCount(String s, Integer integer) {
    }

    @Override
    public Intent createPushIntent(Context context, PushMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        return new Intent(context, getTargetClass());
    }

    /**
     * createSettingsIntent, createVoucherIntent, createHomeIntent and createOffersIntent differ
     * only in the boolean extra they set to true: stamp_transition, retailer_transition,
     * user_feedback and voucher_transition.
     */
    @Override
    public Intent createSettingsIntent(Context context, PushMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        return new Intent(context, getTargetClass()).putExtra("stamp_transition", true);
    }

    /**
     * A null entry gives a bare HomeActivity intent. Otherwise the entry is stored once by id and
     * the whole table is loaded. The list is attached as a parcelable array extra beside the
     * competition_transition flag, so it carries every saved entry, not only this one.
     */
    @Override
    public Intent createCompetitionIntent(Context context, CompetitionEntry competitionEntry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent;
        if (competitionEntry != null) {
            storeCompetitionEntry(competitionEntry);
            // retrieve all competition entries
            ArrayList<CompetitionEntry> list = new ArrayList<>();
            Table.get$default(CompetitionTable.INSTANCE, CompetitionsDatabase.Companion.getInstance().getWritableDatabase(), null, null, null, null, list, 30, null);
            intent = new Intent(context, HomeActivity.class).putExtra("competition_transition", true)
                    .putParcelableArrayListExtra("competition_entry_extra", list);
        } else {
            intent = new Intent(context, HomeActivity.class);
        }
        return intent;
    }

    @Override
    public Intent createVoucherIntent(Context context, PushMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        return new Intent(context, getTargetClass()).putExtra("retailer_transition", true);
    }

    @Override
    public Intent createHomeIntent(Context context, PushMessage yoyoMessage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(yoyoMessage, "yoyoMessage");
        return new Intent(context, getTargetClass()).putExtra("user_feedback", true);
    }

    @Override
    public Intent createOffersIntent(Context context, PushMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        return new Intent(context, getTargetClass()).putExtra("voucher_transition", true);
    }

    /**
     * Starts from UtilKt's default builder, given "YOYO_CHANNEL" and "YOYO_CHANNEL_TITLE". It then
     * sets the app name as the title and dismisses the notification on tap. The light blinks 3000
     * ms on and 3000 ms off, and the vibration pattern waits 500 ms, then vibrates 500 ms.
     */
    @Override
    public NotificationCompat.Builder buildNotification(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return UtilKt.getDefaultNotificationBuilder(context, "YOYO_CHANNEL", "YOYO_CHANNEL_TITLE")
                .setSmallIcon(R.drawable.ic_mixpanel_notification)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setAutoCancel(true)
                .setLights(-65281, 3000, 3000)
                .setVibrate(new long[]{500, 500});
    }

    /**
     * Stores "/vouchers/" plus the message category under yoyo_android_deeplink, overwriting any
     * earlier link. Category "food" gives "/vouchers/food", and a null category gives
     * "/vouchers/null" by string concatenation. The returned intent carries no extras.
     */
    @Override
    public Intent createLoginIntent(Context context, PushMessage yoyoMessage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(yoyoMessage, "yoyoMessage");
        preferenceService.putString("yoyo_android_deeplink", "/vouchers/" + yoyoMessage.getCategory());
        return new Intent(context, getTargetClass());
    }

    @Override
    public Intent createReferralIntent(Context context, PushMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        KeyValueStore keyValueStore = preferenceService;
        // The sender string is parsed as a URI and only its encoded path is kept, so a sender with
        // path /offers/7 and a query string stores just /offers/7.
        Uri parse = Uri.parse(message.getSender());
        Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(message.link)");
        String encodedPath = parse.getEncodedPath();
        // A URI with no path, such as an opaque one, yields null. Storing the empty string still
        // overwrites any earlier deep link.
        if (encodedPath == null) {
            encodedPath = "";
        }
        keyValueStore.putString("yoyo_android_deeplink", encodedPath);
        return new Intent(context, getTargetClass());
    }

    @Override
    public Intent createWebIntent(Context context, PushMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        // Sets the referral_qualified flag and passes the message type under referral_message.
        return new Intent(context, getTargetClass())
                .putExtra("referral_qualified", true)
                .putExtra("referral_message", message.getType());
    }

    @Override
    public Intent createSplashIntent(Context context, PushMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        // Sets the voucher_claimed flag and passes the message channel under voucher_claimed_name.
        return new Intent(context, getTargetClass())
                .putExtra("voucher_claimed", true)
                .putExtra("voucher_claimed_name", message.getChannel());
    }

    @Override
    public Intent createRegisterIntent(Context context, PushMessage yoyoMessage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(yoyoMessage, "yoyoMessage");
        // When the config disables retailer deep links nothing is written, so a link stored
        // earlier under the same key stays in place.
        if (!appConfigService.isRetailerDeepLinkDisabled()) {
            preferenceService.putString("yoyo_android_deeplink", "/retailer/" + yoyoMessage.getDeepLink());
        }

        return new Intent(context, getTargetClass());
    }

    @Override
    public Intent createStampCardIntent(Context context, PushMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        return new Intent(context, getTargetClass());
    }

    /**
     * The supplier's function is called each time an intent is built, so its current return value
     * decides the target. The cast throws ClassCastException if that value is not a Class.
     */
    @Override
    public Class<?> getTargetClass() {
        return (Class<?>) activitySpecifier.getHomeClass().invoke();
    }
}
