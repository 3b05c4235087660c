package com.zallaNix.model.entities.request;

/**
 * Body of the getiMosqueListByLocation call: the user's position, the centre to search around,
 * the radius in km and the current date-time.
 */
public class GetListByLocationRequest {

    private double Latitude;
    private double Longitude;
    private double CenterLatitude;
    private double CenterLongitude;
    private String CurrentDateTime;
    private int IsMap;
    private int Radius;

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public void setCenterLatitude(double CenterLatitude) {
        this.CenterLatitude = CenterLatitude;
    }

    public void setCenterLongitude(double CenterLongitude) {
        this.CenterLongitude = CenterLongitude;
    }

    public void setCurrentDateTime(String CurrentDateTime) {
        this.CurrentDateTime = CurrentDateTime;
    }

    public void setIsMap(int IsMap) {
        this.IsMap = IsMap;
    }

    public void setRadius(int Radius) {
        this.Radius = Radius;
    }
}
