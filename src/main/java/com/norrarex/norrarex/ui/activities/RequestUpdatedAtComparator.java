package com.norrarex.norrarex.ui.activities;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import zendesk.support.Request;

// Orders requests by their public update date, newest first.
public final class RequestUpdatedAtComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // The arguments are swapped to sort newest first; since compareValues ranks null lowest,
        // requests without a date sort last.
        return ComparisonsKt.compareValues(((Request) t2).getPublicUpdatedAt(), ((Request) t).getPublicUpdatedAt());
    }
}
