package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.user.UserRepositoryImpl;

/**
 * Stateless shared factory; each invoke builds a new UserRepositoryImpl over a new lib UserRepositoryImpl (the user requests).
 */
final class SessionFactory extends kotlin.jvm.internal.Lambda<UserRepositoryImpl>
        implements kotlin.jvm.functions.Function0<UserRepositoryImpl> {
    public static final SessionFactory a = new SessionFactory();

    SessionFactory() {
        super(0);
    }

    public final UserRepositoryImpl invoke() {
        return new UserRepositoryImpl(new com.norrarex.lib.cache.UserRepositoryImpl());
    }
}
