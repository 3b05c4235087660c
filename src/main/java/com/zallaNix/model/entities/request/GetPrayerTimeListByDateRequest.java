package com.zallaNix.model.entities.request;

/**
 * Body of the getPrayerTimeListByDate call: a dd-MM-yyyy date and the mosque's id.
 */
public class GetPrayerTimeListByDateRequest {

    private String Date;
    private int MosqueID;

    public void setDate(String Date) {
        this.Date = Date;
    }

    public void setMosqueID(int MosqueID) {
        this.MosqueID = MosqueID;
    }
}
