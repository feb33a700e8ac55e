/*
 * Supplies Axis client stubs for a single SOAP port of the funds-transfer service. The port's
 * address and WSDD port name are kept in instance fields with built-in defaults; the setters, or
 * setEndpointAddress by port name, change them for stubs built afterwards. Callers get a stub
 * through getIVRFundsTransferEndpoint1, through getPort by interface, or through getPort by port
 * name, and each path builds a new IVRFundsTransferEndpoint1BindingStub bound to this locator.
 * getServiceName and getPorts report the fixed service and port QNames.
 */
package com.dalsatec.fundstransfer.service;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class IVRFundsTransferServiceServiceagentLocator extends Service implements IVRFundsTransferServiceServiceagent {

    /**
     * Uses Axis's default engine configuration; the other two constructors pass a custom
     * configuration, or a WSDL location and service name, through to Service.
     */
    public IVRFundsTransferServiceServiceagentLocator() {
    }


    public IVRFundsTransferServiceServiceagentLocator(EngineConfiguration config) {
        super(config);
    }

    public IVRFundsTransferServiceServiceagentLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for IVRFundsTransferEndpoint1
    private String IVRFundsTransferEndpoint1_address = "http://dev-tibco.example:12335/Processes/ProcessStarters/SOAPServiceStarters/IVRFundsTransferService.serviceagent/IVRFundsTransferEndpoint1";

    /**
     * Returns the address stored now, which is the built-in default until
     * setIVRFundsTransferEndpoint1EndpointAddress or setEndpointAddress replaces it.
     */
    @Override
    public String getIVRFundsTransferEndpoint1Address() {
        return IVRFundsTransferEndpoint1_address;
    }

    // The WSDD service name defaults to the port name.
    private String IVRFundsTransferEndpoint1WSDDServiceName = "IVRFundsTransferEndpoint1";

    public String getIVRFundsTransferEndpoint1WSDDServiceName() {
        return IVRFundsTransferEndpoint1WSDDServiceName;
    }

    /**
     * Changes the port name given to stubs built after this call.
     */
    public void setIVRFundsTransferEndpoint1WSDDServiceName(String name) {
        IVRFundsTransferEndpoint1WSDDServiceName = name;
    }

    /**
     * Parses the stored address on each call, so a bad value set through a setter surfaces here as
     * a ServiceException wrapping MalformedURLException.
     */
    @Override
    public IVRFundsTransfer getIVRFundsTransferEndpoint1() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(IVRFundsTransferEndpoint1_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getIVRFundsTransferEndpoint1(endpoint);
    }

    /**
     * Builds a fresh stub for an explicit address without changing the stored one.
     */
    @Override
    public IVRFundsTransfer getIVRFundsTransferEndpoint1(URL portAddress) throws ServiceException {
        try {
            IVRFundsTransferEndpoint1BindingStub _stub = new IVRFundsTransferEndpoint1BindingStub(portAddress, this);
            _stub.setPortName(getIVRFundsTransferEndpoint1WSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // An AxisFault while the stub is built is not rethrown; the caller receives null and
            // must check for it.
            return null;
        }
    }

    public void setIVRFundsTransferEndpoint1EndpointAddress(String address) {
        IVRFundsTransferEndpoint1_address = address;
    }

    /**
     * Matches when the requested interface is IVRFundsTransfer or a subtype of it; any other class
     * ends in the "no stub implementation" exception, and null ends in a wrapped
     * NullPointerException.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            if (IVRFundsTransfer.class.isAssignableFrom(serviceEndpointInterface)) {
                IVRFundsTransferEndpoint1BindingStub _stub = new IVRFundsTransferEndpoint1BindingStub(new URL(IVRFundsTransferEndpoint1_address), this);
                _stub.setPortName(getIVRFundsTransferEndpoint1WSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Any failure, including a malformed stored address, is wrapped so that callers see
            // only ServiceException.
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Returns the stub for the named port; for any other port name,
     * falls back to a lookup by interface.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        // A null port name skips name matching and goes straight to the lookup by interface.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the QName's namespace is ignored.
        if ("IVRFundsTransferEndpoint1".equals(inputPortName)) {
            return getIVRFundsTransferEndpoint1();
        }
        else  {
            // For other names, the stub from the interface lookup is renamed to the requested
            // port; if the interface does not match, that lookup throws before the rename.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    /**
     * Builds a new QName on each call from a fixed namespace and local name.
     */
    public QName getServiceName() {
        return new QName("http://xmlns.example.com/1224070829661", "IVRFundsTransferService.serviceagent");
    }

    /**
     * Created lazily by getPorts and reused after that; it only ever holds the one endpoint QName.
     */
    private HashSet ports = null;

    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://xmlns.example.com/1224070829661", "IVRFundsTransferEndpoint1"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
       
// Port names are matched exactly, case included, against the single known port.
if ("IVRFundsTransferEndpoint1".equals(portName)) {
            setIVRFundsTransferEndpoint1EndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            // Any other name, null included, is rejected rather than ignored.
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // Passes on only the local part; a null QName throws NullPointerException here.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
