/*
 * Passes a list of sections only when it has at least one element. It is used so that empty
 * results never reach the sections view.
 */
package com.norrarex.zendeskportal.helpcentre2;

import io.reactivex.functions.Predicate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import zendesk.support.Section;

final class NonEmptySectionsFilter<T> implements Predicate<List<? extends Section>> {

    public static final NonEmptySectionsFilter INSTANCE = new NonEmptySectionsFilter();

    @Override
    public final boolean test(@NotNull List<? extends Section> it) {
        return !it.isEmpty();
    }
}
