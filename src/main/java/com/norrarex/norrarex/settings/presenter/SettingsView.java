/*
 * Display operations the settings presenter calls on the screen: paired show and hide calls toggle
 * individual rows, setupToolbar and showTitle prepare the header, and showEmail receives the token
 * string the presenter stored or fetched.
 */
package com.norrarex.norrarex.settings.presenter;

public interface SettingsView {

    void setupToolbar();

    void showTitle();

    void showPinOption();

    void hidePinOption();

    void showBiometricOption();

    void showTouchId();

    void hideTouchId();

    void showVersion();

    void showPrivacy();

    void showAboutLinks();

    void showSecondaryMenu();

    void hideSecondaryMenu();

    void showLogout();

    void hideLogout();

    void showRewards();

    void showLegal();

    void showNoTokenError();

    void hideRewards();

    void showContactUs();

    void showSupport();

    void hideSupport();

    void showEmail(String email);

    void hidePhoneVerification();

    void showChangePassword();

    void hideChangePassword();

    void showLoyaltyRow();

    void showSocialLinks();
}
