package com.norrarex.norrarex.profile;

import h.b.b0.f_2;

// Swallows errors from the user stream.
final class ProfileErrorSink<T> implements f_2<Throwable>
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
