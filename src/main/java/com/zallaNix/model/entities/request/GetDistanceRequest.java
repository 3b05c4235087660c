/*
 * Carries a source and a destination point, set one coordinate at a time. The fields keep their
 * capitalised names, which field-based JSON serialisation uses as keys.
 */
package com.zallaNix.model.entities.request;

/**
 * Body of the getDistance call: the two points.
 */
public class GetDistanceRequest {

    /**
     * A coordinate that is never set stays 0.0.
     */
    private double SourceLat;
    private double SourceLong;
    private double DestinationLat;
    private double DestinationLong;

    public void setSourceLat(double SourceLat) {
        this.SourceLat = SourceLat;
    }

    public void setSourceLong(double SourceLong) {
        this.SourceLong = SourceLong;
    }

    public void setDestinationLat(double DestinationLat) {
        this.DestinationLat = DestinationLat;
    }

    public void setDestinationLong(double DestinationLong) {
        this.DestinationLong = DestinationLong;
    }
}
