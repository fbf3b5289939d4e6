package net.galdabex.wrapper.data;

import java.util.List;

/**
 * Stores config data
 *
 * @see MerchantConfig
 */
public class Config {

    /**
     * Get the language of the device.
     *
     * @return the language of the device.
     */
    public String getLocalisationLanguage() {
        // Expects "xx_YY", meaning exactly two parts around one underscore with a two-letter first
        // part. "de_AT" gives "de", while "de", "de_" and "de_AT_x" all give "en". The language
        // must be set first, because a null value throws NullPointerException.
        if(language.split("_").length == 2 && language.split("_")[0].length() == 2)
            return language.split("_")[0];
        else
            return "en";
    }

    /**
     * Get the country of the device.
     *
     * @return the country of the device.
     */
    public String getLocalisationCountry() {
        // This check is separate from the language check, so "de_A" yields language "de" but
        // country "EN". "_AT" still gives "AT", since split keeps the leading empty part.
        if(language.split("_").length == 2 && language.split("_")[1].length() == 2)
            return language.split("_")[1];
        else
            return "EN";
    }

    /**
     * Raw device locale string. Only the two localisation getters interpret it; getLanguage
     * returns it unchanged.
     */
    private String language;

    /**
     * All flags stay false until their setters are called. Nothing here ties refundSecure to
     * refund being enabled.
     */
    private boolean printReceipt;
    private boolean preauth;
    private boolean refund;
    private boolean refundSecure;
    private boolean moto;

    private ThemeEnum currentTheme;

    private boolean multiMerchant;
    private boolean additionalZeros;
    private boolean useOnScreenSignature;

    /**
     * The merchant list and the logo are kept as the given references, so later changes on either
     * side show through both.
     */
    private List<MerchantConfig> merchants;
    /**
     * The setter does not check that the active merchant is one of merchants; any instance, or
     * null, is accepted.
     */
    private MerchantConfig activeMerchant;

    private byte[] logo;

    private boolean cashbackEnabled;
    /**
     * Kept as text. Its amount format is not parsed or checked here.
     */
    private String fixedAmount;
    private String coreVersionName;

    /**
     * Null until set. Nothing here falls back to UiConfig.getInstance().
     */
    private UiConfig uiConfig;
    /**
     * Null until set, which matches none of the three enum settings.
     */
    private AudioSettingEnum audioSetting;
    private boolean terminalLock;

    /**
     * Get config device language.
     *
     * @return {@code String}
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Returns whether payments should be printed.
     *
     * @return {@code boolean}
     */
    public boolean isPrintReceipt() {
        return printReceipt;
    }

    /**
     * Returns whether preauthorization payments should be printed.
     *
     * @return {@code boolean}
     */
    public boolean isPreauth() {
        return preauth;
    }

    /**
     * Returns whether refund transaction should be processed.
     *
     * @return {@code boolean}
     */
    public boolean isRefund() {
        return refund;
    }

    /**
     * Returns whether refund transaction should be protected by a pin-code.
     *
     * @return {@code boolean}
     */
    public boolean isRefundSecure() {
        return refundSecure;
    }

    /**
     * Returns whether Manually entered payment transaction should be processed.
     * @return {@code boolean}
     */
    public boolean isMoto() {
        return moto;
    }

    /**
     * Get last known {@link ThemeEnum}.
     *
     * @return {@link ThemeEnum}
     */
    public ThemeEnum getCurrentTheme() {
        return currentTheme;
    }

    /**
     * Returns whether multiple merchant IDs can be selected.
     *
     * @return {@code boolean}
     */
    public boolean isMultiMerchant() {
        return multiMerchant;
    }
    /**
     * Returns whether there should be automatically added decimal zeros to the current currency.
     *
     * @return {@code boolean}
     */
    public boolean isAdditionalZeros() {
        return additionalZeros;
    }

    /**
     * Returns whether on-screen signature should be displayed.
     *
     * @return {@code boolean}
     */
    public boolean isUseOnScreenSignature() {
        return useOnScreenSignature;
    }

    /**
     * Configured merchants.
     *
     * @return {@code List<MerchantConfig>}
     */
    public List<MerchantConfig> getMerchants() {
        return merchants;
    }

    /**
     * Primary and last used merchant.
     *
     * @return {@link MerchantConfig}
     * @see MerchantConfig
     */
    public MerchantConfig getActiveMerchant() {
        return activeMerchant;
    }

    /**
     * Prepared logo to be printed on receipt.
     *
     * @return {@code byte[]}
     */
    public byte[] getLogo() {
        return logo;
    }

    /**
     * Returns whether cashback is enabled
     *
     * @return {@code boolean}
     */
    public boolean isCashbackEnabled() {
        return cashbackEnabled;
    }

    /**
     * Returns fixed amount of the transaction.
     * <p>Use to disable amount entry and force only specific amount.</p>
     *
     * @return {@code String} formatted as absolute amount
     */
    public String getFixedAmount() {
        return fixedAmount;
    }

    /**
     * Returns name of selected Core version.
     *
     * @return {@code String}
     */
    public String getCoreVersionName() {
        return coreVersionName;
    }

    /**
     * Returns customizable UI config.
     * @return {@link UiConfig}
     *
     * @see UiConfig
     */
    public UiConfig getUiConfig() {
        return uiConfig;
    }

    /**
     * Returns audio settings of container's beeper
     * @return {@link AudioSettingEnum}
     *
     * @see AudioSettingEnum
     */
    public AudioSettingEnum getAudioSetting() {
        return audioSetting;
    }

    /**
     * Returns true if initial lock screen is required before initializing any other action
     * @return {@code boolean}
     */
    public boolean isTerminalLock() {
        return terminalLock;
    }

    public void setActiveMerchant(MerchantConfig activeMerchant) {
        this.activeMerchant = activeMerchant;
    }

    public void setAdditionalZeros(boolean additionalZeros) {
        this.additionalZeros = additionalZeros;
    }

    public void setAudioSetting(AudioSettingEnum audioSetting) {
        this.audioSetting = audioSetting;
    }

    public void setCashbackEnabled(boolean cashbackEnabled) {
        this.cashbackEnabled = cashbackEnabled;
    }

    public void setCoreVersionName(String coreVersionName) {
        this.coreVersionName = coreVersionName;
    }

    public void setCurrentTheme(ThemeEnum currentTheme) {
        this.currentTheme = currentTheme;
    }

    public void setFixedAmount(String fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLogo(byte[] logo) {
        this.logo = logo;
    }

    public void setMerchants(List<MerchantConfig> merchants) {
        this.merchants = merchants;
    }

    public void setMoto(boolean moto) {
        this.moto = moto;
    }

    public void setMultiMerchant(boolean multiMerchant) {
        this.multiMerchant = multiMerchant;
    }

    public void setPreauth(boolean preauth) {
        this.preauth = preauth;
    }

    public void setPrintReceipt(boolean printReceipt) {
        this.printReceipt = printReceipt;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    public void setRefundSecure(boolean refundSecure) {
        this.refundSecure = refundSecure;
    }

    public void setTerminalLock(boolean terminalLock) {
        this.terminalLock = terminalLock;
    }

    public void setUiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public void setUseOnScreenSignature(boolean useOnScreenSignature) {
        this.useOnScreenSignature = useOnScreenSignature;
    }
}
