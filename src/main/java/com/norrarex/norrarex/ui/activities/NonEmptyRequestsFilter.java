/*
 * Filter predicate that drops empty support-request lists, so the ticket check waits for the first
 * list holding at least one request.
 */
package com.norrarex.norrarex.ui.activities;

import java.util.List;

import io.reactivex.functions.Predicate;

import zendesk.support.Request;

final class NonEmptyRequestsFilter implements Predicate<List<? extends Request>> {
    public static final NonEmptyRequestsFilter INSTANCE = new NonEmptyRequestsFilter();

    NonEmptyRequestsFilter() {
    }

    @Override
    public final boolean test(List<? extends Request> it) {
        return !it.isEmpty();
    }
}
