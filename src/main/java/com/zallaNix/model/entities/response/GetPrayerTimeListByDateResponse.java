/*
 * Models the reply to the prayer-times-by-date request: status fields beside a ResponseJSON
 * wrapper that holds one PrayerDetailsBean with ADHAN and IQAMA string lists. Each accessor only
 * reads or writes its field, so any level may be null until set. RestWebCaller posts this object
 * unchanged on the event bus that was passed to callPrayerTimeListByDate.
 */
package com.zallaNix.model.entities.response;

import java.util.List;

public class GetPrayerTimeListByDateResponse {

  private int ErrorCode;
  private String ErrorMessage;
  private int success;
  private ResponseJSONBean ResponseJSON;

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

    private PrayerDetailsBean PrayerDetails;

    public PrayerDetailsBean getPrayerDetails() {
      return PrayerDetails;
    }

    public void setPrayerDetails(PrayerDetailsBean PrayerDetails) {
      this.PrayerDetails = PrayerDetails;
    }

    /**
     * This class is separate from the PrayerDetailsBean in GetListByLocationResponse. It holds
     * only the two lists and is not Serializable.
     */
    public static class PrayerDetailsBean {
      private List<String> ADHAN;
      private List<String> IQAMA;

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
