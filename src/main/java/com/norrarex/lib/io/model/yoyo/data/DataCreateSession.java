/*
 * Bundles a User, a Session, an optional Balance list and optional MetaUser data into one Data
 * payload. User and session must be non-null, and user is checked first, so when both are null the
 * error names user. Balances and meta are stored without checks.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataCreateSession implements Data {
    /**
     * The field has no nullability annotation, though the constructor parameter and the getter
     * mark it nullable.
     */
    @Expose
    private final List<Balance> balances;
    @Expose
    @Nullable
    private final MetaUser meta;
    @Expose
    @NotNull
    private final Session session;
    @Expose
    @NotNull
    private final User user;

    public DataCreateSession(@Nullable List<Balance> balances, @NotNull User user, @NotNull Session session, @Nullable MetaUser meta) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(session, "session");
        this.balances = balances;
        this.user = user;
        this.session = session;
        this.meta = meta;
    }

    @Nullable
    public final List<Balance> getBalances() {
        return this.balances;
    }

    @Nullable
    public final MetaUser getMeta() {
        return this.meta;
    }

    @NotNull
    public final Session getSession() {
        return this.session;
    }

    @NotNull
    public final User getUser() {
        return this.user;
    }
}
