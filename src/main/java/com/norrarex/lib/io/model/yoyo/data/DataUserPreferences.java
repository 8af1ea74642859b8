package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;

import java.util.List;

import kotlin.a0.d.k_2;

public final class DataUserPreferences implements Data {

    @Expose
    private final List<UserPreferenceGroup> groups;

    /**
     * Stores the caller's list by reference. PreferenceGroupMeta holds the same kind of list plus
     * an apiVersion.
     */
    public DataUserPreferences(List<UserPreferenceGroup> groups) {
        k_2.f(groups, "groups");
        this.groups = groups;
    }

    public final List<UserPreferenceGroup> getGroups() {
        return groups;
    }
}
