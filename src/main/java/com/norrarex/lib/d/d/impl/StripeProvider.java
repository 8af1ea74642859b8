/*
 * Gives a lazy holder a no-argument function that builds a Stripe client.
 */
package com.norrarex.lib.d.d.impl;

import com.stripe.android.Stripe;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StripeProvider extends Lambda<Stripe> implements Function0<Stripe> {
    public static final StripeProvider INSTANCE = new StripeProvider();

    StripeProvider() {
        super(0);
    }

    @Override
    public final Stripe invoke() {
        return new Stripe();
    }
}
