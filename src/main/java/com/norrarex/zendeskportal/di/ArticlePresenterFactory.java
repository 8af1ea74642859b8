/*
 * Static provider for SearchContract. It delegates to ArticleModule with the fragment, the Help
 * Centre service and the key-value store, then passes the result through Dagger's checkNotNull, so
 * a null presenter throws NullPointerException rather than being returned.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.zendeskportal.search.SearchContract;
import com.norrarex.zendeskportal.ui.SearchArticlesFragment;

public abstract class ArticlePresenterFactory implements dagger.internal.Factory<SearchContract> {

    public static SearchContract provideArticlePresenter(ArticleModule module, SearchArticlesFragment fragment, HelpCentreService helpCentreService, KeyValueStore sharedPreferenceService) {
        SearchContract instance = module.provideArticlePresenter(fragment, helpCentreService, sharedPreferenceService);
        dagger.internal.Preconditions.checkNotNull(instance);
        return instance;
    }
}
