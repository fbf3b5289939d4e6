package net.galdabex.wrapper.data;

/**
 * Enum for beeper audio settings
 */
public enum AudioSettingEnum {
    /**
     * Beep and keypad clicking audio
     */
    AUDIO,
    /**
     * Only beeps, no keypad clicking audio
     */
    SILENT_KEYBOARD,
    /**
     * No sound whatsoever
     */
    MUTE
}
