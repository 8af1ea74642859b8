/*
 * Declares the app's support entry points: Zendesk setup, opening help articles, optionally chosen
 * by region, and the support address as an Observable.
 */
package com.norrarex.norrarex.helpcentre;

import io.reactivex.Observable;

public interface SupportContact {

    public void configureZendesk();

    public void openArticle(String articleId);

    public void openLocalizedArticle(String regularArticleId, String polishArticleId);

    public Observable<String> getSupportEmail();
}
