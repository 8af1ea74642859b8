/*
 * Static helper that supplies the ContentFlagService from RequesterModule and fails with
 * NullPointerException if the module returns null.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.ContentFlagService;

import dagger.internal.Preconditions;

public final class ProvideContentFlagServiceFactory {
    public static ContentFlagService provideContentFlagService(RequesterModule requesterModule) {
        ContentFlagService provideContentFlagService = requesterModule.provideContentFlagService();
        Preconditions.checkNotNullFromProvides(provideContentFlagService);
        return provideContentFlagService;
    }
}
