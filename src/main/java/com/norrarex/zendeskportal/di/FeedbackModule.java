/*
 * Dagger module for article voting. It builds an ArticleVotePresenterImpl whose view is the
 * ArticleDetailFragment, fed by that fragment's lifecycle events and the Help Centre service. It
 * also binds HelpCentreActivityInterface to the activity itself.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.zendeskportal.votes.ArticleVotePresenter;
import com.norrarex.zendeskportal.votes.ArticleVotePresenterImpl;
import com.norrarex.zendeskportal.ui.ArticleDetailFragment;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import dagger.Module;
import dagger.Provides;

@Module
public final class FeedbackModule {

    @Provides
    public final ArticleVotePresenter provideFeedbackPresenter(ArticleDetailFragment fragment, HelpCentreService helpCentreService) {
        // Unscoped, so every injection site gets a new presenter.
        return new ArticleVotePresenterImpl(fragment, fragment.getLifecycleEvents(), helpCentreService);
    }

    @Provides
    public final HelpCentreActivityInterface provideActivityView(HelpCentreActivity activity) {
        return activity;
    }
}
