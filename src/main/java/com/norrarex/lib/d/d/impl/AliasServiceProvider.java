/*
 * Supplies a Kotlin no-argument function that builds the AliasService from XmlServiceFactory, so
 * that a lazy holder can create the service on first use.
 */
package com.norrarex.lib.d.d.impl;

import com.norrarex.lib.api.AliasService;
import com.norrarex.lib.api.XmlServiceFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AliasServiceProvider extends Lambda<AliasService> implements Function0<AliasService> {
    public static final AliasServiceProvider INSTANCE = new AliasServiceProvider();

    AliasServiceProvider() {
        super(0);
    }

    @Override
    public final AliasService invoke() {
        // The mask 2 tells the Kotlin default-argument bridge to use the declared default for the
        // second parameter, so the null passed there is not used.
        return (AliasService) XmlServiceFactory.createService$default(AliasService.class, null, 2, null);
    }
}
