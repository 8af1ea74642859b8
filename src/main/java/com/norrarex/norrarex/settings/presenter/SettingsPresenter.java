/*
 * Presenter contract bound to a SettingsView, with four operations the settings screen can
 * trigger.
 */
package com.norrarex.norrarex.settings.presenter;

import com.norrarex.norrarex.base.mvp.MvpPresenter;

public interface SettingsPresenter extends MvpPresenter<SettingsView> {

    void openSettingsMenu();

    void loadSettings();

    void checkSecureToken();

    void onHelpClicked();
}
