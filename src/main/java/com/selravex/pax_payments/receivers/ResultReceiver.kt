/*
 * Receives payment-related broadcasts and forwards transaction outcomes to one callback kept in
 * the companion object. setCallback must run before broadcasts arrive, or cancellation and result
 * broadcasts are only logged. Configuration and end-of-day actions do nothing beyond logging.
 */
package com.selravex.pax_payments.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.selravex.pax_payments.interfaces.PaxPaymentsCallback
import net.galdabex.wrapper.utils.WrapperUtils

class ResultReceiver: BroadcastReceiver() {
    companion object {
        /**
         * Shared by every receiver instance; each setCallback call replaces the previous callback,
         * and it stays null until first set.
         */
        private var callback: PaxPaymentsCallback? = null
        fun setCallback(cb: PaxPaymentsCallback) {
            callback = cb
        }
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("ResultReceiver", "onReceive")
        // A null intent ends handling before any logging of the action.
        if(intent == null) return
        Log.d("ResultReceiver", intent.action ?: "null")
        // Actions not listed here fall through the when with no effect.
        when (intent.action) {
            "REQUEST_CONFIG_ACTION" -> {
                Log.d("ResultReceiver", "REQUEST_CONFIG_ACTION")
            }
            "CONFIG_UPDATED" -> {
                Log.d("ResultReceiver", "CONFIG_UPDATED")
            }
            "CONFIG_RESULT" -> {
                Log.d("ResultReceiver", "CONFIG_RESULT")
            }
            "CONFIG_RESULT_ACTION" -> {
                Log.d("ResultReceiver", "CONFIG_RESULT_ACTION")
                // A missing extra returns early, so parsing is skipped.
                val configJson = intent.getStringExtra("CONFIG_RESULT") ?: run {
                    Log.d("ResultReceiver", "configJson is null")
                    return
                }
                Log.d("ResultReceiver", configJson)
                // Parsed only; the result is not used further
                WrapperUtils.getConfigFromJson(configJson)
            }
            "END_OF_DAY_RESULT_ACTION" -> {
                Log.d("ResultReceiver", "END_OF_DAY_RESULT_ACTION")
            }
            "TRANSACTION_CANCELLED_ACTION" -> {
                Log.d("ResultReceiver", "TRANSACTION_CANCELLED_ACTION")
                // With no callback registered, the cancellation is silently dropped.
                callback?.onTransactionCancelled()
            }
            "TRANSACTION_RESULT_ACTION" -> {
                Log.d("ResultReceiver", "TRANSACTION_RESULT_ACTION")
                val transactionJson = intent.getStringExtra("TRANSACTION_RESULT")
                // A result broadcast without this extra is ignored; the callback gets the raw JSON
                // string, unparsed.
                if(transactionJson != null) {
                    Log.d("ResultReceiverString", transactionJson)
                    callback?.onTransactionResult(transactionJson)
                }
            }
        }
    }
}
