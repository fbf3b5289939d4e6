/*
 * Two hooks that ResultReceiver invokes: one on cancellation, one with the raw result string.
 */
package com.selravex.pax_payments.interfaces

interface PaxPaymentsCallback {
    fun onTransactionCancelled()
    fun onTransactionResult(result: String)
}
