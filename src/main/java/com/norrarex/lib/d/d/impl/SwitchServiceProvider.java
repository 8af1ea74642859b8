/*
 * Gives a lazy holder a no-argument function that builds the SwitchPaymentsService through
 * GsonServiceFactory.
 */
package com.norrarex.lib.d.d.impl;

import com.norrarex.lib.api.GsonServiceFactory;
import com.norrarex.lib.api.SwitchPaymentsService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SwitchServiceProvider extends Lambda<SwitchPaymentsService> implements Function0<SwitchPaymentsService> {
    public static final SwitchServiceProvider INSTANCE = new SwitchServiceProvider();

    SwitchServiceProvider() {
        super(0);
    }

    @Override
    public final SwitchPaymentsService invoke() {
        // The mask 2 makes the Kotlin default-argument bridge use the default for the second
        // parameter, so the null passed there is not used.
        return (SwitchPaymentsService) GsonServiceFactory.createService$default(SwitchPaymentsService.class, null, 2, null);
    }
}
