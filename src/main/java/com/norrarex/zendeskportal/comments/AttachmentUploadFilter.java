/*
 * Drops upload responses that carry no attachment, so upload subscribers only ever see responses
 * whose attachment is set.
 */
package com.norrarex.zendeskportal.comments;

import io.reactivex.functions.Predicate;

import zendesk.support.UploadResponse;

final class AttachmentUploadFilter<T> implements Predicate<UploadResponse> {

    /**
     * Shared, stateless raw instance; it is passed straight to filter in the upload pipeline.
     */
    public static final AttachmentUploadFilter INSTANCE = new AttachmentUploadFilter();

    @Override
    public final boolean test(UploadResponse it) {
        return it.getAttachment() != null;
    }
}
