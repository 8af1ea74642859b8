/*
 * Contract for a presenter that loads all of the user's requests into its view.
 */
package com.norrarex.zendeskportal.requests2;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface RequestListPresenter extends BasePresenter2<RequestListView> {
    void loadAllRequests();
}
