/*
 * Orders objects that must be Request by creation date, newest first; for times 10 and 20, the
 * request at 20 comes first. Requests with no date sort last.
 */
package com.norrarex.zendeskportal.requests2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import zendesk.support.Request;

public final class ClosedRequestComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T o, T o1) {
        return ComparisonsKt.compareValues(((Request) o1).getCreatedAt(), ((Request) o).getCreatedAt());
    }

}
