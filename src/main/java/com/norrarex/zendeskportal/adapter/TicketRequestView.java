/*
 * Contract for a view that renders a whole ticket Request; it is also Clearable.
 */
package com.norrarex.zendeskportal.adapter;

import com.norrarex.norrarex.viewholders.Clearable;

import zendesk.support.Request;

public interface TicketRequestView extends Clearable {
    void showRequest(Request request);
}
