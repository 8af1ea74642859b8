package com.norrarex.ordering.voucherapply;

import h.b.b0.f_2;

// Ignores errors from the eligible voucher lookup.
final class SilentErrorConsumer<T> implements f_2<Throwable> {
  /**
   * Stateless, so one shared instance serves every subscription.
   */
  public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer<>();

  /**
   * Deliberately empty; every error is dropped.
   */
  @Override
  public final void accept(Throwable th) { }
}
