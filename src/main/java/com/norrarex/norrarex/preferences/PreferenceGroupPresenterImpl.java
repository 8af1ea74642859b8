/*
 * Fills a PreferenceGroupView from a UserPreferenceGroup: its description, then its name as the
 * title, then its preference list, each passed straight through. The view is fixed at
 * construction.
 */
package com.norrarex.norrarex.preferences;

import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;

public final class PreferenceGroupPresenterImpl implements PreferenceGroupPresenter {
    private final PreferenceGroupView view;
    
    public PreferenceGroupPresenterImpl(PreferenceGroupView view) {
        this.view = view;
    }
    
    @Override
    public void showGroup(UserPreferenceGroup group) {
        view.setDescription(group.getDescription());
        view.setTitle(group.getName());
        view.setPreferences(group.getPreferences());
    }
}
