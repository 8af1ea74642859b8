package com.norrarex.norrarex.profile;

import io.reactivex.functions.Consumer;

// Swallows errors from the user stream.
final class ProfileErrorSink<T> implements Consumer<Throwable>
{
	/**
	 * Stateless, so one shared instance serves every subscription.
	 */
	public static final ProfileErrorSink INSTANCE = new ProfileErrorSink();
	
	@Override
	public final void accept(Throwable throwable)
	{
	}
}
