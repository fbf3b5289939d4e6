package net.galdabex.wrapper;

/**
 * Transaction types the Galdabex Core processes.
 */
public enum TransactionType {
    /**
     * Payment from the cardholder.
     */
    SALE,
    /**
     * Money returned to the cardholder.
     */
    REFUND
}
