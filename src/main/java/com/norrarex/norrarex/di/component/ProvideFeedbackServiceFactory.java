/*
 * Static helper that supplies the FeedbackService from RequesterModule, with Dagger's null check
 * on the result.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.FeedbackService;

import dagger.internal.Preconditions;

public final class ProvideFeedbackServiceFactory {
    public static FeedbackService provideFeedbackService(RequesterModule requesterModule) {
        FeedbackService provideFeedbackService = requesterModule.provideFeedbackService();
        Preconditions.checkNotNullFromProvides(provideFeedbackService);
        return provideFeedbackService;
    }
}
