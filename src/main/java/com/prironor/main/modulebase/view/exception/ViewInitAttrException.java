package com.prironor.main.modulebase.view.exception;

/**
 * Thrown by the custom views when a required layout attribute or data source is missing.
 */
public class ViewInitAttrException extends RuntimeException {

    public ViewInitAttrException(String message) {
        super(message);
    }
}
