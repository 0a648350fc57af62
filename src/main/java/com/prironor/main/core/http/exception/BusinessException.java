package com.prironor.main.core.http.exception;

/**
 * An answer whose code is not "200": code and msg as the server sent them.
 */
public class BusinessException extends RuntimeException {

    private final String code;

    public BusinessException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
