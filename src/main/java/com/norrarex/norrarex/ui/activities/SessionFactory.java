package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.data.source.UserDataSource;
import com.norrarex.norrarex.data.user.UserRepositoryImpl;

/**
 * Stateless shared factory; each invoke builds a new UserRepositoryImpl over a new UserDataSource.
 */
final class SessionFactory extends kotlin.jvm.internal.Lambda<UserRepositoryImpl>
        implements kotlin.jvm.functions.Function0<UserRepositoryImpl> {
    public static final SessionFactory a = new SessionFactory();

    SessionFactory() {
        super(0);
    }

    public final UserRepositoryImpl invoke() {
        return new UserRepositoryImpl(new UserDataSource());
    }
}
