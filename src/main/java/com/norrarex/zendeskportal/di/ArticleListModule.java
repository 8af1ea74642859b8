/*
 * Dagger module that builds the help-centre fragment's presenter and exposes the host activity
 * through its interface type. Dagger fills each provider parameter from the graph; the fragment
 * comes from the subcomponent factory that installs this module, and the activity comes from the
 * enclosing activity graph.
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
import com.norrarex.zendeskportal.helpcentre.HelpCentrePresenter;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;
import com.norrarex.zendeskportal.ui.HelpCentreFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class ArticleListModule {

  @Provides
  public final HelpCentreContract provideFragmentPresenter(
      HelpCentreFragment fragment,
      HelpCentreService helpCentreService,
      KeyValueStore sharedPreferenceServiceInterface,
      SupportContact zendeskService,
      AppConfigService appConfigService,
      AnalyticsTracker analyticsServiceInterface,
      AnalyticsStrings analyticsStrings,
      ExperimentService experimentService,
      LocationDataSource regionManagerService) {

    // The fragment is passed twice: as the view, and as the source of its lifecycle event stream
    // that the presenter follows. The method has no scope annotation, so each request builds a new
    // presenter.
    return new HelpCentrePresenter(fragment, fragment.getLifecycleEvents(), helpCentreService, sharedPreferenceServiceInterface, zendeskService, appConfigService, analyticsServiceInterface, analyticsStrings, experimentService, regionManagerService);
  }

  @Provides
  public final HelpCentreActivityInterface provideHostActivity(
      HelpCentreActivity activity) {
    // Returns the activity instance itself, typed as HelpCentreActivityInterface; no wrapper
    // object is created.
    return activity;
  }
}
