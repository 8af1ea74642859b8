/*
 * Presenter contract for the settings screen: load the current discoverable flag into the view and
 * save a new one.
 */
package com.norrarex.norrarex.friends.presentation;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface FriendsSettingsPresenter extends BasePresenter2<FriendsSettingsView> {

    void loadDiscoverable();

    void saveDiscoverable(boolean isChecked);
}
