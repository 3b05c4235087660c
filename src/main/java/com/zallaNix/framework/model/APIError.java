/*
 * Holds an error's numeric status code and message, set through the constructor or the setters and
 * read back through the getters.
 */
package com.zallaNix.framework.model;

/**
 * Model used in case of API error.
 *
 */
public class APIError {

    private int mStatusCode;
    private String mStatusMessage;

    /**
     * Leaves the status code at 0 and the message null until the setters run.
     */
    public APIError() {
    }

    public APIError(int statusCode, String message) {
        this.mStatusCode = statusCode;
        this.mStatusMessage = message;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(int statusCode) {
        this.mStatusCode = statusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }

    public void setStatusMessage(String message) {
        this.mStatusMessage = message;
    }
}
