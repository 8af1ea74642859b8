/*
 * Process-wide holder for SDK configuration and session teardown. initialize must run first: it
 * stores the application context, update listener and debug flag in static fields and sets up the
 * network layer, and later calls such as isLoggedIn and clearStorage read that context.
 * registerPushNotifications records the sender id and provider, attaches FCM listeners and starts
 * token registration. refreshUserSession logs out in the background and wipes secure preferences
 * whether logout succeeds or fails. It also calls createAllTables on the database and pushes empty
 * values into the cached streams, so observers see cleared data.
 */
package com.norrarex.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.norrarex.lib.environment.DefaultEnvironment;
import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.environment.PciProxyConfig;
import com.norrarex.lib.messaging.AppView;
import com.norrarex.lib.messaging.IntentFactory;
import com.norrarex.lib.c.push.FcmTokenManager;
import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.cache.UserRepository;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.locale.LocaleData;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.collections.CollectionsKt;

/**
 * The lint warning about a static Context is suppressed; initialize stores the application context
 * rather than the one passed in.
 */
@SuppressLint({"StaticFieldLeak"})
public final class YoyoSdk {
   private static AppUpdateListener appConfig;
   // Null until initialize runs, so any method reading it earlier passes null on.
   public static Context appContext;
   private static boolean debugEnabled;
   public static final YoyoSdk INSTANCE = new YoyoSdk();
   // Null until registerPushNotifications selects FCM.
   private static PushProvider pushProvider;
   // Empty until registerPushNotifications sets it.
   private static String senderId = "";
   private static LocaleData state = new LocaleData(null, null, null, 7, null);

   private YoyoSdk() {
   }

   // Static bridge that lets the Rx callbacks in this package run the private clearStorage.
   public static final void clearStorageFor(YoyoSdk sdk) {
      sdk.clearStorage();
   }

