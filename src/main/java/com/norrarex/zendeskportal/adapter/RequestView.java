/*
 * Callback a request presenter uses to draw one ticket row.
 */
package com.norrarex.zendeskportal.adapter;

import zendesk.support.Request;

public interface RequestView {
    void renderRequest(Request request);
}
