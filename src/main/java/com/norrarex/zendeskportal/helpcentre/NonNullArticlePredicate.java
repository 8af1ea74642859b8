package com.norrarex.zendeskportal.helpcentre;

import io.reactivex.functions.Predicate;

import zendesk.support.Article;

/**
 * Shared single instance. It accepts every article, leaving the stream unchanged.
 */
final class NonNullArticlePredicate implements Predicate<Article> {

    public static final NonNullArticlePredicate INSTANCE = new NonNullArticlePredicate();

    @Override
    public final boolean test(Article it) {
        // null values never reach this filter, so every article passes
        return true;
    }
}
