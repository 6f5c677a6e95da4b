// Stands in for the Salesforce REST API's error answers ([{"message":..,"errorCode":..}]).
package com.dortavo.rmmanagement.stubs.server;

/** Thrown by a handler to answer with an error status and a Salesforce-style error body. */
public final class ApiException extends RuntimeException {
    public final int status;
    public final String errorCode;

    public ApiException(int status, String errorCode, String message) {
        super(message);
        this.status = status;
        this.errorCode = errorCode;
    }

    public static ApiException notFound(String message) { return new ApiException(404, "NOT_FOUND", message); }

    public static ApiException badRequest(String errorCode, String message) { return new ApiException(400, errorCode, message); }
}
