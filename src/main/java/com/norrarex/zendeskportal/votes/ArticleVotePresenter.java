/*
 * Contract for sending an upvote or downvote on one help-centre article.
 */
package com.norrarex.zendeskportal.votes;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ArticleVotePresenter extends BasePresenter2<ArticleVoteView> {
    void upvote(long articleId);
    void downvote(long articleId);
}
