/*
 * Passes a list of requests only when it has at least one element. This keeps an empty
 * closed-requests result from reaching the view.
 */
package com.norrarex.zendeskportal.requests2;

import io.reactivex.functions.Predicate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import zendesk.support.Request;

final class NonEmptyRequestsFilter<T> implements Predicate<List<? extends Request>> {

    public static final NonEmptyRequestsFilter INSTANCE = new NonEmptyRequestsFilter();

    @Override
    public final boolean test(@NotNull List<? extends Request> it) {
        return !it.isEmpty();
    }
}
