/*
 * Callback that receives the Zendesk support Request the user clicked.
 */
package com.norrarex.zendeskportal.ui;

import zendesk.support.Request;

public interface RequestClickListener {

  void onRequestClick(Request request);
}
