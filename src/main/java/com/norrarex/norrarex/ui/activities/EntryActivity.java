/*
 * Splash entry screen that reads the launching intent's data, records it, and sends the user to
 * either the LogoutDestination or the SigninDestination screen, then finishes itself. onCreate
 * pulls two optional links out of the data string. handleLink logs the raw string and picks the
 * route from the session, and routeTo writes the links into the PreferenceStore before starting
 * the next activity. Each collaborator sits behind a kotlin.Lazy that is built on first access.
 * Resolving the router also resolves the FeatureFlags and PreferenceStore lazies, because
 * RouterProvider passes them into AppNavigator.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.navigation.AppNavigator;
import com.norrarex.norrarex.user.UserRepositoryImpl;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.location.FeatureFlags2;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.analytics.AnalyticsFanOut;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.AnalyticsTrackerImpl;
import com.norrarex.norrarex.analytics.AppboyAnalyticsTracker;
import com.norrarex.norrarex.nav.destination.LogoutDestination;
import com.norrarex.norrarex.nav.destination.SigninDestination;
import com.norrarex.norrarex.utils.AnalyticsEvents;
import com.norrarex.norrarex.utils.AnalyticsProperties;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import uk.co.norrarex.yoyogo.R;

public final class EntryActivity extends BaseLifecycleActivity {

    /**
     * Each lazy runs its provider once, on the first getter call, and returns that same instance
     * afterwards; if onCreate finishes without routing, no getter runs and nothing is built.
     */
    private final kotlin.Lazy actionHandler;
    private final kotlin.Lazy navigation;
    private final kotlin.Lazy userSession;
    private final kotlin.Lazy deepLinkStore;
    private final kotlin.Lazy router;

    public EntryActivity() {
        actionHandler = kotlin.LazyKt.lazy(new ActionsProvider());
        navigation = kotlin.LazyKt.lazy(new NavigationProvider());
        // SessionFactory and AnalyticsFactory are shared singletons holding no activity reference,
        // while the inner providers capture this activity as their Context.
        userSession = kotlin.LazyKt.lazy(SessionFactory.a);
        deepLinkStore = kotlin.LazyKt.lazy(AnalyticsFactory.a);
        router = kotlin.LazyKt.lazy(new RouterProvider());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_Entry_Splash);
        super.onCreate(savedInstanceState);

        String appLink = null;

        Intent intent = getIntent();
        Uri data = intent.getData();
        // A missing or blank path counts as no link; for example, a launcher start carries no
        // data, so uri is null and only isTaskRoot can allow routing.
        String uri = data != null ? data.getEncodedPath() : null;

        // Route only when opened with a non-blank link path or as the root of the task
        if (!(uri == null || kotlin.text.StringsKt.isBlank(uri)) || isTaskRoot()) {
            String dataPath = null;

            Intent intentApp = getIntent();
            if (intentApp != null) {
                String dataString = intentApp.getDataString();
                if (dataString != null) {
                    String defaultScheme = getResources().getString(R.string.app_link_default_scheme);
                    // The whole data string becomes appLink only when it begins with the
                    // app_link_default_scheme resource, compared case-sensitively; otherwise
                    // appLink stays null.
                    if (kotlin.text.StringsKt.startsWith(dataString, defaultScheme, false)) {
                        appLink = dataString;
                    }
                }
            }

            // This check runs independently of the one above, so a data string matching both
            // scheme prefixes sets both appLink and dataPath.
            Intent intentData = getIntent();
            if (intentData != null) {
                String dataString = intentData.getDataString();
                if (dataString != null) {
                    String defaultScheme = getResources().getString(R.string.app_data_scheme);
                    // For the app_data_scheme check only the encoded path (with the query, if any)
                    // is kept, and it stays null when the intent carries no Uri.
                    if (kotlin.text.StringsKt.startsWith(dataString, defaultScheme, false)) {
                        if (data != null) {
                            // Example: path /offers with query id=5 gives /offers?id=5, and with
                            // no query only /offers is kept; scheme and host are dropped either
                            // way.
                            dataPath = data.getEncodedQuery() == null ? data.getEncodedPath() : data.getEncodedPath() + "?" + data.getEncodedQuery();
                        }
                    }
                }
            }

            Intent intentSignin = getIntent();
            // The raw data string is passed separately, so it is logged even when neither scheme
            // prefix matched.
            handleLink(intentSignin != null ? intentSignin.getDataString() : null, appLink, dataPath);
        }

        // finish runs on both branches; when the routing condition fails, the activity closes
        // without starting anything.
        finish();
    }

    /**
     * When the session's isSubjectsEnabled is true, the current user, if any, is handed to
     * analytics and the logged-in route is taken.
     */
    private void handleLink(@Nullable String dataScheme, String appLink, String dataPath) {
        if (dataScheme != null) {
            getActions().logDataScheme(dataScheme);
        }

        if (getSession().isSubjectsEnabled()) {
            // The observed user's current value is read once; when it is null, analytics is not
            // updated, but routing still takes the logged-in branch.
            User user = getSession().observeUser().getValue();
            if (user != null) {
                getActions().changeUser(user);
            }
            routeTo(true, appLink, dataPath);
        } else {
            routeTo(false, appLink, dataPath);
        }
    }

    /**
     * The links are written under fixed keys before startActivity, and a null link writes nothing,
     * so any value already stored under that key stays.
     */
    private void routeTo(boolean isLoggedIn, @Nullable String appLink, @Nullable String dataLink) {
        if (appLink != null) {
            getNavigation().putString("yoyo_android_app_link", appLink);
        }

        if (dataLink != null) {
            getNavigation().putString("yoyo_android_deeplink", dataLink);
        }

        if (isLoggedIn) {
            openHome();
        } else if (!isLoggedIn) {
            openSignup();
        }
    }

    private void openSignup() {
        startActivity(getRouter().createIntent(new SigninDestination(null, null, 3, null)));
    }

    private void openHome() {
        startActivity(getRouter().createIntent(LogoutDestination.INSTANCE));
    }

    private AnalyticsFanOut getActions() {
        return (AnalyticsFanOut) actionHandler.getValue();
    }

    private PreferenceStore getNavigation() {
        return (PreferenceStore) navigation.getValue();
    }

    private FeatureFlags getDeepLinks() {
        return (FeatureFlags) deepLinkStore.getValue();
    }

    private UserRepositoryImpl getSession() {
        return (UserRepositoryImpl) userSession.getValue();
    }

    private AppNavigator getRouter() {
        return (AppNavigator) router.getValue();
    }

    final class ActionsProvider extends kotlin.jvm.internal.Lambda<AnalyticsFanOut>
            implements kotlin.jvm.functions.Function0<AnalyticsFanOut> {

        ActionsProvider() {
            super(0);
        }

        /**
         * Groups the general tracker, with its event, property and string helpers, and the Appboy
         * tracker into one AnalyticsFanOut, so handleLink calls a single object.
         */
        public final AnalyticsFanOut invoke() {
            return new AnalyticsFanOut(kotlin.collections.SetsKt.setOf(new AnalyticsTracker[]{
                    new AnalyticsTrackerImpl(EntryActivity.this, new AnalyticsEvents(EntryActivity.this), new AnalyticsProperties(EntryActivity.this), new AnalyticsStrings(EntryActivity.this)),
                    new AppboyAnalyticsTracker(EntryActivity.this),
            }));
        }
    }

    final class NavigationProvider extends kotlin.jvm.internal.Lambda<PreferenceStore>
            implements kotlin.jvm.functions.Function0<PreferenceStore> {

        NavigationProvider() {
            super(0);
        }

        public final PreferenceStore invoke() {
            return new PreferenceStore(EntryActivity.this);
        }
    }

    final class RouterProvider extends kotlin.jvm.internal.Lambda<AppNavigator>
            implements kotlin.jvm.functions.Function0<AppNavigator> {

        RouterProvider() {
            super(0);
        }

        public final AppNavigator invoke() {
            // Passes this activity, the lazy FeatureFlags, and a FeatureFlags2 that combines the
            // global FeatureFlags instance with the same PreferenceStore and FeatureFlags objects
            // the getters return.
            return new AppNavigator(EntryActivity.this, EntryActivity.this.getDeepLinks(), new FeatureFlags2(com.norrarex.norrarex.FeatureFlags.Companion.getInstance(), EntryActivity.this.getNavigation(), EntryActivity.this.getDeepLinks(), EntryActivity.this));
        }
    }
}
