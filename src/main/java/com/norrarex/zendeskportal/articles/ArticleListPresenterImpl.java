/*
 * Fetches a category's articles from HelpCentreService and hands them to the view, tied to the
 * view's lifecycle. Each loadArticles call opens a new subscription, binds it through
 * RxUtils.bindView, drops empty results with a filter, and stores it in the inherited disposables.
 */
package com.norrarex.zendeskportal.articles;

import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.norrarex.ui.mvp.BasePresenterImpl;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.Article;

public final class ArticleListPresenterImpl extends BasePresenterImpl implements ArticleListPresenter {
    private final ArticleListView view;
    private final Observable<LifecycleEvent> lifecycle;

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public ArticleListPresenterImpl(ArticleListView view, Observable<LifecycleEvent> lifecycle, HelpCentreService helpCentreService) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.helpCentreService = helpCentreService;
    }

    public ArticleListView getView() {
        return this.view;
    }

    private final HelpCentreService helpCentreService;

    @Override
    public void loadArticles(final long categoryId) {
        // An empty list is dropped by the filter, so for a category with no articles the view gets
        // neither showArticles nor showError.
        Disposable it = RxUtils.bindView(this.helpCentreService.getArticles(categoryId), this.getLifecycle(), this.getView())
                .filter(NonEmptyArticlesFilter.INSTANCE)
                .subscribe(new Consumer<List<? extends Article>>() {
                    @Override
                    public final void accept(List<? extends Article> articles) {
                        // Copied into a new ArrayList because the view takes ArrayList<Article>,
                        // while the stream yields List<? extends Article>, which cannot be passed
                        // directly.
                        ArticleListPresenterImpl.this.getView().showArticles(new ArrayList<>(articles));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        // String.valueOf turns a null message into the text "null" rather than
                        // passing null to the view.
                        ArticleListPresenterImpl.this.getView().showError(String.valueOf(e.getMessage()));
                    }
                });

        this.getDisposables().add(it);
    }
}
