package net.galdabex.wrapper.data;

import java.io.Serializable;

/**
 * Fully customizable UI class.
 */

public class UiConfig  implements Serializable {


    /**
     * Shared instance created lazily. The implicit public constructor remains, so other instances
     * can exist alongside it. Being static, it is not part of the serialized form, and a
     * deserialized UiConfig is a separate object.
     */
    private static UiConfig instance = null;

    public static UiConfig getInstance() {
        // Created only on the first call; later calls return that same object.
        if(instance == null) {
            instance = new UiConfig();
        }
        return instance;
    }

    /**
     * Font and logo bytes are kept as the given arrays and returned without copying.
     */
    private byte[] font;
    private byte[] receiptLogo;

    /**
     * Defaults to false. The color strings are stored whether or not this flag is set.
     */
    private boolean useCustomColors;

    /**
     * Colors are held as text, documented as hex strings. Nothing here parses or checks the
     * format, and unset colors are null.
     */
    private String primaryColor;
    private String secondaryColor;
    private String accent;
    private String backgroundColor;
    private String textHintColor;
    private String keyboardTextColor;
    private String keyboardColor;
    private String errorColor;
    private String buttonColor;

    /**
     * Returns byte array of uploaded font.
     *
     * @return {@code byte[]}
     */
    public byte[] getFont() {
        return font;
    }

    /**
     * Returns the logo (with transparent background) in bytes.
     *
     * @return {@code byte[]}
     */
    public byte[] getReceiptLogo() {
        return receiptLogo;
    }


    /**
     * Set to true if want to use custom color material palette.
     *
     * @return {@code boolean}
     */
    public boolean isUseCustomColors() {
        return useCustomColors;
    }

    /**
     * Returns primary color used mostly on the headers.
     *
     * @return {@code String} color, HexString
     */
    public String getPrimaryColor() {
        return primaryColor;
    }

    /**
     * Color palette color used mostly on the headers.
     *
     * @return {@code String} color, HexString
     */
    public String getSecondaryColor() {
        return secondaryColor;
    }

    /**
     * Secondary color used mostly on the content.
     *
     * @return {@code String} color, HexString
     */
    public String getAccent() {
        return accent;
    }

    /**
     * Main app background color.
     *
     * @return {@code String} color, HexString
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Text color for hints.
     *
     * @return {@code String} color, HexString
     */
    public String getTextHintColor() {
        return textHintColor;
    }

    /**
     * Submit button custom color.
     *
     * @return {@code String} color, HexString
     */
    public String getButtonColor() {
        return buttonColor;
    }

    /**
     * Default keyboard color.
     *
     * @return {@code String} color, HexString
     */
    public String getKeyboardColor() {
        return keyboardColor;
    }

    /**
     * Error warning color.
     *
     * @return {@code String} color, HexString
     */
    public String getErrorColor() {
        return errorColor;
    }

    /**
     * Keyboard's text color.
     *
     * @return {@code String} color, HexString
     */
    public String getKeyboardTextColor() {
        return keyboardTextColor;
    }


    /**
     * Font for the UI elements.
     *
     * @param font {@code byte[]}
     */
    public void setFont(byte[] font) {
        this.font = font;
    }

    /**
     * Custom logo to be printed.
     *
     * @param receiptLogo {@code byte[]}
     */
    public void setReceiptLogo(byte[] receiptLogo) {
        // Separate from Config's logo; setting one does not change the other.
        this.receiptLogo = receiptLogo;
    }

    /**
     * Custom boolean to set whether you want to use custom colors.
     *
     * @param customColors
     */
    public void setUseCustomColors(boolean customColors) {
        useCustomColors = customColors;
    }

    /**
     * Set primary app color.
     *
     * @param primaryColor
     */
    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    /**
     * Set accent app color.
     *
     * @param secondaryColor
     */
    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    /**
     * Set secondary app color.
     *
     * @param accent
     */
    public void setAccent(String accent) {
        this.accent = accent;
    }

    /**
     * Custom background color.
     *
     * @param backgroundColor
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Set text hint color.
     *
     * @param textHintColor
     */
    public void setTextHintColor(String textHintColor) {
        this.textHintColor = textHintColor;
    }

    /**
     * Set custom button color for color theme.
     *
     * @param buttonColor
     */
    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    /**
     * Set the default color settings for PIN/PAN keyboard.
     *
     * @param keyboardColor
     */
    public void setKeyboardColor(String keyboardColor) {
        this.keyboardColor = keyboardColor;
    }

    /**
     * Color for the error messages.
     *
     * @param errorColor
     */
    public void setErrorColor(String errorColor) {
        this.errorColor = errorColor;
    }

    /**
     * Set the text color for PIN/PAN keyboard.
     *
     * @param keyboardTextColor
     */
    public void setKeyboardTextColor(String keyboardTextColor) {
        this.keyboardTextColor = keyboardTextColor;
    }
}
