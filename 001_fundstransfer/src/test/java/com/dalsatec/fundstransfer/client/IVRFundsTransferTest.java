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
        // Port 0 lets the system choose a free port; input() reads the chosen port back from the
        // server address.
        standIn = FundsTransferStandIn.start(0);
    }

    @After
    public void stopStandIn() {
        standIn.stop(0);
    }

    /** The sample main's input, pointed at the stand-in; its debit account holds 1.50. */
    private JSONObject input() {
        return new JSONObject().put("channelID", "AR").put("amount", "1.00").put("crAcctType", "148")
                .put("crAcctNum", "1000000001").put("crBankNum", "102").put("accessNumber", "1440")
                .put("eliteSwitch", "Y").put("userID", "TESTUSER").put("ivrAppl", "P").put("dbAcctType", "152")
                .put("dbBankNum", "102").put("dbAcctNum", "1000000002").put("webServicesTimeout", "5000")
                .put("webServicesEndpoint", "http://localhost:" + standIn.getAddress().getPort() + "/IVRFundsTransferEndpoint1");
    }

    private static String backendOutput(JSONObject input) {
        return new IVRFundsTransfer().callBackend(input).getString("backendOutput");
    }

    @Test
    public void postsThenRefusesTransferLargerThanWhatIsLeft() {
        JSONObject posted = new IVRFundsTransfer().callBackend(input());
        JSONObject output = new JSONObject(posted.getString("backendOutput"));
        JSONObject log = new JSONObject(posted.getString("log_str"));
        assertEquals("0", output.getString("retCode"));
        assertEquals(LocalDate.now().toString(), output.getString("postingDate"));
        assertEquals("0", log.getString("retCode"));
        assertEquals(LocalDate.now().toString(), log.getString("postingDate"));

        JSONObject refused = new JSONObject(backendOutput(input()));
        assertEquals("4", refused.getString("retCode"));
        assertEquals("51", refused.getString("ciscResponseCode"));
        assertEquals("Insufficient funds", refused.getString("ciscResponseDesc"));
    }

    @Test
    public void faultFromBlankFieldGivesMinusOne() {
        // The exact string pins the whole output: a blank userID yields only retCode -1 and the
        // fault text as returnMessage, with no other keys.
        assertEquals("{\"retCode\":\"-1\",\"returnMessage\":\"userID is blank\"}",
                backendOutput(input().put("userID", "")));
    }

    @Test
    public void missingKeyOrUnknownIvrApplGivesMinusOne() {
        JSONObject input = input();
        // Only the retCode -1 prefix is asserted for a missing amount and for an unknown ivrAppl,
        // not the message that follows.
        input.remove("amount");
        assertTrue(backendOutput(input).startsWith("{\"retCode\":\"-1\","));
        assertTrue(backendOutput(input().put("ivrAppl", "X")).startsWith("{\"retCode\":\"-1\","));
    }
}
