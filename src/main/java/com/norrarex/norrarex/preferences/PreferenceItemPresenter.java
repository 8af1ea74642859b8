/*
 * Binds one preference to its row and records a toggled state by id; Clearable adds clearing.
 */
package com.norrarex.norrarex.preferences;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.norrarex.viewholders.Clearable;

public interface PreferenceItemPresenter extends Clearable {

    void savePreferenceState(boolean state, int id);

    void bindPreference(UserPreference preference);
}
