package com.dalsatec.fundstransfer.service;

/**
 * Remote port of the IVR funds transfer web service.
 */
public interface IVRFundsTransfer extends java.rmi.Remote {

    /**
     * A service-side fault arrives as a Status exception, separate from transport RemoteException.
     */
    public com.dalsatec.fundstransfer.IVRFundsTransferResponse IVRFundsTransferOperation(
            com.dalsatec.fundstransfer.IVRFundsTransferRequest request)
            throws java.rmi.RemoteException, com.dalsatec.fundstransfer.Status;
}
