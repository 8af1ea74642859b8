/*
 * A shared RxJava error consumer whose accept ignores the Throwable, so errors passed to it are
 * dropped without being logged or rethrown.
 */
package com.norrarex.signuplogin.signing;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
	public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

	NoOpErrorConsumer() {
	}

	@Override
	public final void accept(Throwable it) {
	}
}
