/*
 * Stateless RxJava predicate shared through one static instance, used to drop empty article lists
 * before they reach the view.
 */
package com.norrarex.zendeskportal.articles;

import io.reactivex.functions.Predicate;

import java.util.List;

import zendesk.support.Article;

// Lets only non-empty article lists through
final class NonEmptyArticlesFilter implements Predicate<List<? extends Article>> {
    /**
     * Created once in the static block; since the filter holds no state, every subscription can
     * reuse it.
     */
    public static final NonEmptyArticlesFilter INSTANCE;

    @Override
    public final boolean test(List<? extends Article> it) {
        return !it.isEmpty();
    }

    NonEmptyArticlesFilter() {
    }

    static {
        INSTANCE = new NonEmptyArticlesFilter();
    }
}
