/*
 * User actions on the preferences screen: load, save, accept, reject, info, dismiss, and clearing
 * pending changes.
 */
package com.norrarex.norrarex.preferences;

import com.norrarex.norrarex.ui.mvp.MvpPresenter;

public interface PreferencesPresenter extends MvpPresenter<PreferencesView> {
    void onAcceptPreferences();

    void onSavePreferences();

    void onLoadPreferences();

    void onRejectPreferences();

    void onPreferenceInfo();

    void clearPreferences();

    void onDismiss();
}
