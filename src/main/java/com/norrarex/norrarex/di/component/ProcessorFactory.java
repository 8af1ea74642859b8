/*
 * Builds a ContentFlagInteractor by passing the ContentFlagService to
 * AppModule.provideContentFlagRepository; RequesterModule has a provider for that service type
 * that builds a new ContentFlagRepository, and a null interactor raises NullPointerException.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.norrarex.feed.contentflags.ContentFlagInteractor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProcessorFactory implements Factory<ContentFlagInteractor> {
  public static ContentFlagInteractor provideProcessor(AppModule component, ContentFlagService service) {
    ContentFlagInteractor contentFlagInteractor = component.provideContentFlagRepository(service);
    Preconditions.checkNotNull(contentFlagInteractor);
    return contentFlagInteractor;
  }
}
