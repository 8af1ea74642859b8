/*
 * Shared RxJava error consumer with an empty body, used where any error from a subscription is to
 * be dropped.
 */
package com.norrarex.norrarex.helpcentre;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

final class IdentityErrorSuppressor<T> implements Consumer<Throwable> {
    public static final IdentityErrorSuppressor INSTANCE = new IdentityErrorSuppressor();

    public final void accept(@NonNull Throwable error) {
    }

}
