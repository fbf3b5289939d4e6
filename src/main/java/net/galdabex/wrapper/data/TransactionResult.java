package net.galdabex.wrapper.data;

import java.util.Date;

/**
 * Bundle with transaction details.
 */
public class TransactionResult {

    /**
     * Plain holder with no validation or cross-field checks. Every field keeps its default (0,
     * false, 0.0 or null) until its setter runs.
     */
    private int messageId;

    /**
     * Type, response and source values are free text; none are checked or enumerated here.
     */
    private String transactionType;
    private String appName;
    private String applicationId;
    private String authCode;
    private String cardAcceptorAddress;
    /**
     * Receipts are rows of strings. As Java 2D arrays, rows may differ in length or be null. Both
     * arrays are stored and returned by reference, not copied.
     */
    private String[][] cardholderReceipt;
    private String cardholderVerificationMethod;
    /**
     * Cashback and tip are longs while totalAmount is a String, so combining them needs parsing.
     * Nothing here keeps the total equal to any sum of its parts.
     */
    private long cashbackAmount;
    /**
     * Set on its own and not derived from cashbackAmount being non-zero.
     */
    private boolean cashbackAdded;
    private String correlationId;
    /**
     * Free text, not checked against CurrencyCodes.
     */
    private String currencyCode;
    /**
     * The DCC fields are independent of dccTransaction. When that flag is false they keep whatever
     * was set, or their defaults.
     */
    private long dccCommissionAmount;
    private String dccCurrencyCode;
    /**
     * Held as a double, so the rate can carry binary rounding. 0.0 is also what an unset rate
     * reads as.
     */
    private double dccExchangeRate;
    private long dccOriginalAmount;
    private boolean dccTransaction;
    /**
     * The flag is not derived from signature, so a true flag with a null signature array is
     * possible.
     */
    private boolean isSignature;
    private String merchantId;
    private String[][] merchantReceipt;
    private String primaryAccountNumber;
    private String referenceId;
    /**
     * Stored and returned as the same array reference; later writes by the caller change this
     * result.
     */
    private byte[] signature;
    private String terminalId;
    private long tipAmount;
    /**
     * Text amount whose format is not checked here.
     */
    private String totalAmount;
    /**
     * Date is mutable and returned as the stored reference, so changing it alters this result.
     */
    private Date transactionDate;
    private String transactionResponse;
    private String transactionSource;
    /**
     * transSource and transactionSource are separate fields with separate setters. Setting one
     * leaves the other unchanged.
     */
    private String transSource;
    private String uti;



    /**
     * Applications execution result.
     *
     * @return {@code int}
     */
    public int getMessageId() {
        // Returns 0 when no result code was set.
        return messageId;
    }

    /**
     * Application name that executed transaction with customer's card.
     *
     * @return {@code String}
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Unique identifier assigned during the creation of the application.
     *
     * @return {@code String}
     */
    public String getApplicationId() {
        return applicationId;
    }

    /**
     * Authorisation code provided by host.
     *
     * @return {@code String}
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * Address of the acceptor for the own transaction processing.
     *
     * @return {@code String}
     */
    public String getCardAcceptorAddress() {
        return cardAcceptorAddress;
    }

    /**
     * Contain enhanced data from host.
     *
     * @return {@code String[][]}
     */
    public String[][] getCardholderReceipt() {
        return cardholderReceipt;
    }

    /**
     * Cardholder verification method.
     *
     * @return {@code String}
     */
    public String getCardholderVerificationMethod() {
        return cardholderVerificationMethod;
    }

    /**
     * Cash-back amount only.
     *
     * @return {@code long}
     * @see Config for enabling/disabling
     */
    public long getCashbackAmount() {
        return cashbackAmount;
    }

    /**
     * Unique transactions identifier.
     *
     * @return {@code String}
     */
    public String getCorrelationId() {
        return correlationId;
    }

    /**
     * Currency on which the transaction was processed.
     *
     * @return {@code String}
     * @see CurrencyCodes
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Commission due to DCC exchange rate.
     *
     * @return {@code long}
     */
    public long getDccCommissionAmount() {
        return dccCommissionAmount;
    }

    /**
     * Local currency of the processed transaction.
     *
     * @return {@code String}
     */
    public String getDccCurrencyCode() {
        return dccCurrencyCode;
    }

    /**
     * DCC exchange rate at time of transaction.
     *
     * @return {@code double}
     */
    public double getDccExchangeRate() {
        return dccExchangeRate;
    }

    /**
     * Amount of the transaction before affected by the DCC exchange rate.
     *
     * @return {@code long}
     */
    public long getDccOriginalAmount() {
        return dccOriginalAmount;
    }

    /**
     * Was the transaction marked for DCC processing.
     *
     * @return {@code boolean}
     */
    public boolean isDccTransaction() {
        return dccTransaction;
    }

    /**
     * Returns whether signature of the customer is present.
     *
     * @return {@code boolean}
     */
    public boolean isIsSignature() {
        // The getter name repeats "is" because the field itself is named isSignature.
        return isSignature;
    }

    /**
     * Returns MID.
     *
     * @return {@code String}
     */
    public String getMerchantId() {
        return merchantId;
    }

    /**
     * Data used on merchant's receipt.
     *
     * @return {@code String[][]}
     */
    public String[][] getMerchantReceipt() {
        return merchantReceipt;
    }

    /**
     * Bank card's number.
     *
     * @return {@code String}
     */
    public String getPrimaryAccountNumber() {
        return primaryAccountNumber;
    }

