package com.norrarex.norrarex.feedback.di;

import dagger.Module;

/**
 * Contributes no bindings to any component that includes it.
 */
@Module
public interface FeedbackBindingsModule {
}
