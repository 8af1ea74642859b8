// Stands in for the Zendesk SDK's ErrorResponse implementation: an HTTP failure with its status and body.
package com.zendesk.service;

public final class HttpErrorResponse implements ErrorResponse {

    private final int status;
    private final String reason;
    private final String responseBody;

    public HttpErrorResponse(int status, String reason, String responseBody) {
        this.status = status;
        this.reason = reason;
        this.responseBody = responseBody;
    }

    @Override
    public boolean isHTTPError() {
        return status > 0;
    }

    @Override
    public String getReason() {
        return reason;
    }

    @Override
    public String getResponseBody() {
        return responseBody;
    }
}
