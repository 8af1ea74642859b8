/*
 * Dagger module for the article list. It creates an ArticleListPresenterImpl viewed by the
 * ArticlesFragment and driven by that fragment's lifecycle events and the Help Centre service. It
 * also binds HelpCentreActivityInterface to the activity.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.zendeskportal.articles.ArticleListPresenter;
import com.norrarex.zendeskportal.articles.ArticleListPresenterImpl;
import com.norrarex.zendeskportal.ui.ArticlesFragment;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import dagger.Module;
import dagger.Provides;

@Module
public final class HelpCentreModule {

    @Provides
    public final ArticleListPresenter provideHelpCentrePresenter(ArticlesFragment fragment, HelpCentreService helpCentreService) {
        return new ArticleListPresenterImpl(fragment, fragment.getLifecycleEvents(), helpCentreService);
    }

    @Provides
    public final HelpCentreActivityInterface provideHelpCentreView(HelpCentreActivity activity) {
        return activity;
    }
}
