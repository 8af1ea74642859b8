/*
 * Builds a RegionAnalyticsTracker from a Context and three analytics helper objects by passing
 * them to AppProvidersModule.provideAnalyticsStrings. All four providers are held unresolved and
 * read only when get runs. No tracker is kept between calls, so every get asks the module again.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsEvents;
import com.norrarex.norrarex.utils.AnalyticsProperties;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<RegionAnalyticsTracker> {
  private final AppProvidersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  private final Provider<AnalyticsProperties> analyticsPropertiesProvider;

  private final Provider<AnalyticsStrings> analyticsStringsProvider;

  public SessionManagerFactory(
      AppProvidersModule module,
      Provider<Context> contextProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<AnalyticsProperties> analyticsPropertiesProvider,
      Provider<AnalyticsStrings> analyticsStringsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.analyticsPropertiesProvider = analyticsPropertiesProvider;
    this.analyticsStringsProvider = analyticsStringsProvider;
  }

  /**
   * This static method is named after the module method it calls, not after its return type. It
   * returns the tracker only after checkNotNullFromProvides, which throws NullPointerException on
   * a null result.
   */
  public static RegionAnalyticsTracker provideAnalyticsStrings(
      AppProvidersModule module,
      Context context,
      AnalyticsEvents analyticsEvents,
      AnalyticsProperties analyticsProperties,
      AnalyticsStrings analyticsStrings) {
    return Preconditions.checkNotNullFromProvides(
        module.provideAnalyticsStrings(
            context, analyticsEvents, analyticsProperties, analyticsStrings));
  }

  @Override
  public RegionAnalyticsTracker get() {
    // The providers are read left to right, context, events, properties and then strings, matching
    // the module method's parameter order.
    return provideAnalyticsStrings(
        module,
        contextProvider.get(),
        analyticsEventsProvider.get(),
        analyticsPropertiesProvider.get(),
        analyticsStringsProvider.get());
  }
}
