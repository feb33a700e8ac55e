/*
 * Sends one funds transfer request to the service as a document/literal SOAP call through Axis and
 * returns the typed response. The static block builds a single OperationDesc that all instances
 * share. Each invocation then builds a fresh Call from the stub's cached endpoint, timeout and
 * port name, registers the bean and enum type mappings on it, attaches the shared operation and
 * invokes it. Status is an AxisFault and is declared as the operation's fault, so callers catch it
 * as a checked exception next to RemoteException.
 */
package com.dalsatec.fundstransfer.service;

import com.dalsatec.fundstransfer.CICSStatus;
import com.dalsatec.fundstransfer.IVRFundsTransferRequest;
import com.dalsatec.fundstransfer.IVRFundsTransferResponse;
import com.dalsatec.fundstransfer.IvrAppl;
import com.dalsatec.fundstransfer.Status;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.FaultDesc;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;

/**
 * Axis client stub of the port IVRFundsTransfer: calls IVRFundsTransferOperation document/literal.
 */
public class IVRFundsTransferEndpoint1BindingStub extends org.apache.axis.client.Stub implements IVRFundsTransfer {
    /**
     * The namespace is read from IvrAppl's type description, so every QName below follows that one
     * source, and IvrAppl must be loadable before this class can initialise.
     */
    private static final String NS = IvrAppl.getTypeDesc().getXmlType().getNamespaceURI();
    private static final OperationDesc operation = new OperationDesc();

    static {
        operation.setName("IVRFundsTransferOperation");
        // The request part's element name and its anonymous type name ">IVRFundsTransferRequest"
        // must match the names registered in createCall; if one is renamed without the other, the
        // request bean is not serialized under the declared type.
        operation.addParameter(new ParameterDesc(new QName(NS, "IVRFundsTransferRequest"), ParameterDesc.IN,
                new QName(NS, ">IVRFundsTransferRequest"), IVRFundsTransferRequest.class, false, false));
        operation.setReturnType(new QName(NS, ">IVRFundsTransferResponse"));
        operation.setReturnClass(IVRFundsTransferResponse.class);
        operation.setReturnQName(new QName(NS, "IVRFundsTransferResponse"));
        operation.setStyle(Style.DOCUMENT);
        operation.setUse(Use.LITERAL);
        // The fault is flagged as complex, so its detail is read with the bean mapping of >Status
        // that createCall registers.
        operation.addFault(new FaultDesc(new QName(NS, "Status"), Status.class.getName(), new QName(NS, ">Status"), true));
    }

    public IVRFundsTransferEndpoint1BindingStub() throws AxisFault {
        this(null, null);
    }

    public IVRFundsTransferEndpoint1BindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        // A null service is replaced by a new Axis client Service, because _createCall asks this
        // service for each Call.
        super.service = service == null ? new org.apache.axis.client.Service() : service;
        super.cachedEndpoint = endpointURL;
    }

    private Call createCall() throws java.rmi.RemoteException {
        try {
            // Each invocation gets its own Call, so the mappings and properties set below are
            // applied anew every time.
            Call _call = super._createCall();
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            // Timeout and port name are copied only when set on the stub; otherwise the Call keeps
            // its own defaults.
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Literal use: the beans are registered in the type mapping of no encoding.
            _call.setEncodingStyle(null);
            register(_call, IVRFundsTransferRequest.class, ">IVRFundsTransferRequest");
            register(_call, IVRFundsTransferResponse.class, ">IVRFundsTransferResponse");
            register(_call, Status.class, ">Status");
            register(_call, CICSStatus.class, "CICSStatus");
            // IvrAppl uses the enum factories, so it is written as a simple value under its own
            // XML type rather than as a bean.
            _call.registerTypeMapping(IvrAppl.class, IvrAppl.getTypeDesc().getXmlType(),
                    EnumSerializerFactory.class, EnumDeserializerFactory.class, false);
            return _call;
        } catch (javax.xml.rpc.ServiceException e) {
            // AxisFault is a RemoteException, so rewrapping the ServiceException fits this
            // method's throws clause.
            throw AxisFault.makeFault(e);
        }
    }

    /**
     * All four beans share the NS namespace; only the local type name differs.
     */
    private static void register(Call _call, Class cls, String type) {
        _call.registerTypeMapping(cls, new QName(NS, type), BeanSerializerFactory.class, BeanDeserializerFactory.class, false);
    }

    public IVRFundsTransferResponse IVRFundsTransferOperation(IVRFundsTransferRequest request)
            throws java.rmi.RemoteException, Status {
        Call _call = createCall();
        _call.setOperation(operation);
        _call.setOperationName(new QName("", "IVRFundsTransferOperation"));
        // Turns off xsi:type attributes on the sent elements, as literal use expects.
        _call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
        // A fault whose detail is a Status is built by Axis as that Status, and thrown as it is.
        return (IVRFundsTransferResponse) _call.invoke(new Object[] {request});
    }
}
