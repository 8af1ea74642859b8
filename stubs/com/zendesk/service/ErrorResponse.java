// Stands in for the Zendesk SDK's error description handed to ZendeskCallback.onError.
package com.zendesk.service;

public interface ErrorResponse {

    boolean isHTTPError();

    String getReason();

    String getResponseBody();
}
