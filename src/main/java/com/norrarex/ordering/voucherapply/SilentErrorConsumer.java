package com.norrarex.ordering.voucherapply;

import io.reactivex.functions.Consumer;

// Ignores errors from the eligible voucher lookup.
final class SilentErrorConsumer<T> implements Consumer<Throwable> {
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
