package com.norrarex.norrarex.voucher;

import h.b.b0.f_2;

// Swallows errors from the countdown stream.
final class VoucherErrorSink<T> implements f_2<Throwable>
{
	/**
	 * Stateless, so one shared instance serves every countdown subscription.
	 */
	public static final VoucherErrorSink INSTANCE = new VoucherErrorSink();
	
	@Override
	public final void accept(Throwable throwable)
	{
	}
}
