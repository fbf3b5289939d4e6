package net.galdabex.wrapper.data;

/**
 * Custom messages to be displayed on the customer facing display.
 */
public class StatusMessages {

    /**
     * Reading a chip card.
     */
    public static final String CHIP_DETECTED = "Chip card read";

    /**
     * Reading a contactless card.
     */
    public static final String CONTACTLESS_DETECTED = "Contactless card read";

    /**
     * Reading a magnetic stripe.
     */
    public static final String MAG_DETECTED = "MAG swipe read";

    /**
     * Transaction declined.
     */
    public static final String TRANSACTION_DECLINED = "Transaction declined";

    /**
     * Transaction approved.
     */
    public static final String TRANSACTION_APPROVED = "Transaction approved";

    /**
     * Offline pin requested during a transaction.
     */
    public static final String OFFLINE_PIN_REQUESTED = "Offline pin requested";

    /**
     * Online pin requested during a transaction.
     */
    public static final String ONLINE_PIN_REQUESTED = "Online pin requested";

    /**
     * Transaction started.
     */
    public static final String TRANSACTION_STARTED = "Transaction started";

    /**
     * Transaction finished.
     */
    public static final String TRANSACTION_FINISHED = "Transaction finished";
}
