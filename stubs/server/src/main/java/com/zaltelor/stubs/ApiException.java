/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Thrown by handlers and StubState to answer with an HTTP error and a JSON body
 * {"error": "...", "error_description": "..."}.
 */
package com.zaltelor.stubs;

public final class ApiException extends RuntimeException {

    private final int status;
    private final String error;

    public ApiException(int status, String error, String description) {
        super(description);
        this.status = status;
        this.error = error;
    }

    public int status() {
        return status;
    }

    public String error() {
        return error;
    }

    static ApiException badRequest(String error, String description) {
        return new ApiException(400, error, description);
    }

    static ApiException unauthorized(String description) {
        return new ApiException(401, "unauthorized", description);
    }
}
