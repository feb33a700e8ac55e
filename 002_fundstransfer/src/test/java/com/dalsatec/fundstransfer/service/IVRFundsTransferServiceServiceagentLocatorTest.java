package com.dalsatec.fundstransfer.service;

import static org.junit.Assert.assertEquals;

import com.dalsatec.fundstransfer.IVRFundsTransferRequest;
import com.dalsatec.fundstransfer.IVRFundsTransferResponse;
import com.dalsatec.fundstransfer.IvrAppl;
import com.dalsatec.fundstransfer.Status;
import com.dalsatec.stubs.FundsTransferStandIn;
import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.time.LocalDate;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.junit.Test;

public class IVRFundsTransferServiceServiceagentLocatorTest {
    /** A transfer of 1.00 out of account 1000000003, which holds 1000.00. */
    private static IVRFundsTransferRequest request() {
        IVRFundsTransferRequest req = new IVRFundsTransferRequest();
        req.setUserID("TESTUSER");
        req.setAccessNumber("1440");
        req.setAmount("1.00");
        req.setChannelInd("AR");
        req.setCrAcctNum("1000000001");
        req.setCrAcctType("148");
        req.setCrBankNum("102");
        req.setDbAcctNum("1000000003");
        req.setDbAcctType("152");
        req.setDbBankNum("102");
        req.setEliteSwitch("Y");
        // Uses IvrAppl.B, so a second enum constant also goes through the enum mapping.
        req.setIvrAppl(IvrAppl.B);
        return req;
    }

    @Test
    public void eachPortFromLocatorPostsTransferAndThrowsStatusFault() throws Exception {
        HttpServer standIn = FundsTransferStandIn.start(0);
        try {
            String address = "http://localhost:" + standIn.getAddress().getPort() + "/IVRFundsTransferEndpoint1";
            IVRFundsTransferServiceServiceagentLocator locator = new IVRFundsTransferServiceServiceagentLocator();
            IVRFundsTransfer byUrl = locator.getIVRFundsTransferEndpoint1(new URL(address));
            locator.setEndpointAddress("IVRFundsTransferEndpoint1", address);
            IVRFundsTransfer[] ports = {byUrl, locator.getIVRFundsTransferEndpoint1(),
                    (IVRFundsTransfer) locator.getPort(new QName("IVRFundsTransferEndpoint1"), IVRFundsTransfer.class)};
            // Three posts of 1.00 take 3.00 of the 1000.00 held, so none of them is refused.
            for (IVRFundsTransfer port : ports) {
                IVRFundsTransferResponse res = port.IVRFundsTransferOperation(request());
                assertEquals("0", res.getStatus().getStatusCD());
                assertEquals(LocalDate.now().toString(), res.getPostingDate());
            }
            IVRFundsTransferRequest blank = request();
            blank.setDbBankNum("");
            try {
                byUrl.IVRFundsTransferOperation(blank);
            } catch (Status status) {
                assertEquals("8", status.getStatusCD());
                assertEquals("dbBankNum is blank", status.getStatusDesc());
                // Returning from the catch is the passing path; falling through to the
                // AssertionError means no Status was thrown.
                return;
            }
            throw new AssertionError("no Status fault");
        } finally {
            // Stopped in finally, so the port is released even when an assertion fails.
            standIn.stop(0);
        }
    }

    @Test(expected = ServiceException.class)
    public void unknownPortNameIsRefused() throws ServiceException {
        // A port name the locator does not know is refused with ServiceException, which the
        // expected attribute asserts.
        new IVRFundsTransferServiceServiceagentLocator().setEndpointAddress("IVRFundsTransferEndpoint2", "http://localhost/");
    }
}
