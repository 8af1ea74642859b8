/*
 * Presents one preference group and, through Clearable, can also be cleared.
 */
package com.norrarex.norrarex.preferences;

import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;
import com.norrarex.norrarex.viewholders.Clearable;

public interface PreferenceGroupPresenter extends Clearable {
    void showGroup(UserPreferenceGroup group);
}
