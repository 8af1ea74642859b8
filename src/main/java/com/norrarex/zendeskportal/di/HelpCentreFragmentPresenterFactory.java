/*
 * Provides the ArticleListPresenter by calling HelpCentreModule with the ArticlesFragment and the
 * Help Centre service. A null presenter is rejected through Dagger's checkNotNull, which throws
 * NullPointerException.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.zendeskportal.articles.ArticleListPresenter;
import com.norrarex.zendeskportal.ui.ArticlesFragment;

public abstract class HelpCentreFragmentPresenterFactory implements dagger.internal.Factory<ArticleListPresenter> {

    public static ArticleListPresenter provideHelpCentrePresenter(HelpCentreModule module, ArticlesFragment fragment, HelpCentreService helpCentreService) {
        ArticleListPresenter instance = module.provideHelpCentrePresenter(fragment, helpCentreService);
        dagger.internal.Preconditions.checkNotNull(instance);
        return instance;
    }
}
