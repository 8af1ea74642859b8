/*
 * Sends article votes through HelpCentreService and reports the outcome to the view. Each vote
 * opens its own subscription, bound only to the lifecycle and not to the view, and stores it in
 * the inherited disposables. Nothing here prevents a second call for the same article from
 * starting another request.
 */
package com.norrarex.zendeskportal.votes;

import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.norrarex.ui.mvp.BasePresenterImpl;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import zendesk.support.ArticleVote;

public final class ArticleVotePresenterImpl extends BasePresenterImpl implements ArticleVotePresenter {
    private final HelpCentreService helpCentreService;
    private final ArticleVoteView view;
    private final Observable<LifecycleEvent> lifecycle;

    public ArticleVotePresenterImpl(ArticleVoteView view, Observable<LifecycleEvent> lifecycle, HelpCentreService helpCentreService) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.helpCentreService = helpCentreService;
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public ArticleVoteView getView() {
        return this.view;
    }

    @Override
    public void upvote(long articleId) {
        // On success the view is told onVoteSubmitted; the returned ArticleVote itself is not
        // used.
        Disposable it = RxUtils.bindLifecycle(this.helpCentreService.upvoteArticle(articleId), this.getLifecycle())
                .subscribe(new Consumer<ArticleVote>() {
                    @Override
                    public final void accept(ArticleVote articleVote) {
                        ArticleVotePresenterImpl.this.getView().onVoteSubmitted();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        // String.valueOf maps a null message to the text "null", so showError
                        // never receives null.
                        ArticleVotePresenterImpl.this.getView().showError(String.valueOf(e.getMessage()));
                    }
                });

        this.getDisposables().add(it);
    }

    @Override
    public void downvote(long articleId) {
        // After a downvote the view gets onBackPressed rather than onVoteSubmitted, so the view
        // reacts differently to the two votes.
        Disposable it = RxUtils.bindLifecycle(this.helpCentreService.downvoteArticle(articleId), this.getLifecycle())
                .subscribe(new Consumer<ArticleVote>() {
                    @Override
                    public final void accept(ArticleVote articleVote) {
                        ArticleVotePresenterImpl.this.getView().onBackPressed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        // Uses the same error path as upvote.
                        ArticleVotePresenterImpl.this.getView().showError(String.valueOf(e.getMessage()));
                    }
                });

        this.getDisposables().add(it);
    }
}
