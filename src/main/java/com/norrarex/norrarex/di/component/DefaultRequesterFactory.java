/*
 * Supplies a ContentService from RequesterModule.provideDefaultRequester, which returns a fresh
 * ContentRepository; a null would fail fast with NullPointerException from
 * Preconditions.checkNotNull.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.ContentService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DefaultRequesterFactory
implements Factory<ContentService> {
  public static ContentService provideDefaultRequesterInstance(RequesterModule module) {
    ContentService contentService = module.provideDefaultRequester();
    Preconditions.checkNotNull(contentService);
    return contentService;
  }
}
