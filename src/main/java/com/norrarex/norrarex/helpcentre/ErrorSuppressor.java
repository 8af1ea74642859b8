/*
 * Shared RxJava error consumer whose accept body is empty, so any error handed to it is dropped.
 */
package com.norrarex.norrarex.helpcentre;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

final class ErrorSuppressor<T> implements Consumer<Throwable> {
    public static final ErrorSuppressor INSTANCE = new ErrorSuppressor();

    public final void accept(@NonNull Throwable error) {
    }

}
