/*
 * Request body carrying a single boolean, serialized under the key enabled.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

public final class BodyEnabled {
    @Expose
    private final boolean enabled;

    public BodyEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
