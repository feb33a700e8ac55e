/*
 * Declares the JAX-RPC service for the funds-transfer port: one method gives the configured
 * address, and two return the remote port, either at that default address or at a supplied URL.
 */
package com.dalsatec.fundstransfer.service;

/**
 * Service giving access to the IVR funds transfer endpoint.
 */
public interface IVRFundsTransferServiceServiceagent extends
        javax.xml.rpc.Service {
    public java.lang.String getIVRFundsTransferEndpoint1Address();

    public com.dalsatec.fundstransfer.service.IVRFundsTransfer getIVRFundsTransferEndpoint1()
            throws javax.xml.rpc.ServiceException;

    public com.dalsatec.fundstransfer.service.IVRFundsTransfer getIVRFundsTransferEndpoint1(
            java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
