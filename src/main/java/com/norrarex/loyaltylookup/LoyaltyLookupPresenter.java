/*
 * Actions the loyalty lookup view asks of its presenter: region routing and status, camera and
 * loading controls, and two stats lookups. The caller supplies the card and pin validity flags.
 */
package com.norrarex.loyaltylookup;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface LoyaltyLookupPresenter extends BasePresenter2<LoyaltyLookupView> {
    void checkRegionAndLoad();

    void showRegionStatus();

    void checkCameraAvailable();

    void setLoading(boolean isLoading);

    void checkCameraPermission();

    void loadLoyaltyStats(String cardNumber, boolean cardNumberValid, String pin, boolean pinValid);

    void loadLoyaltyStatsFromSession(String cardNumber, boolean cardNumberValid, String pin, boolean pinValid);
}
