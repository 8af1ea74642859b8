/*
 * Wraps a list of UserPreferenceGroup as a Data payload. PreferenceGroupMeta holds the same list
 * type plus an apiVersion int.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataUserPreferences implements Data {

    @Expose
    private final List<UserPreferenceGroup> groups;

    public DataUserPreferences(List<UserPreferenceGroup> groups) {
        // Null fails here, and the list is kept as given.
        Intrinsics.checkNotNullParameter(groups, "groups");
        this.groups = groups;
    }

    public final List<UserPreferenceGroup> getGroups() {
        return groups;
    }
}
