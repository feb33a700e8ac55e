package com.dalsatec.fundstransfer;

/**
 * Status of a funds transfer: statusCD "0" is posted, any other code is refused with the CICS
 * status. It is also the service's fault, thrown by the port when the fault detail is a Status.
 */
public class Status extends org.apache.axis.AxisFault {
    private String statusCD;
    private String statusDesc;
    private CICSStatus CICSStatus;

    public String getStatusCD() { return statusCD; }
    public void setStatusCD(String statusCD) { this.statusCD = statusCD; }
    public String getStatusDesc() { return statusDesc; }
    public void setStatusDesc(String statusDesc) { this.statusDesc = statusDesc; }
    public CICSStatus getCICSStatus() { return CICSStatus; }
    public void setCICSStatus(CICSStatus CICSStatus) { this.CICSStatus = CICSStatus; }
}
