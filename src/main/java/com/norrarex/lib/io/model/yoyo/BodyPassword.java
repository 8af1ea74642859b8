/*
 * Wraps a single password string in a field marked Expose, so Gson serialization that honours that
 * annotation includes it.
 */
package com.norrarex.lib.io.model.yoyo;

import com.google.gson.annotations.Expose;

public final class BodyPassword {

    @Expose
    private final String password;

    public BodyPassword(String password) {
        this.password = password;
    }

    public final String getPassword() {
        return this.password;
    }
}
