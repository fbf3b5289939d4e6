package net.galdabex.wrapper.data;

/**
 * Enum for transaction UIs default themes.
 */
public enum ThemeEnum {
    /**
     * Default light theme.
     */
    LIGHT("LIGHT"),
    /**
     * Dark theme variation.
     */
    DARK("DARK");

    /**
     * Each constant passes its own text, here equal to name(). A new constant must do the same.
     */
    private final String name;

    ThemeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
