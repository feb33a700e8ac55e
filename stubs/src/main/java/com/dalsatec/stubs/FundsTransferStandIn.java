/*
 * Stand-in for the bank's IVRFundsTransfer SOAP web service, which can't be had here. It answers
 * IVRFundsTransferOperation on any path and moves funds between the accounts of accounts.properties,
 * keeping the balances in memory while it runs.
 */
package com.dalsatec.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FundsTransferStandIn implements HttpHandler {
    private static final String[] FIELDS = {"userID", "accessNumber", "amount", "channelInd", "crAcctNum", "crAcctType",
            "crBankNum", "dbAcctNum", "dbAcctType", "dbBankNum", "eliteSwitch", "ivrAppl"};

    private final Map<String, BigDecimal> balances = new HashMap<>();

    /** Starts the stand-in on the port of the first argument, 8081 by default. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("Funds transfer stand-in listening on port " + server.getAddress().getPort());
    }

    /** Starts the stand-in on the port (0 for a free one) with the balances of accounts.properties. */
    public static HttpServer start(int port) throws IOException {
        FundsTransferStandIn standIn = new FundsTransferStandIn();
        Properties accounts = new Properties();
        try (InputStream in = FundsTransferStandIn.class.getResourceAsStream("/accounts.properties")) {
            accounts.load(in);
        }
        for (String account : accounts.stringPropertyNames()) {
            standIn.balances.put(account, new BigDecimal(accounts.getProperty(account)));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", standIn);
        server.start();
        return server;
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element request = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getElementsByTagNameNS("*", "IVRFundsTransferRequest").item(0);
            body = transfer(request);
        } catch (Exception e) {
            code = 500;
            body = "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>" + e.getMessage()
                    + "</faultstring>" + (e instanceof Fault ? "<detail>" + ((Fault) e).detail + "</detail>" : "")
                    + "</soapenv:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope"
                + " xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>" + body
                + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Posts the transfer, or refuses it, and answers the response element. */
    private String transfer(Element request) throws Fault {
        String ns = request.getNamespaceURI();
        Map<String, String> fields = new HashMap<>();
        for (String field : FIELDS) {
            Node node = request.getElementsByTagNameNS("*", field).item(0);
            String value = node == null ? "" : node.getTextContent().trim();
            if (value.isEmpty()) {
                throw new Fault(ns, field + " is blank");
            }
            fields.put(field, value);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(fields.get("amount"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            throw new Fault(ns, "amount is not a positive number");
        }
        String debit = fields.get("dbAcctNum");
        String credit = fields.get("crAcctNum");
        String result;
        if (!balances.containsKey(debit) || !balances.containsKey(credit)) {
            String why = (balances.containsKey(debit) ? "Credit" : "Debit") + " account not found";
            result = status("status", ns, "4", "Transfer refused", cics("14", why));
        } else if (balances.get(debit).compareTo(amount) < 0) {
            result = status("status", ns, "4", "Transfer refused", cics("51", "Insufficient funds"));
        } else {
            balances.put(debit, balances.get(debit).subtract(amount));
            balances.put(credit, balances.get(credit).add(amount));
            result = status("status", ns, "0", "Transfer posted", "") + "<postingDate>" + LocalDate.now()
                    + "</postingDate>";
        }
        return "<IVRFundsTransferResponse xmlns=\"" + ns + "\">" + result + "</IVRFundsTransferResponse>";
    }

    private static String status(String element, String ns, String statusCD, String statusDesc, String cics) {
        return "<" + element + " xmlns=\"" + ns + "\"><statusCD>" + statusCD + "</statusCD><statusDesc>"
                + statusDesc + "</statusDesc>" + cics + "</" + element + ">";
    }

    private static String cics(String responseCode, String responseMessage) {
        return "<CICSStatus><responseCode>" + responseCode + "</responseCode><responseMessage>" + responseMessage
                + "</responseMessage></CICSStatus>";
    }

    /** A request the service does not take: a SOAP fault whose detail is a Status. */
    private static class Fault extends Exception {
        private final String detail;

        Fault(String ns, String statusDesc) {
            super(statusDesc);
            detail = status("Status", ns, "8", statusDesc, "");
        }
    }
}
