/*
 * Request body carrying the current and the new password.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class BodyUserChangePassword {
    @Expose
    private final String oldPassword;
    @Expose
    private final String password;

    public BodyUserChangePassword(String oldPassword, String password) {
        // Both are required, and either being null throws before any field is set. No comparison
        // between the two is made here.
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(password, "password");
        this.oldPassword = oldPassword;
        this.password = password;
    }

    public final String getOldPassword() {
        return this.oldPassword;
    }

    public final String getPassword() {
        return this.password;
    }
}
