/*
 * Static setters that hand each dependency to one field of a BottomNavigationFragment. They write
 * the fields directly, so those fields must stay visible within this package. The field each
 * method fills is shown by its assignment, not by the method name, so check the assignment before
 * renaming or reusing a setter.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.app.receivers.PushHandler;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.logging.CrashLogger;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.ui.activities.PaymentView;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class BottomNavFragmentMembersInjector implements MembersInjector<BottomNavigationFragment> {
    public static void injectNavigationTracker(BottomNavigationFragment bottomNavigationFragment, BottomNavTrackingActions bottomNavTrackingActions) {
        bottomNavigationFragment.analytics = bottomNavTrackingActions;
    }

    public static void injectAppConfigService(BottomNavigationFragment bottomNavigationFragment, AppConfigService appConfigService) {
        bottomNavigationFragment.appConfigService = appConfigService;
    }

    /**
     * Takes the destination-package Navigator and stores it in appNavigation; the
     * navigation-package Navigator taken by injectNavigator goes to bottomNavigation, so the two
     * imports must not be swapped.
     */
    public static void injectSettings(BottomNavigationFragment bottomNavigationFragment, com.norrarex.norrarex.nav.destination.Navigator appNavigator) {
        bottomNavigationFragment.appNavigation = appNavigator;
    }

    public static void injectNavigator(BottomNavigationFragment bottomNavigationFragment, Navigator navigator) {
        bottomNavigationFragment.bottomNavigation = navigator;
    }

    /**
     * The CrashLogger lands in crashlyticsService, while the tab tracking actions go to analytics
     * through injectNavigationTracker.
     */
    public static void injectAnalytics(BottomNavigationFragment bottomNavigationFragment, CrashLogger crashLogger) {
        bottomNavigationFragment.crashlyticsService = crashLogger;
    }

    public static void injectPreferences(BottomNavigationFragment bottomNavigationFragment, ExperimentService experimentService) {
        bottomNavigationFragment.experimentService = experimentService;
    }

    public static void injectAndroidInjector(BottomNavigationFragment bottomNavigationFragment, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        bottomNavigationFragment.injector = dispatchingAndroidInjector;
    }

    /**
     * The PushHandler here has the same type that NavigationModule provides at application level.
     */
    public static void injectReceiver(BottomNavigationFragment bottomNavigationFragment, PushHandler pushHandler) {
        bottomNavigationFragment.messageReceiver = pushHandler;
    }

    /**
     * The PaymentView stored in presenter is the type that BottomNavModule binds to
     * BottomNavPresenter.
     */
    public static void injectActivityHelper(BottomNavigationFragment bottomNavigationFragment, PaymentView paymentView) {
        bottomNavigationFragment.presenter = paymentView;
    }

    public static void injectSessionHelper(BottomNavigationFragment bottomNavigationFragment, SessionRepository sessionRepository) {
        bottomNavigationFragment.sessionManager = sessionRepository;
    }

    /**
     * SupportContact is stored in deepLinkHandler; the parameter type decides what the fragment
     * receives here.
     */
    public static void injectViewModel(BottomNavigationFragment bottomNavigationFragment, SupportContact supportContact) {
        bottomNavigationFragment.deepLinkHandler = supportContact;
    }
}
