/*
 * Models the reply to the mosque-list-by-location request as nested beans: the outer object holds
 * status fields and a ResponseJSON wrapper, which holds a list of MosquesDataBean entries, each
 * with its own PrayerDetailsBean. Apart from getImageUrl, every accessor only reads or writes its
 * field, so any value may be null until it is set. RestWebCaller gets this object as the response
 * body, sets the list-view flag from its caller's argument, and posts it on the app event bus, so
 * subscribers get the flag and the data together.
 */
package com.zallaNix.model.entities.response;

import java.io.Serializable;
import java.util.List;

public class GetListByLocationResponse {

    /**
     * Set by RestWebCaller.getMosqueListByLocation from its aIsListViewVisible argument once the
     * body has arrived, so the flag travels with the data on the event bus.
     */
    private boolean IsListViewVisible;
    private int ErrorCode;
    private String ErrorMessage;
    private int success;
    /**
     * Null until set, so reaching the list through getResponseJSON().getMosquesData() needs a null
     * check at each level.
     */
    private ResponseJSONBean ResponseJSON;

    public boolean isListViewVisible() {
        return IsListViewVisible;
    }

    public void setListViewVisible(boolean listViewVisible) {
        IsListViewVisible = listViewVisible;
    }

    /**
     *
     * @return ErrorCode
     */
    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public ResponseJSONBean getResponseJSON() {
        return ResponseJSON;
    }

    public void setResponseJSON(ResponseJSONBean ResponseJSON) {
        this.ResponseJSON = ResponseJSON;
    }

    public static class ResponseJSONBean {
        /**
         * May be null or empty. The getter returns the stored list object itself, so changes made
         * by a caller also change this bean.
         */
        private List<MosquesDataBean> MosquesData;

        public List<MosquesDataBean> getMosquesData() {
            return MosquesData;
        }

        public void setMosquesData(List<MosquesDataBean> MosquesData) {
            this.MosquesData = MosquesData;
        }

        /**
         * Java serialization of an entry also needs the value of each non-transient field to be
         * serializable, which PrayerDetailsBean meets by implementing Serializable. Being a static
         * nested class, it carries no reference to the enclosing beans, so they need not be
         * serializable.
         */
        public static class MosquesDataBean implements Serializable{

            /**
             * Numeric id, 0 until set, kept apart from the string MosqueID.
             */
            private int id;
            private String MosqueID;
            private String MosqueName;
            private String MosqueURL;
            private String ImageUrl;
            private String MosqueDetails;
            private String Address;
            /**
             * Coordinates are kept as text, so a caller that needs numbers must parse them and
             * handle a null or malformed value.
             */
            private String Longitude;
            private String Latitude;
            /**
             * Declared as Object, so its runtime type is whatever was stored, and callers must
             * check it before casting. Under Java serialization, a value that is not Serializable
             * makes writing this bean fail.
             */
            private Object Distance;
            private PrayerDetailsBean PrayerDetails;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMosqueID() {
                return MosqueID;
            }

            public void setMosqueID(String MosqueID) {
                this.MosqueID = MosqueID;
            }

            public String getMosqueName() {
                return MosqueName;
            }

            public void setMosqueName(String MosqueName) {
                this.MosqueName = MosqueName;
            }

            public String getMosqueURL() {
                return MosqueURL;
            }

            public void setMosqueURL(String MosqueURL) {
                this.MosqueURL = MosqueURL;
            }

            /**
             * Replaces each space with %20 and stores the result back, so "a b.png" becomes
             * "a%20b.png". Repeat calls return the same value because %20 holds no space. Only
             * spaces are encoded. Returns null when no image URL was set.
             */
            public String getImageUrl() {
                if (ImageUrl != null)
                    ImageUrl = ImageUrl.replaceAll(" ","%20");
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public String getMosqueDetails() {
                return MosqueDetails;
            }

            public void setMosqueDetails(String MosqueDetails) {
                this.MosqueDetails = MosqueDetails;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String Longitude) {
                this.Longitude = Longitude;
            }

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String Latitude) {
                this.Latitude = Latitude;
            }

            public Object getDistance() {
                return Distance;
            }

            public void setDistance(Object Distance) {
                this.Distance = Distance;
            }

            public PrayerDetailsBean getPrayerDetails() {
                return PrayerDetails;
            }

            public void setPrayerDetails(PrayerDetailsBean PrayerDetails) {
                this.PrayerDetails = PrayerDetails;
            }

            public static class PrayerDetailsBean implements Serializable{

                private String sponser_1;
                private String sponser_2;

                public String getSponser_1() {
                    return sponser_1;
                }

                public void setSponser_1(String sponser_1) {
                    this.sponser_1 = sponser_1;
                }

                public String getSponser_2() {
                    return sponser_2;
                }

                public void setSponser_2(String sponser_2) {
                    this.sponser_2 = sponser_2;
                }

                private String Date;
                /**
                 * These lists are stored as given, with no check on their length or format, and
                 * the getters return the same list objects.
                 */
                private List<String> ADHAN;
                private List<String> IQAMA;

                public String getDate() {
                    return Date;
                }

                public void setDate(String Date) {
                    this.Date = Date;
                }

                public List<String> getADHAN() {
                    return ADHAN;
                }

                public void setADHAN(List<String> ADHAN) {
                    this.ADHAN = ADHAN;
                }

                public List<String> getIQAMA() {
                    return IQAMA;
                }

                public void setIQAMA(List<String> IQAMA) {
                    this.IQAMA = IQAMA;
                }
            }
        }
    }
}
