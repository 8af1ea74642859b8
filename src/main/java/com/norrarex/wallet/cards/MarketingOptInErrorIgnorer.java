/*
 * A shared error handler that discards any marketing opt-in failure, so RxJava never reports it as
 * unhandled.
 */
package com.norrarex.wallet.cards;

final class MarketingOptInErrorIgnorer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final MarketingOptInErrorIgnorer INSTANCE = new MarketingOptInErrorIgnorer<>();

    MarketingOptInErrorIgnorer() {
    }

    @Override
    public final void accept(Throwable error) {
    }
}
