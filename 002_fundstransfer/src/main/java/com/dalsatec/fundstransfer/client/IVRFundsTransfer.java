/*
 * Turns a JSON object of string fields into a SOAP funds-transfer request, sends it through an
 * Axis binding stub to the endpoint and timeout named in the input, and returns a JSON object that
 * sums up the outcome. callBackend reads every field before it calls the service, so a missing key
 * or a number that cannot be parsed ends in the exception path. The result has two keys:
 * backendOutput, a JSON text for the caller, and log_str, a fuller JSON text that also names the
 * source and target accounts. main runs one call with sample values and prints log_str.
 */
package com.dalsatec.fundstransfer.client;

import com.dalsatec.backend.DalsatecBackendProxy;
import com.dalsatec.fundstransfer.IVRFundsTransferRequest;
import com.dalsatec.fundstransfer.IVRFundsTransferResponse;
import com.dalsatec.fundstransfer.IvrAppl;
import com.dalsatec.fundstransfer.service.IVRFundsTransferEndpoint1BindingStub;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class IVRFundsTransfer implements DalsatecBackendProxy {
	
    
    /**
     * Shared by all instances; each line it writes starts with the call's logKey and SERVICE_NAME,
     * so lines from one session can be grouped.
     */
    private static Logger logger = LogManager.getLogger("Backend");
    
    private static final String SERVICE_NAME = "IVRFundsTransferOperation";

	/**
	 * Manual harness: builds an input with every key callBackend reads, runs one call and prints
	 * log_str; any exception is reported on stderr instead.
	 */
	public static void main(String[] args) {
		
		try{
			JSONObject input = new JSONObject();
	        input.put("channelID", "AR");
	        input.put("amount", "1.00");
	        input.put("crAcctType", "148");
	        input.put("crAcctNum", "5195848396");
	        input.put("crBankNum", "102");
	        input.put("accessNumber", "1440");
	        input.put("eliteSwitch", "Y");
	        input.put("userID", "TESTUSER");
	        input.put("ivrAppl", "P");
	        input.put("dbAcctType", "152");
	        input.put("dbBankNum", "102");
	        input.put("dbAcctNum", "5117351132");
	        input.put("webServicesTimeout", "5000");
	        input.put("logKey", "SESSIONID:XXXX-XXXX");
	        input.put("webServicesEndpoint", "http://ws-test.example:81/TIBCO_PH24IVR_DEV/Processes/ProcessStarters/SOAPServiceStarters/IVRFundsTransferService.serviceagent/IVRFundsTransferEndpoint1");
	        
	        IVRFundsTransfer backend = new IVRFundsTransfer();
			JSONObject output = backend.callBackend(input);
			System.out.println(" Success");
			System.out.println("backend Output is : " + output.getString("log_str"));
		} catch (Exception e){
			System.err.println("Failed to parse wsdl input or output. " + e.getMessage());
		}
	}

	/**
	 * Does not throw for bad input or a failed call: each Exception becomes a retCode -1 result,
	 * so callers inspect backendOutput rather than catching. A zero status code gives retCode 0
	 * JSON; any other code gives the status code plus the CICS response details.
	 */
	public JSONObject callBackend(JSONObject input) {
		
        JSONObject result = new JSONObject();
        // Declared outside the try so the catch block can log them; they stay null if the failure
        // happens before they are read.
        String endPoint = null;
        String wsTimeout = null;
        String log_str = null;
		// Starts empty so log lines can still be built if logKey itself is missing.
		String logKey = "";

		try {
			
			logKey = input.getString("logKey");

			logger.debug(logKey + " " + SERVICE_NAME + " Input: "  + input.toString());
		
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
			req.setIvrAppl(IvrAppl.fromString(input.getString("ivrAppl")));
			// Both are read as strings; the timeout is parsed only when it is applied to the stub,
			// so text such as "5s" fails there with NumberFormatException and takes the -1 path.
			wsTimeout = input.getString("webServicesTimeout");
			endPoint = input.getString("webServicesEndpoint");

			IVRFundsTransferEndpoint1BindingStub proxy = new IVRFundsTransferEndpoint1BindingStub();
			// The endpoint comes from the input on each call and replaces the stub's own address.
			// The timeout is taken as milliseconds, which matches the catch-block log message; for
			// example, "5000" gives 5000.
			proxy._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, endPoint);
			proxy.setTimeout(Integer.parseInt(wsTimeout));

			// Blocking SOAP call; transport faults and timeouts surface as exceptions that the
			// catch block handles.
			IVRFundsTransferResponse res = proxy.IVRFundsTransferOperation(req);

			// Check retCode = RC from status
			int retCode = Integer.parseInt(res.getStatus().getStatusCD());
			// The status code arrives as text and is parsed to int, so "0" and "00" both count as
			// success, while a non-numeric code throws and yields retCode -1.
			logger.info(logKey + " " + SERVICE_NAME + " status : "
					+ res.getStatus().getStatusDesc() + " Return code : " + retCode);

			if (retCode == 0){
				// log_str copies the debit (FROM) and credit (TO) account fields back from the
				// input, since here only status and posting date are read from the response.
				log_str = "{\"retCode\":\"0\",\"returnMessage\":\"" + res.getStatus().getStatusDesc() + "\",\"postingDate\":\"" + res.getPostingDate() 
						+ "\",\"FROM Account\":\"" + input.getString("dbAcctNum") + "\",\"FROM Account Type\":\"" + input.getString("dbAcctType") 
						+ "\",\"TO Account\":\"" + input.getString("crAcctNum") + "\",\"TO Account Type\":\"" + input.getString("crAcctType") + "\"}";
			
		        // The caller's copy holds only the status text and posting date, without account
		        // numbers.
		        result.put("backendOutput", "{\"retCode\":\"0\",\"statusDesc\":\"" + 
	                            res.getStatus().getStatusDesc() + "\",\"postingDate\":\"" + res.getPostingDate() + "\"" + "}");

			} else {
				log_str = "{\"retCode\":\"" + retCode + "\",\"returnMessage\":\""
						+ res.getStatus().getStatusDesc() + "\",\"ciscResponseCode\":\"" + res.getStatus().getCICSStatus().getResponseCode() 
						+ "\",\"ciscResponseDesc\":\"" + res.getStatus().getCICSStatus().getResponseMessage() 
						+ "\",\"FROM Account\":\"" + input.getString("dbAcctNum") + "\",\"FROM Account Type\":\"" + input.getString("dbAcctType") 
						+ "\",\"TO Account\":\"" + input.getString("crAcctNum") + "\",\"TO Account Type\":\"" + input.getString("crAcctType") + "\"}";
				// Parsed on its own, so a non-numeric CICS code fails here before backendOutput is
				// set; the catch block then fills backendOutput with retCode -1 and also replaces
				// the log_str already built.
				int ciscResponseCode = Integer.parseInt(res.getStatus().getCICSStatus().getResponseCode());

		        result.put("backendOutput", "{\"retCode\":\"" + retCode + 
		                "\",\"returnMessage\":\"" + res.getStatus().getStatusDesc() + 
	                    "\",\"ciscResponseCode\":\"" + ciscResponseCode + 
	                    "\",\"ciscResponseDesc\":\"" + res.getStatus().getCICSStatus().getResponseMessage() + "\"}");

		        logger.error(logKey + " " + SERVICE_NAME + " WebService retCode is non-zero "  + log_str);
			}

		} catch (Exception e) {
			// endPoint and wsTimeout may print as null when the failure came from reading the
			// input.
			logger.error(logKey + " " + SERVICE_NAME + " While calling the WS at " + 
					endPoint + " with timeout [" + wsTimeout + " ms]" + ", got exception - " + e.getMessage());
			// String.valueOf turns a null message into the text "null" before quoting, so the
			// message is still quoted JSON; backendOutput uses e.toString(), which also names the
			// exception class.
			log_str = "{\"retCode\":\"-1\",\"returnMessage\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
			try {
				// A JSONException from put is swallowed so that the finally block still runs and
				// the method still returns.
				result.put("backendOutput", "{\"retCode\":\"-1" + "\",\"returnMessage\":" + JSONObject.quote(e.toString()) + "}");
			} catch (JSONException jsonEx) {
			}
		} finally {
			try {
		        // Runs on every path, so log_str is set for main and other callers even after a
		        // failure.
		        result.put("log_str", log_str);
			} catch (JSONException jsonEx) {
			}
		}
		
		return result;
	}
}
