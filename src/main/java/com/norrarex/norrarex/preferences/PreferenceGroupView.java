/*
 * Receives a group's description, title and preference list; PreferenceGroupPresenterImpl sets all
 * three, in that order.
 */
package com.norrarex.norrarex.preferences;

import com.norrarex.lib.io.model.yoyo.UserPreference;

import java.util.List;

public interface PreferenceGroupView {
    void setDescription(String description);

    void setTitle(String title);

    void setPreferences(List<UserPreference> preferences);
}
