/*
 * Holds the settings of one merchant as a mutable bean; Config keeps a list of these plus one
 * active entry. No constructor sets anything, so String fields start null, int fields 0 and
 * booleans false until the matching setter runs. toString joins the name-and-location text with
 * the merchant ID for display.
 */
package net.galdabex.wrapper.data;

/**
 * Model class for Config
 *
 * @see Config
 */
public class MerchantConfig {
    /**
     * Starts at 0 until setId is called; nothing in this class assigns it or checks that it is
     * unique.
     */
    private int id;

    private String merchantNameAndLocation;
    private String merchantId;
    private String terminalId;
    /**
     * Currency is kept twice, as a number string and as a code string; the two setters are
     * separate, so nothing keeps the two values in agreement.
     */
    private String currencyNum;
    private String currencyCode;
    private String countryCode;
    private String merchantCity;
    private String dbaName;
    private String dbaCity;
    private String merchantAddress;
    private String sponsoredMerchantId;
    private String mailMerchantAddress;
    /**
     * An int drops leading zeros, so an entered 0123 is held as 123; compare it as a number, not
     * as text.
     */
    private int merchantPassword;

    private boolean mailMerchant;
    private boolean printMerchantReceipt;

    @Override
    public String toString() {
        // String concatenation turns an unset field into the text null: name "Shop North" with ID
        // "12345" gives "Shop North - 12345", while an unset ID gives "Shop North - null".
        return merchantNameAndLocation +
                " - " +
                merchantId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyNum() {
        return currencyNum;
    }

    public String getDbaCity() {
        return dbaCity;
    }

    public String getDbaName() {
        return dbaName;
    }

    public int getId() {
        return id;
    }

    public String getMailMerchantAddress() {
        return mailMerchantAddress;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantNameAndLocation() {
        return merchantNameAndLocation;
    }

    public int getMerchantPassword() {
        return merchantPassword;
    }

    public String getSponsoredMerchantId() {
        return sponsoredMerchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public boolean isMailMerchant() {
        return mailMerchant;
    }

    public boolean isPrintMerchantReceipt() {
        return printMerchantReceipt;
    }

    /**
     * Each setter stores its argument as given, with no trimming, format check or null check.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyNum(String currencyNum) {
        this.currencyNum = currencyNum;
    }

    public void setDbaCity(String dbaCity) {
        this.dbaCity = dbaCity;
    }

    public void setDbaName(String dbaName) {
        this.dbaName = dbaName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMailMerchant(boolean mailMerchant) {
        this.mailMerchant = mailMerchant;
    }

    public void setMailMerchantAddress(String mailMerchantAddress) {
        this.mailMerchantAddress = mailMerchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantNameAndLocation(String merchantNameAndLocation) {
        this.merchantNameAndLocation = merchantNameAndLocation;
    }

    public void setMerchantPassword(int merchantPassword) {
        this.merchantPassword = merchantPassword;
    }

    public void setPrintMerchantReceipt(boolean printMerchantReceipt) {
        this.printMerchantReceipt = printMerchantReceipt;
    }

    public void setSponsoredMerchantId(String sponsoredMerchantId) {
        this.sponsoredMerchantId = sponsoredMerchantId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
}