   private final void clearDatabase() {
      YoyoSQLiteOpenHelper helper = YoyoSQLiteOpenHelper.Companion.getInstance();
      // getWritableDatabase opens the database, creating it if needed, before createAllTables runs
      // against it.
      SQLiteDatabase writableDatabase = helper.getWritableDatabase();
      helper.createAllTables(writableDatabase);
      // The Room database is closed on an IO thread; completion and failure are both ignored, and
      // this call returns without waiting.
      io.reactivex.Completable.fromAction(DatabaseCloseAction.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(NoOpAction.INSTANCE, ErrorIgnoringConsumer.INSTANCE);
   }

   private final void clearStorage() {
      SecurePreferences.Companion preferences = SecurePreferences.Companion;
      // Clears the secure preferences tied to appContext, the same store from which isLoggedIn
      // reads the user token.
      preferences.getInstance(appContext).clear();
   }

   private final void resetStreams() {
      AppDataCache cache = AppDataCache.INSTANCE;
      // Each subject receives an empty value rather than completing, so existing subscribers stay
      // attached and simply see cleared data.
      cache.getBalances().onNext(CollectionsKt.emptyList());
      cache.getPaymentSource().onNext(new PaymentSource(CollectionsKt.emptyList(), 1, null, 4, null));
      cache.getFlagSubject().onNext(Boolean.FALSE);
      cache.getVouchers().onNext(CollectionsKt.emptyList());
      cache.getStampCards().onNext(CollectionsKt.emptyList());
      cache.getTransactions().onNext(CollectionsKt.emptyList());
      cache.getAnnouncements().onNext(CollectionsKt.emptyList());
      cache.getDiscounts().onNext(CollectionsKt.emptyList());
      cache.getCompetitionEntries().onNext(CollectionsKt.emptyList());
      cache.getActivities().onNext(CollectionsKt.emptyList());
      cache.getRetailerSpaces().onNext(CollectionsKt.emptyList());
      cache.getInAppPurchases().onNext(CollectionsKt.emptyList());
      cache.getPoints().onNext(CollectionsKt.emptyList());
      cache.getReferredCampaigns().onNext(CollectionsKt.emptyList());
      cache.getRetailerGroups().onNext(CollectionsKt.emptyList());
      cache.getRetailerGroupsSubject().onNext(CollectionsKt.emptyList());
      cache.getRetailerSpacesCache().onNext(CollectionsKt.emptyList());
      cache.getRetailerLoyaltyStats().onNext(CollectionsKt.emptyList());
      cache.getArticles().onNext(CollectionsKt.emptyList());
      cache.getCategories().onNext(CollectionsKt.emptyList());
      cache.getTags().onNext(CollectionsKt.emptyList());
      cache.getMenus().onNext(CollectionsKt.emptyList());
      // Scalar subjects get neutral values: zero here, false for the flag above and the empty
      // string below.
      cache.getLongSubject().onNext(0L);
      cache.getStringListSubject().onNext(CollectionsKt.emptyList());
      cache.getMemberships().onNext(CollectionsKt.emptyList());
      cache.getSeasons().onNext(CollectionsKt.emptyList());
      cache.getContentFlags().onNext(CollectionsKt.emptyList());
      cache.getStringSubject().onNext("");
      // The user subject is replaced rather than fed a value, installing a new BehaviorSubject
      // with no current user; observers of the old subject get nothing further from here.
      io.reactivex.subjects.BehaviorSubject<User> userSubject = io.reactivex.subjects.BehaviorSubject.create();
      cache.setUserSubject(userSubject);
   }

   public static final boolean isLoggedIn() {
      SecurePreferences.Companion preferences = SecurePreferences.Companion;
      // Logged in means a non-empty stored user token; TextUtils.isEmpty treats null and empty
      // alike.
      return !TextUtils.isEmpty(preferences.getInstance(appContext).getUserToken());
   }

   public static final void refreshUserSession() {
      // The disposable is held in a mutable reference so the doFinally callback, created before
      // subscribe returns, can reach it.
      final ObjectRef<io.reactivex.disposables.Disposable> disposableRef = new ObjectRef<>();
      disposableRef.element = null;
      // The subscription disposes itself once the refresh has terminated.
      disposableRef.element = (new UserRepository()).logout().subscribeOn(io.reactivex.schedulers.Schedulers.io()).doFinally(new io.reactivex.functions.Action() {
         @Override
         public final void run() {
            // If the stream terminates before subscribe returns, element is still null here and
            // nothing is disposed.
            io.reactivex.disposables.Disposable disposable = disposableRef.element;
            if(disposable != null) {
               disposable.dispose();
            }

         }
      }).subscribe(ClearStorageAction.INSTANCE, ClearStorageErrorConsumer.INSTANCE);
      // The database and stream resets run at once on the calling thread without waiting for the
      // background logout; storage is cleared later, on either outcome.
      YoyoSdk sdk = INSTANCE;
      sdk.clearDatabase();
      sdk.resetStreams();
   }

   // Records the sender id and FCM as provider, then fetches the instance id asynchronously;
   // FcmTokenListener registers the token once the fetch succeeds.
   public static final void registerPushNotifications(String senderId, int logo, NotificationCompat.Builder notificationBuilder, AppView fcmMessageUpdateListener, IntentFactory fcmIntentListener) {
      YoyoSdk.senderId = senderId;
      pushProvider = PushProvider.FCM;
      FcmTokenManager.INSTANCE.attachListeners(fcmMessageUpdateListener, fcmIntentListener, notificationBuilder);
      FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
      instance.getInstanceId().addOnCompleteListener(FcmTokenListener.INSTANCE);
   }

   public static final void initialize(Context context, PciProxyConfig keyManager, String clientHeader, boolean useSandbox, EnvironmentProperties propertyManager, AppUpdateListener appConfig, boolean debugEnabled) {
      // Only the application context is kept, so an Activity passed in is not retained by the
      // static field.
      Context applicationContext = context.getApplicationContext();
      YoyoSdk.appContext = applicationContext;
      YoyoSdk.appConfig = appConfig;
      YoyoSdk.debugEnabled = debugEnabled;
      // The network layer receives the key config, environment properties, client header and
      // sandbox flag; the remaining arguments are only stored.
      RetrofitHolder.INSTANCE.init(keyManager, propertyManager, clientHeader, useSandbox);
   }

   // Applies defaults for optional arguments chosen by bits of mask: 8 clears useSandbox, 16 uses
   // DefaultEnvironment, 32 drops appConfig, and 64 clears debugEnabled. For example, mask 24 (8 +
   // 16) gives a non-sandbox setup with DefaultEnvironment while keeping the passed appConfig and
   // debug flag. marker is ignored.
   public static void initialize$default(Context context, PciProxyConfig keyManager, String clientHeader, boolean useSandbox, EnvironmentProperties propertyManager, AppUpdateListener appConfig, boolean debugEnabled, int mask, Object marker) {
      if((mask & 8) != 0) {
         useSandbox = false;
      }

      if((mask & 16) != 0) {
         propertyManager = DefaultEnvironment.INSTANCE;
      }

      if((mask & 32) != 0) {
         appConfig = null;
      }

      if((mask & 64) != 0) {
         debugEnabled = false;
      }

      initialize(context, keyManager, clientHeader, useSandbox, propertyManager, appConfig, debugEnabled);
   }

   public static final String getSenderId() {
      return senderId;
   }

   public static final Context getAppContext() {
      return appContext;
   }

   public static final AppUpdateListener getAppConfig() {
      return appConfig;
   }

   // An instance method over a static field, so every caller shares one value.
   public final LocaleData getState() {
      return state;
   }

   public static final PushProvider getPushProvider() {
      return pushProvider;
   }

   public static final boolean isDebugEnabled() {
      return debugEnabled;
   }

   // Replaces the shared state for the whole process without any null check.
   public final void setState(LocaleData state) {
      YoyoSdk.state = state;
   }
}
