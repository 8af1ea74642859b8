/*
 * Dagger module for article search. It builds a SearchPresenter from the SearchArticlesFragment,
 * that fragment's lifecycle event stream, the Help Centre service and a key-value store. It also
 * exposes the activity as HelpCentreActivityInterface.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.zendeskportal.search.SearchContract;
import com.norrarex.zendeskportal.search.SearchPresenter;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;
import com.norrarex.zendeskportal.ui.SearchArticlesFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class ArticleModule {

    @Provides
    public final SearchContract provideArticlePresenter(SearchArticlesFragment fragment, HelpCentreService helpCentreService, KeyValueStore sharedPreferenceService) {
        // The fragment serves both as the presenter's view and as the source of its lifecycle
        // events.
        return new SearchPresenter(fragment, fragment.getLifecycleEvents(), helpCentreService, sharedPreferenceService);
    }

    @Provides
    public final HelpCentreActivityInterface provideActivityView(HelpCentreActivity activity) {
        return activity;
    }
}