    /**
     * Returns reference number for subsequent cancellation transactions.
     *
     * @return {@code String}
     */
    public String getReferenceId() {
        return referenceId;
    }

    /**
     * Drawn signature's bitmap.
     *
     * @return {@code byte[]}
     */
    public byte[] getSignature() {
        return signature;
    }

    /**
     * Acceptor assigned identifier of terminal.
     *
     * @return TID {@code String}
     */
    public String getTerminalId() {
        return terminalId;
    }

    /**
     * Tip amount only.
     *
     * @return {@code long}
     */
    public long getTipAmount() {
        return tipAmount;
    }

    /**
     * Full cost.
     *
     * @return {@code String}
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Date of transaction communication with the host.
     *
     * @return {@code Date}
     */
    public Date getTransactionDate() {
        return transactionDate;
    }

    /**
     * Transaction response code from the host.
     *
     * @return {@code String}
     */
    public String getTransactionResponse() {
        return transactionResponse;
    }

    /**
     * Name of the source of the request to perform the transaction.
     *
     * @return {@code String}
     */
    public String getTransactionSource() {
        return transactionSource;
    }

    /**
     * Type of the transaction.
     *
     * @return {@code String}
     */
    public String getTransactionType() {
        return transactionType;
    }

    /**
     * Returns whether cashback is present.
     *
     * @return {@code boolean}
     */
    public boolean isCashbackAdded() {
        return cashbackAdded;
    }

    /**
     * The name of the source of the transaction's request for recognition.
     *
     * @return {@code String}
     */
    public String getTransSource() {
        return transSource;
    }

    /**
     * Transaction ID.
     *
     * @return {@code String}
     */
    public String getUti() {
        return uti;
    }


    /**
     * Payment application name.
     *
     * @param appName custom name of application
     * @see #getAppName()
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * @see #getApplicationId()
     */
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * @see #getAuthCode()
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * @see #getCardAcceptorAddress()
     */
    public void setCardAcceptorAddress(String cardAcceptorAddress) {
        this.cardAcceptorAddress = cardAcceptorAddress;
    }

    /**
     * @see #getCardholderReceipt()
     */
    public void setCardholderReceipt(String[][] cardholderReceipt) {
        this.cardholderReceipt = cardholderReceipt;
    }

    /**
     * @see #getCardholderVerificationMethod()
     */
    public void setCardholderVerificationMethod(String cardholderVerificationMethod) {
        this.cardholderVerificationMethod = cardholderVerificationMethod;
    }

    /**
     * @see #isCashbackAdded()
     */
    public void setCashbackAdded(boolean cashbackAdded) {
        this.cashbackAdded = cashbackAdded;
    }

    /**
     * @see #getCashbackAmount()
     */
    public void setCashbackAmount(long cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    /**
     * @see #getCorrelationId()
     */
    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    /**
     * @see #getCurrencyCode()
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @see #getDccCommissionAmount()
     */
    public void setDccCommissionAmount(long dccCommissionAmount) {
        this.dccCommissionAmount = dccCommissionAmount;
    }

    /**
     * @see #getDccCurrencyCode()
     */
    public void setDccCurrencyCode(String dccCurrencyCode) {
        this.dccCurrencyCode = dccCurrencyCode;
    }

    /**
     * @see #getDccExchangeRate()
     */
    public void setDccExchangeRate(double dccExchangeRate) {
        this.dccExchangeRate = dccExchangeRate;
    }

    /**
     * @see #getDccOriginalAmount()
     */
    public void setDccOriginalAmount(long dccOriginalAmount) {
        this.dccOriginalAmount = dccOriginalAmount;
    }

    /**
     * @see #isDccTransaction()
     */
    public void setDccTransaction(boolean dccTransaction) {
        this.dccTransaction = dccTransaction;
    }

    /**
     * @see #isIsSignature()
     */
    public void setIsSignature(boolean isSignature) {
        this.isSignature = isSignature;
    }

    /**
     * @see #getMerchantId()
     *
     * @see Config for adding merchant ID
     */
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * @see #getMerchantReceipt()
     */
    public void setMerchantReceipt(String[][] merchantReceipt) {
        this.merchantReceipt = merchantReceipt;
    }

    /**
     * @see #getMessageId()
     */
    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    /**
     * @see #getPrimaryAccountNumber()
     */
    public void setPrimaryAccountNumber(String primaryAccountNumber) {
        this.primaryAccountNumber = primaryAccountNumber;
    }

    /**
     * @see #getReferenceId()
     */
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * @see #getSignature()
     */
    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    /**
     * @see #getTerminalId()
     */
    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    /**
     * @see #getTipAmount()
     */
    public void setTipAmount(long tipAmount) {
        this.tipAmount = tipAmount;
    }

    /**
     * @see #getTotalAmount()
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * @see #getTransSource()
     */
    public void setTransSource(String transSource) {
        this.transSource = transSource;
    }

    /**
     * @see #getTransactionDate()
     */
    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * @see #getTransactionResponse()
     */
    public void setTransactionResponse(String transactionResponse) {
        this.transactionResponse = transactionResponse;
    }

    /**
     * @see #getTransactionSource()
     */
    public void setTransactionSource(String transactionSource) {
        this.transactionSource = transactionSource;
    }

    /**
     * @see #getTransactionType()
     */
    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * @see #getUti()
     */
    public void setUti(String uti) {
        this.uti = uti;
    }
}
