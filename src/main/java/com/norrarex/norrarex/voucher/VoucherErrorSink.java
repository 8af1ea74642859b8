package com.norrarex.norrarex.voucher;

import io.reactivex.functions.Consumer;

// Swallows errors from the countdown stream.
final class VoucherErrorSink<T> implements Consumer<Throwable>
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
