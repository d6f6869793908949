// Stand-in for the Zendesk SDK's ErrorResponse (see zendesk/core/Zendesk): why a call failed; a
// network error has no HTTP status.
package com.zendesk.service;

public final class ErrorResponse {
    private final String reason;
    private final int status;

    public ErrorResponse(String reason, int status) {
        this.reason = reason;
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public boolean isNetworkError() {
        return status == -1;
    }
}
