/*
 * Static helper that supplies the JudoPayService from RequesterModule and rejects a null return
 * with NullPointerException.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.JudoPayService;

import dagger.internal.Preconditions;

public final class ProvideJudoPayServiceFactory {
    public static JudoPayService provideJudoPayService(RequesterModule requesterModule) {
        JudoPayService provideJudoPayService = requesterModule.provideJudoPayService();
        Preconditions.checkNotNullFromProvides(provideJudoPayService);
        return provideJudoPayService;
    }
}
