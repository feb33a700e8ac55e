/*
 * Drives IVRFundsTransfer.callBackend against a FundsTransferStandIn started on a free port for
 * each test, so every test starts from the balances loaded at start. The input carries a logKey.
 * The checks cover both the backendOutput JSON and the log_str JSON, whose FROM and TO account
 * entries must appear whether the transfer is posted or refused.
 */
package com.dalsatec.fundstransfer.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsatec.stubs.FundsTransferStandIn;
import com.sun.net.httpserver.HttpServer;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class IVRFundsTransferTest {
    private HttpServer standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = FundsTransferStandIn.start(0);
    }

    @After
    public void stopStandIn() {
        standIn.stop(0);
    }

    /** The sample main's input, pointed at the stand-in; its debit account holds 1.50. */
    private JSONObject input() {
        return new JSONObject().put("channelID", "AR").put("amount", "1.00").put("crAcctType", "148")
                .put("crAcctNum", "5195848396").put("crBankNum", "102").put("accessNumber", "1440")
                .put("eliteSwitch", "Y").put("userID", "TESTUSER").put("ivrAppl", "P").put("dbAcctType", "152")
                .put("dbBankNum", "102").put("dbAcctNum", "5117351132").put("webServicesTimeout", "5000")
                .put("logKey", "SESSIONID:TEST")
                .put("webServicesEndpoint", "http://localhost:" + standIn.getAddress().getPort() + "/IVRFundsTransferEndpoint1");
    }

    @Test
    public void postsThenRefusesTransferLargerThanWhatIsLeft() {
        // The first 1.00 is posted: retCode 0 in the output, "Transfer posted" in the log, and
        // today's date in both.
        JSONObject posted = new IVRFundsTransfer().callBackend(input());
        JSONObject output = new JSONObject(posted.getString("backendOutput"));
        JSONObject log = new JSONObject(posted.getString("log_str"));
        assertEquals("0", output.getString("retCode"));
        assertEquals(LocalDate.now().toString(), output.getString("postingDate"));
        assertEquals("Transfer posted", log.getString("returnMessage"));
        assertEquals(LocalDate.now().toString(), log.getString("postingDate"));
        // The log labels contain spaces; the FROM entries carry the input's db account fields and
        // the TO entries carry its cr account fields.
        assertEquals("5117351132", log.getString("FROM Account"));
        assertEquals("152", log.getString("FROM Account Type"));
        assertEquals("5195848396", log.getString("TO Account"));
        assertEquals("148", log.getString("TO Account Type"));

        // A second 1.00 against what is left (1.50 − 1.00 = 0.50) is refused with CICS code 51,
        // giving retCode 4.
        JSONObject refused = new IVRFundsTransfer().callBackend(input());
        output = new JSONObject(refused.getString("backendOutput"));
        log = new JSONObject(refused.getString("log_str"));
        assertEquals("4", output.getString("retCode"));
        assertEquals("51", output.getString("ciscResponseCode"));
        assertEquals("Insufficient funds", output.getString("ciscResponseDesc"));
        // Even a refused transfer logs both account numbers.
        assertEquals("5117351132", log.getString("FROM Account"));
        assertEquals("5195848396", log.getString("TO Account"));
    }

    @Test
    public void faultFromBlankFieldGivesMinusOne() {
        // A single space counts as blank, and the returnMessage names the field.
        assertEquals("{\"retCode\":\"-1\",\"returnMessage\":\"amount is blank\"}",
                new IVRFundsTransfer().callBackend(input().put("amount", " ")).getString("backendOutput"));
    }

    @Test
    public void missingLogKeyOrUnknownIvrApplGivesMinusOne() {
        JSONObject input = input();
        input.remove("logKey");
        assertTrue(new IVRFundsTransfer().callBackend(input).getString("backendOutput").startsWith("{\"retCode\":\"-1\","));
        assertTrue(new IVRFundsTransfer().callBackend(input().put("ivrAppl", "X")).getString("backendOutput")
                .startsWith("{\"retCode\":\"-1\","));
    }
}
