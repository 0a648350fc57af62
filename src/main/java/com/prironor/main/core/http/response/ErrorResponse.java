package com.prironor.main.core.http.response;

/**
 * JSON body the server sends with an HTTP 500/504 error.
 */
public class ErrorResponse {

    private String status;
    private String error;
    private String message;
    private String path;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }
}
