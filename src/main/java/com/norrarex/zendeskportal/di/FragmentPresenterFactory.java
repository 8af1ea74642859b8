/*
 * Static provision helper for the help-centre presenter. It forwards the fragment and eight
 * service dependencies to ArticleListModule and refuses a null result. It adds no logic of its
 * own, so the presenter is constructed exactly as the module defines.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.zendeskportal.helpcentre.HelpCentreContract;
import com.norrarex.zendeskportal.ui.HelpCentreFragment;

public abstract class FragmentPresenterFactory implements dagger.internal.Factory<HelpCentreContract> {
  public static HelpCentreContract provideFragmentPresenter(ArticleListModule articleListModule,
      HelpCentreFragment helpCentreFragment, HelpCentreService helpCentreService,
      KeyValueStore keyValueStore, SupportContact supportContact, AppConfigService appConfigService,
      AnalyticsTracker analyticsTracker, AnalyticsStrings analyticsStrings,
      ExperimentService experimentService, LocationDataSource locationDataSource) {
    // The arguments keep the module method's parameter order; the fragment comes first because the
    // module uses it as both the view and the lifecycle source.
    HelpCentreContract presenter =
        articleListModule.provideFragmentPresenter(helpCentreFragment, helpCentreService, keyValueStore, supportContact, appConfigService, analyticsTracker, analyticsStrings, experimentService, locationDataSource);
    // Throws NullPointerException if the module returned null, so the fragment is never injected
    // with a missing presenter.
    dagger.internal.Preconditions.checkNotNull(presenter);
    return presenter;
  }
}
