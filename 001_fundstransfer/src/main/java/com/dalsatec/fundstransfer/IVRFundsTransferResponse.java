package com.dalsatec.fundstransfer;

/**
 * Response of the funds transfer operation: its status and, once posted, the posting date.
 */
public class IVRFundsTransferResponse implements java.io.Serializable {
    private Status status;
    private String postingDate;

    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }
    public String getPostingDate() { return postingDate; }
    public void setPostingDate(String postingDate) { this.postingDate = postingDate; }
}
