package com.dalsatec.fundstransfer;

/**
 * Response code and message of the bank's CICS host for a refused transfer.
 */
public class CICSStatus implements java.io.Serializable {
    private String responseCode;
    private String responseMessage;

    public String getResponseCode() { return responseCode; }
    public void setResponseCode(String responseCode) { this.responseCode = responseCode; }
    public String getResponseMessage() { return responseMessage; }
    public void setResponseMessage(String responseMessage) { this.responseMessage = responseMessage; }
}
