/*
 * Turns a flat JSON request into a SOAP funds-transfer call and reports the outcome back as JSON.
 * callBackend copies string fields from the input into an IVRFundsTransferRequest, converts
 * ivrAppl through IvrAppl.fromString, points a binding stub at the given endpoint with the given
 * timeout and invokes it. The response status code picks a success or failure message, while any
 * exception along the way becomes a retCode of -1. The returned object carries "backendOutput"
 * (JSON text for the caller) and "log_str" (a similar JSON text for logging). main is a standalone
 * driver that feeds sample input.
 */
package com.dalsatec.fundstransfer.client;

import com.dalsatec.backend.DalsatecBackendProxy;
import com.dalsatec.fundstransfer.IVRFundsTransferRequest;
import com.dalsatec.fundstransfer.IVRFundsTransferResponse;
import com.dalsatec.fundstransfer.IvrAppl;
import com.dalsatec.fundstransfer.service.IVRFundsTransferEndpoint1BindingStub;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class IVRFundsTransfer implements DalsatecBackendProxy {

    private static Logger logger = Logger
            .getLogger("Backend");
    
    /**
     * Supplies every key callBackend reads; dropping one would make its getString fail and send
     * the call down the -1 path.
     */
    public static void main(String[] args) {
        try {
    
            JSONObject callbackInputJsonObj = new JSONObject();
            callbackInputJsonObj.put("channelID", "AR");
            callbackInputJsonObj.put("amount", "1.00");
            callbackInputJsonObj.put("crAcctType", "148");
            callbackInputJsonObj.put("crAcctNum", "1000000001");
            callbackInputJsonObj.put("crBankNum", "102");
            callbackInputJsonObj.put("accessNumber", "1440");
            callbackInputJsonObj.put("eliteSwitch", "Y");
            callbackInputJsonObj.put("userID", "TESTUSER");
            callbackInputJsonObj.put("ivrAppl", "P");
            callbackInputJsonObj.put("dbAcctType", "152");
            callbackInputJsonObj.put("dbBankNum", "102");
            callbackInputJsonObj.put("dbAcctNum", "1000000002");
            callbackInputJsonObj.put("webServicesTimeout", "5000");
            callbackInputJsonObj.put("webServicesEndpoint",
                    "http://ws.example:81/TIBCO_PH24IVR_DEV/Processes/ProcessStarters/SOAPServiceStarters/IVRFundsTransferService.serviceagent/IVRFundsTransferEndpoint1");
            
            JSONObject backendOutputJson = new IVRFundsTransfer().callBackend(callbackInputJsonObj);

            System.out.println(" Success");
            System.out.println("backend Output is : "
                    + backendOutputJson.getString("log_str"));
        } catch (Exception e) {
            System.err.println("Failed to parse wsdl input or output. "
                    + e.getMessage());
        }
    }
    /**
     * Does not throw: a missing key, bad number, unknown ivrAppl, remote fault or missing response
     * part is caught and turned into a -1 result.
     */
    public JSONObject callBackend(JSONObject input) {
        JSONObject backendOutputJson= new JSONObject();
        // Declared outside the try so the catch block can log them; they stay null if the failure
        // happens before they are read from the input.
        String endPoint = null;
        String wsTimeout = null;
        String log_str =null;
        try {

            IVRFundsTransferRequest req = new IVRFundsTransferRequest();
            req.setUserID(input.getString("userID"));
            req.setAccessNumber(input.getString("accessNumber"));
            req.setAmount(input.getString("amount"));
            req.setChannelInd(input.getString("channelID"));
            req.setCrAcctNum(input.getString("crAcctNum"));
            req.setCrAcctType(input.getString("crAcctType"));
            req.setCrBankNum(input.getString("crBankNum"));
            req.setDbAcctNum(input.getString("dbAcctNum"));
            req.setDbAcctType(input.getString("dbAcctType"));
            req.setDbBankNum(input.getString("dbBankNum"));
            req.setEliteSwitch(input.getString("eliteSwitch"));
            // Only "B" or "P" are accepted; anything else raises IllegalArgumentException and ends
            // in the -1 result.
            req.setIvrAppl(IvrAppl.fromString(input.getString("ivrAppl")));
            wsTimeout = input.getString("webServicesTimeout");

            endPoint = input.getString("webServicesEndpoint");
            IVRFundsTransferEndpoint1BindingStub proxy = new IVRFundsTransferEndpoint1BindingStub();
            proxy._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY,
                    endPoint);
            // The timeout is taken as milliseconds and must parse as an int, otherwise
            // NumberFormatException leads to the -1 result.
            proxy.setTimeout(Integer.parseInt(wsTimeout));
            IVRFundsTransferResponse res= proxy.IVRFundsTransferOperation(req);

            // The status code arrives as text; for example "0012" parses to 12, and non-numeric
            // text falls through to the -1 result.
            int retCode = Integer.parseInt(res.getStatus().getStatusCD());
            logger.info(endPoint + " status : " + res.getStatus().getStatusDesc() + " Return code : "
                    + retCode);
            // In the success case the status description and posting date are reported; the log
            // copy labels the description returnMessage, while the backendOutput copy labels it
            // statusDesc.
            if (retCode == 0) {
                log_str ="{\"retCode\":\"" + "0" + "\","+"\"returnMessage\":"+
                "\""
                + res.getStatus().getStatusDesc()
                +"\",\"postingDate\":\""
                + res.getPostingDate()
                + "\"}";
                backendOutputJson.put("backendOutput","{\"retCode\":\"" + "0" + "\","+"\"statusDesc\":\""
                                + res.getStatus().getStatusDesc()
                                +"\",\"postingDate\":\""
                                + res.getPostingDate()
                                + "\"}");
            } else { 
                // The failure case also reports the nested CICS response code and message; if that
                // nested status is absent, the resulting exception lands in the -1 path.
                log_str="{\"retCode\":\""
                                + retCode
                                + "\",\"returnMessage\":\""
                                + res.getStatus().getStatusDesc()
                                + "\",\"ciscResponseCode\":\""
                                + res.getStatus().getCICSStatus().getResponseCode()
                                + "\",\"ciscResponseDesc\":\""
                                + res.getStatus().getCICSStatus().getResponseMessage()
                                +"\"}";
                // The parsed code is what backendOutput shows, so "0042" appears as 42 there but
                // as "0042" in log_str.
                int ciscResponseCode=Integer.parseInt(res.getStatus().getCICSStatus().getResponseCode());
                backendOutputJson.put("backendOutput","{\"retCode\":\""
                                 + retCode
                                 + "\",\"returnMessage\":\""
                                 + res.getStatus().getStatusDesc()
                                 + "\",\"ciscResponseCode\":\""
                                 + ciscResponseCode
                                 + "\",\"ciscResponseDesc\":\""
                                 + res.getStatus().getCICSStatus().getResponseMessage()
                                 +"\"}");
            }
        } catch (Exception e) {
            logger.error("While calling the WS at "+endPoint +" with timeout [" + wsTimeout + " ms], got exception - " + e.getMessage());
            // String.valueOf turns a null message into the text "null", and JSONObject.quote
            // escapes it so log_str stays valid JSON.
            log_str ="{\"retCode\":\"" + "-1" + "\","+"\"returnMessage\":"
                    + JSONObject.quote(String.valueOf(e.getMessage()))
                    +"}";
            try {
                // Uses e.toString(), which adds the exception class name to the message, unlike
                // log_str.
                backendOutputJson.put("backendOutput", "{\"retCode\":\"-1\",\"returnMessage\":" + JSONObject.quote(e.toString())+ "}");
            } catch (JSONException e1) {
            }
        } finally {
            try {
                // Runs on every path, so log_str is written whether the call succeeded, failed or
                // threw.
                backendOutputJson.put("log_str",log_str);
            } catch (JSONException e) {
            }
        }
        return backendOutputJson;
    }
}
