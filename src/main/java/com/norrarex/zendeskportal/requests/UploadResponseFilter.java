/*
 * Stateless predicate with one shared instance, applied before an upload result is handled so that
 * responses lacking an attachment never reach the success callback.
 */
package com.norrarex.zendeskportal.requests;

import io.reactivex.functions.Predicate;

import zendesk.support.UploadResponse;

// Lets only uploads that produced an attachment through
final class UploadResponseFilter implements Predicate<UploadResponse> {
    public static final UploadResponseFilter INSTANCE;

    @Override
    public final boolean test(UploadResponse it) {
        return it.getAttachment() != null;
    }

    UploadResponseFilter() {
    }

    static {
        INSTANCE = new UploadResponseFilter();
    }
}
