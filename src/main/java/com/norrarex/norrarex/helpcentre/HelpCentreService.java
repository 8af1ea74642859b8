/*
 * Declares the reactive contract for browsing, reading, voting on and searching help-centre
 * content, where each call returns an RxJava Observable that delivers its result on subscription.
 * Category and featured-article lists use the app's own model types, while sections, articles,
 * votes and search hits use Zendesk Support types.
 */
package com.norrarex.norrarex.helpcentre;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.io.model.yoyo.response.Article;

import io.reactivex.Observable;

import java.util.List;

import zendesk.support.ArticleVote;
import zendesk.support.SearchArticle;
import zendesk.support.Section;

public interface HelpCentreService {

    public Observable<List<Category>> getCategories();

    public Observable<List<Section>> getSections(long categoryId);

    public Observable<List<zendesk.support.Article>> getArticles(long sectionId);

    public Observable<List<Article>> getFeaturedArticles();

    public Observable<zendesk.support.Article> getArticle(long articleId);

    public Observable<ArticleVote> upvoteArticle(long articleI);

    public Observable<ArticleVote> downvoteArticle(long articleId);

    Observable<List<SearchArticle>> searchArticles(String search_term);

}
