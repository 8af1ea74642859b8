/*
 * Callbacks for showing the user's active and closed requests, the empty and no-connection states,
 * and error messages.
 */
package com.norrarex.zendeskportal.requests2;

import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

import zendesk.support.Request;

public interface RequestListView extends LoadingView2 {
    void showRequests(List<? extends Request> requests);

    void showNoConnection();

    void showNoRequests();

    void showError(String arg);

    void showClosedRequests(List<? extends Request> requests);
}
