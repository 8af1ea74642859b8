/*
 * Navigation contract that publishes tab changes and destinations as RxJava Observables, paired
 * with the setters selectBottomNavTab and navigateTo. The remaining methods each perform a single
 * navigation action. DefaultImpls lets callers omit the outlet argument of
 * navigateToRetailerSpaceOnStack.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Voucher;

public interface Navigator {

    io.reactivex.Observable<BottomNavigationEvent> observeBottomNavTab();

    void selectBottomNavTab(BottomNavigationEvent tab);

    io.reactivex.Observable<NavDestination> observeDestinations();

    void navigateTo(NavDestination destination);

    void openTutorial();

    void clearBackStack();

    void popBackStack();

    void openVoucher(Voucher voucher);

    void openStoreFinder();

    void openSettings();

    void openBrowser(String url, boolean customTab, boolean sso);

    void openMenu(MenuType menuType, long companyId);

    void navigateToRetailerSpaceOnStack(RetailerSpace space, Outlet outlet);

    void finish();

    void setBottomNavVisible(boolean visible);

    void showLoginScreen();

    final class DefaultImpls {

        // Bit 2 of the mask means the outlet was omitted and defaults to null.
        public static void navigateToRetailerSpaceOnStack(Navigator navigator, final RetailerSpace space, Outlet outlet, int mask, Object superCall) {
            // A non-null superCall is refused with UnsupportedOperationException, so this helper
            // serves only direct calls.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToRetailerSpaceOnStack");
            } else {
                // Example: mask 2 replaces any outlet with null, while mask 0 passes it through.
                // Bit 1 is not checked, so space always goes through as given.
                if ((mask & 2) != 0) {
                    outlet = null;
                }
                // Dispatches to the navigator's own implementation of the two-argument method.
                navigator.navigateToRetailerSpaceOnStack(space, outlet);
            }
        }

    }
}
