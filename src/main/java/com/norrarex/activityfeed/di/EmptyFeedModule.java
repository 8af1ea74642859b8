package com.norrarex.activityfeed.di;

import dagger.Module;

/**
 * Contributes no bindings; DetailFragmentSubcomponent lists it alongside DetailScreenModule.
 */
@Module
public abstract class EmptyFeedModule {
}
