/*
 * Implements the method-less StampCardService and keeps the API-layer StampCardService of the same
 * name, received through its injected constructor, in a field.
 */
package com.norrarex.norrarex.stampcard;

import javax.inject.Inject;

public final class StampCardServiceImpl implements StampCardService {

    private final com.norrarex.lib.d.d.api.StampCardService stampsRequester;

    @Inject
    public StampCardServiceImpl(com.norrarex.lib.d.d.api.StampCardService stampsRequester) {
        this.stampsRequester = stampsRequester;
    }
}
