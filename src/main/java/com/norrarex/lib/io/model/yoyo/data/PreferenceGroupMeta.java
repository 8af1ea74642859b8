/*
 * Holds a list of UserPreferenceGroup together with an int apiVersion: the same groups list as
 * DataUserPreferences plus one number.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceGroupMeta implements Data {

    @Expose
    private final List<UserPreferenceGroup> groups;
    @Expose
    private final int apiVersion;

    public PreferenceGroupMeta(List<UserPreferenceGroup> groups, int apiVersion) {
        // Only groups is null-checked. apiVersion is a primitive and takes any int, including 0 or
        // negatives.
        Intrinsics.checkNotNullParameter(groups, "groups");
        this.groups = groups;
        this.apiVersion = apiVersion;
    }

    public final List<UserPreferenceGroup> getGroups() {
        return groups;
    }

    public final int getApiVersion() {
        return apiVersion;
    }
}
