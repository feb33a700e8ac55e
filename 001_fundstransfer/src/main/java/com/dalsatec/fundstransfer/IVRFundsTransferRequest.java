/*
 * Holds one funds transfer request as a serializable bean: eleven string fields and one IvrAppl,
 * each with a plain getter and setter and no checks. The binding stub registers this class with
 * Axis's bean serializer under >IVRFundsTransferRequest, so these bean properties are what gets
 * written into the request element.
 */
package com.dalsatec.fundstransfer;

/**
 * Request of the funds transfer operation: who asks, the amount, and the debit and credit accounts.
 */
public class IVRFundsTransferRequest implements java.io.Serializable {
    /**
     * Every field starts null and nothing here checks it; the tests show that a blank one comes
     * back as a Status fault naming the field, such as "dbBankNum is blank".
     */
    private String userID;
    private String accessNumber;
    /**
     * Kept as text, such as "1.00" in the tests; nothing here parses or range-checks it.
     */
    private String amount;
    private String channelInd;
    private String crAcctNum;
    private String crAcctType;
    private String crBankNum;
    private String dbAcctNum;
    private String dbAcctType;
    private String dbBankNum;
    private String eliteSwitch;
    /**
     * The one field that is not a string: the binding stub maps it with Axis's enum serializer
     * factories, not the bean ones.
     */
    private IvrAppl ivrAppl;

    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getAccessNumber() { return accessNumber; }
    public void setAccessNumber(String accessNumber) { this.accessNumber = accessNumber; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getChannelInd() { return channelInd; }
    public void setChannelInd(String channelInd) { this.channelInd = channelInd; }
    public String getCrAcctNum() { return crAcctNum; }
    public void setCrAcctNum(String crAcctNum) { this.crAcctNum = crAcctNum; }
    public String getCrAcctType() { return crAcctType; }
    public void setCrAcctType(String crAcctType) { this.crAcctType = crAcctType; }
    public String getCrBankNum() { return crBankNum; }
    public void setCrBankNum(String crBankNum) { this.crBankNum = crBankNum; }
    public String getDbAcctNum() { return dbAcctNum; }
    public void setDbAcctNum(String dbAcctNum) { this.dbAcctNum = dbAcctNum; }
    public String getDbAcctType() { return dbAcctType; }
    public void setDbAcctType(String dbAcctType) { this.dbAcctType = dbAcctType; }
    public String getDbBankNum() { return dbBankNum; }
    public void setDbBankNum(String dbBankNum) { this.dbBankNum = dbBankNum; }
    public String getEliteSwitch() { return eliteSwitch; }
    public void setEliteSwitch(String eliteSwitch) { this.eliteSwitch = eliteSwitch; }
    public IvrAppl getIvrAppl() { return ivrAppl; }
    public void setIvrAppl(IvrAppl ivrAppl) { this.ivrAppl = ivrAppl; }
}
