/*
 * Orders objects that must be CommentResponse by creation date, earliest first. Kotlin's
 * compareValues puts a null date before any real date. Any other element type fails with a
 * ClassCastException.
 */
package com.norrarex.zendeskportal.comments;

import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;

import zendesk.support.CommentResponse;

public final class CommentCreatedAtComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T o, T o1) {
        CommentResponse commentResponse = (CommentResponse) o;
        Date commentResponse1CreatedAt = commentResponse.getCreatedAt();
        commentResponse = (CommentResponse) o1;
        // The first argument's date is compared against the second's, which gives ascending order;
        // swapping them would reverse the list.
        return ComparisonsKt.compareValues(commentResponse1CreatedAt, commentResponse.getCreatedAt());
    }

}
