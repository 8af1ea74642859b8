/*
 * Static provider for ArticleVotePresenter. It delegates to FeedbackModule with the article detail
 * fragment and the Help Centre service, and Dagger's checkNotNull turns a null result into a
 * NullPointerException.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.zendeskportal.votes.ArticleVotePresenter;
import com.norrarex.zendeskportal.ui.ArticleDetailFragment;

public abstract class FeedbackPresenterFactory implements dagger.internal.Factory<ArticleVotePresenter> {

    public static ArticleVotePresenter provideFeedbackPresenter(FeedbackModule module, ArticleDetailFragment fragment, HelpCentreService helpCentreService) {
        ArticleVotePresenter instance = module.provideFeedbackPresenter(fragment, helpCentreService);
        dagger.internal.Preconditions.checkNotNull(instance);
        return instance;
    }
}
