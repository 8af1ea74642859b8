/*
 * Request body carrying a list of UserPreference entries.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.UserPreference;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BodyUserPreference {
    @Expose
    private final List<UserPreference> preferences;

    public BodyUserPreference(List<UserPreference> preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        // The list must be non-null and is kept as given, not copied.
        this.preferences = preferences;
    }

    public final List<UserPreference> getPreferences() {
        return this.preferences;
    }
}
