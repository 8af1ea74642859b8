/*
 * Supplies one shared error handler for the banner subscription that swallows every Throwable, so
 * a failed load leaves the view untouched.
 */
package com.norrarex.norrarex.banner;

import io.reactivex.functions.Consumer;

// Errors while loading banners are ignored.
final class BannerErrorConsumer<T> implements Consumer<Throwable> {
    public static final BannerErrorConsumer instance = new BannerErrorConsumer();

    BannerErrorConsumer() {}

    @Override
    public final void accept(Throwable it) {
    }
}
