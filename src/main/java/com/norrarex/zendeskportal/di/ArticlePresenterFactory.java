package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.zendeskportal.search.SearchContract;
import com.norrarex.zendeskportal.ui.SearchArticlesFragment;

public final class ArticlePresenterFactory implements dagger.a.c<SearchContract> {

    /**
     * Static form of the module method. Every call builds a new search presenter, because the
     * module constructs one each time.
     */
    public static SearchContract provideArticlePresenter(ArticleModule module, SearchArticlesFragment fragment, HelpCentreService helpCentreService, KeyValueStore sharedPreferenceService) {
        SearchContract instance = module.provideArticlePresenter(fragment, helpCentreService, sharedPreferenceService);
        dagger.a.g_2.e(instance);
        return instance;
    }
}
