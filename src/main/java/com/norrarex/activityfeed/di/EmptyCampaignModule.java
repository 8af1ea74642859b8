package com.norrarex.activityfeed.di;

import dagger.Module;

/**
 * Declares no bindings, so installing it adds nothing to a graph.
 */
@Module
public interface EmptyCampaignModule {
}
