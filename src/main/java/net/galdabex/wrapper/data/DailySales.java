/*
 * Holds three long totals for sales, refunds and tips. The constructor sets all three, setters
 * overwrite them one at a time, and Serializable lets the object be written to a stream.
 */
package net.galdabex.wrapper.data;

import java.io.Serializable;

public class DailySales implements Serializable {
    private long totalSales;
    private long totalRefunds;
    private long totalTip;

    /**
     * Parameter order is sales, refunds, tip; because all three are long, swapped arguments still
     * compile without any warning.
     */
    public DailySales(long saleTotal, long refundTotal, long tipTotal) {
        this.totalSales = saleTotal;
        this.totalRefunds = refundTotal;
        this.totalTip = tipTotal;
    }

    public long getTotalRefunds() {
        return totalRefunds;
    }

    public long getTotalSales() {
        return totalSales;
    }

    public long getTotalTip() {
        return totalTip;
    }

    public void setTotalRefunds(long totalRefunds) {
        this.totalRefunds = totalRefunds;
    }

    public void setTotalSales(long totalSales) {
        this.totalSales = totalSales;
    }

    public void setTotalTip(long totalTip) {
        this.totalTip = totalTip;
    }
}
