/*
 * A shared RxJava Action whose run does nothing, used where a completion callback is required but
 * no work is needed.
 */
package com.norrarex.signuplogin.signing;

import io.reactivex.functions.Action;

final class NoOpAction implements Action {
	public static final NoOpAction INSTANCE = new NoOpAction();

	NoOpAction() {
	}

	@Override
	public final void run() {
	}
}
