package com.norrarex.norrarex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.base.ContextHolder;
import com.norrarex.lib.environment.DefaultEnvironment;
import com.norrarex.lib.io.model.yoyo.AppUpdateError;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.app.ApplicationHolder;
import com.norrarex.norrarex.app.receivers.PushHandler;
import com.norrarex.norrarex.brand.environment.EnvironmentConfig;
import com.norrarex.norrarex.feed.RefreshSignal;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.AppConfigSettings;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.nav.destination.SigninDestination;
import com.norrarex.norrarex.storage.PreferenceHelper;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.verification.VerificationFailActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: the component fills its injected fields (see BaseFragmentInjector), and
 * onCreate starts the SDK, push registration and analytics. Java callers reach the running
 * instance and the app-wide helpers through the static Companion.
 */
public class YoyoApplication extends Application implements HasAndroidInjector, AppUpdateListener {

    public static final Companion Companion = new Companion();

    private static YoyoApplication instance;

    @Inject
    DispatchingAndroidInjector<Object> injector;
    @Inject
    AnalyticsTracker analyticsService;
    @Inject
    AnalyticsStrings preferenceHelper;
    @Inject
    AppConfigService appConfigService;
    @Inject
    Navigator appNavigator;
    @Inject
    PushHandler messageReceiver;
    @Inject
    LocationDataSource regionManagerService;
    @Inject
    RefreshSignal signOutService;

    private Activity currentActivity;

    public YoyoApplication() {
        instance = this;
        ApplicationHolder.setInstance(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Before onCreate, so that injection (which runs first in NorraRexApplication) already
        // finds them: the context, and the app's configuration switches (assets/app_config.properties)
        // that AppConfigService answers from.
        ContextHolder.setContext(this);
        AppConfigSettings.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The SDK holds the context, the environment settings and the REST client; nothing that
        // talks to the backend works before this.
        YoyoSdk.initialize(this, new EnvironmentConfig(), clientHeader(), false, DefaultEnvironment.INSTANCE, this, isDebuggable());
        YoyoSdk.registerPushNotifications(EnvironmentConfig.pushSenderId, R.drawable.ic_mixpanel_notification,
                messageReceiver.buildNotification(this), messageReceiver, messageReceiver);

        new MixpanelUtils().init(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    public final Activity getCurrentActivity() {
        return currentActivity;
    }

    public final void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Welcomes a user on the first login on this device only; later logins show nothing.
     */
    public final void showFirstLoginMessage(Activity activity) {
        KeyValueStore preferences = new PreferenceStore(this);
        if (preferences.getBoolean("first_login_message_shown")) {
            return;
        }
        preferences.putBoolean("first_login_message_shown", true);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.first_login_title)
                .setMessage(R.string.first_login_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private String clientHeader() {
        return "android/" + versionName();
    }

    private String versionName() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name != null ? name : "0";
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    private boolean isDebuggable() {
        return (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // AppUpdateListener: the backend refuses this version. A required update opens the update
    // screen; a soft one is offered once as a dialog over the screen in front (on the main thread).
    @Override
    public void onUpdateError(AppUpdateError error) {
        if (!error.isSoft()) {
            appNavigator.showAppUpdateError(error);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (currentActivity instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) currentActivity).getSupportFragmentManager();
                if (fragmentManager.findFragmentByTag("modal_dialog_app_update") == null && !fragmentManager.isStateSaved()) {
                    appNavigator.showAppUpdateDialog(error, fragmentManager);
                }
            }
        });
    }

    // The backend refuses a blocked user (YoyoErrorChecks: code 1003): the account-blocked screen
    // the phone verification opens for one, whose button leads to support. It replaces the task,
    // as every refused call of the user's lands here.
    @Override
    public void onNoUpdateAvailable() {
        startActivity(new Intent(this, VerificationFailActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onUpdateDownloaded() {
    }

    // The backend refuses calls until the user accepts its new terms (YoyoErrorChecks: code 1005).
    @Override
    public void onUpdateCancelled() {
        appNavigator.navigateToRestart();
    }

    @Override
    public void onUpdateFailed(Throwable throwable) {
    }

    /**
     * Opens the sign-in screen in a new task.
     */
    public static void navigateToSignIn(Activity activity) {
        activity.startActivity(instance.appNavigator.createIntent(new SigninDestination()));
    }

    /**
     * Asks every screen that listens for refreshes to reload the account's data.
     */
    public static void refreshAccount(Fragment fragment) {
        instance.signOutService.requestRefresh();
    }

    /**
     * Reports a completed registration to the app's analytics.
     */
    public static void trackRegistration(Context context) {
        instance.analyticsService.logNamedEvent("registration");
    }

    public static final class Companion {

        private Companion() {
        }

        public YoyoApplication getInstance() {
            return instance;
        }

        public YoyoApplication getApp() {
            return instance;
        }

        public void showOfflineAlert(Activity activity) {
            showOfflineAlert(activity, true);
        }

        /**
         * Tells the user there is no connection; a cancelable alert also closes on back or outside
         * touch.
         */
        public void showOfflineAlert(Activity activity, boolean cancelable) {
            if (activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.offline_alert_title)
                    .setMessage(R.string.offline_alert_message)
                    .setCancelable(cancelable)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }

        public static void showOfflineAlert$default(Companion companion, Activity activity, boolean cancelable, int mask, Object marker) {
            if ((mask & 2) != 0) {
                cancelable = true;
            }
            companion.showOfflineAlert(activity, cancelable);
        }

        public void showNetworkError(Activity activity) {
            if (activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.network_error_title)
                    .setMessage(R.string.network_error_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }

        /**
         * Goes back one step from the fragment: pops its back stack entry if it has one, or else
         * finishes the host activity.
         */
        public void navigateBack(Fragment fragment) {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                fragment.getParentFragmentManager().popBackStack();
            } else {
                activity.finish();
            }
        }

        /**
         * Closes the screen the fragment fills.
         */
        public void closeFragment(Fragment fragment) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        /**
         * Signs the user out on this device: ends the session and clears the SDK's storage,
         * database and cached data, and with clearPreferences the app's own preferences too.
         */
        public void resetLocalData(Context context, boolean clearPreferences) {
            YoyoSdk.refreshUserSession();
            MixpanelUtils.Companion.resetIdentity();
            if (clearPreferences) {
                PreferenceHelper.instance.clearAppPreferences(context);
            }
        }

        public static void resetLocalData$default(Companion companion, Context context, boolean clearPreferences, int mask, Object marker) {
            if ((mask & 2) != 0) {
                clearPreferences = true;
            }
            companion.resetLocalData(context, clearPreferences);
        }
    }
}
