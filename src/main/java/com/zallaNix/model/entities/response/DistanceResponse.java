/*
 * Holds the parsed distance reply: an error code, an error message and a nested bean with the
 * distance in km.
 */
package com.zallaNix.model.entities.response;

/**
 * Response body of the getDistance call: the distance in km.
 */
public class DistanceResponse {

    private int ErrorCode;
    private String ErrorMessage;
    /**
     * MapFragment reads this only after ErrorCode is 0; without a ResponseJSON object in the body
     * it stays null.
     */
    private ResponseJSONBean ResponseJSON;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public ResponseJSONBean getResponseJSON() {
        return ResponseJSON;
    }

    public static class ResponseJSONBean {
        private double Distance;

        public double getDistance() {
            return Distance;
        }
    }
}
