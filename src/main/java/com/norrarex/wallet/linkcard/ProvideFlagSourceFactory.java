/*
 * Wraps LinkCardModule.provideContentFlagSource for Dagger and rejects a null source with
 * Preconditions.checkNotNull.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.d.d.api.ContentFlagService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideFlagSourceFactory implements Factory<ContentFlagSource> {

    public static ContentFlagSource provideFlagSource(LinkCardModule instance, ContentFlagService yoyoContentFlagRequester) {
        ContentFlagSource source = instance.provideContentFlagSource(yoyoContentFlagRequester);
        Preconditions.checkNotNull(source);
        return source;
    }

}
