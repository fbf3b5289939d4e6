/*
 * Exposes the payment terminal library to Flutter over the "pax_payments" method channel and
 * relays transaction outcomes back to Dart. A single shared instance, built lazily in the
 * companion object, owns the channel and registers itself with ResultReceiver, so both incoming
 * calls and asynchronous results go through that one object. onMethodCall picks a branch by method
 * name, validates arguments, and calls Api. For sale and refund it reports only that the
 * transaction started. The actual outcome arrives later through onTransactionResult or
 * onTransactionCancelled, which invoke Dart methods on the same channel.
 */
package com.selravex.pax_payments

import android.os.Build
import android.util.Base64
import android.util.Log
import android.widget.Toast
import com.selravex.pax_payments.data.Reference
import com.selravex.pax_payments.interfaces.PaxPaymentsCallback
import com.selravex.pax_payments.receivers.ResultReceiver
import com.google.gson.Gson
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import net.galdabex.wrapper.Api
import net.galdabex.wrapper.TransactionType
import net.galdabex.wrapper.data.TransactionResult

/**
 * Bridges the "pax_payments" channel to the Galdabex Api and sends transaction outcomes from
 * ResultReceiver back to Flutter.
 */
class PaxPaymentsPlugin: FlutterPlugin, MethodCallHandler, PaxPaymentsCallback {

  /**
   * Holds the one live plugin object; it is null before the first attach and again after detach.
   */
  companion object {
    private var instance: PaxPaymentsPlugin? = null

    /**
     * Only the first call after a null instance builds anything: it stores the binding, opens the
     * channel, sets the handler and registers with ResultReceiver. Later calls ignore the new
     * binding and return the existing object.
     */
    fun getInstance(flutterPluginBinding: FlutterPluginBinding): PaxPaymentsPlugin {
      if (instance == null) {
        instance = PaxPaymentsPlugin()
        instance!!.flutterBinding = flutterPluginBinding
        instance!!.channel = MethodChannel(flutterPluginBinding.binaryMessenger, "pax_payments")
        instance!!.channel.setMethodCallHandler(instance)
        ResultReceiver.setCallback(instance!!)
      }

      return instance!!
    }
  }

  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  private lateinit var channel: MethodChannel
  /**
   * Set only on the companion's instance, so reading it on any other object throws because it was
   * never initialised.
   */
  private lateinit var flutterBinding: FlutterPluginBinding
  private val gson: Gson = Gson()
  /**
   * Channel traffic is handled by the companion's instance, which may be a different object from
   * the one the engine attaches.
   */
  override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
    getInstance(flutterPluginBinding)
    Log.d("onAttachedToEngine","end")
  }

  fun setup() {
    Log.d("PaxPaymentsPlugin", "Starting Galdabex core")
    // Reads the context through the companion's instance; after detach this passes null to
    // startCore.
    Api.startCore(instance?.flutterBinding?.applicationContext)
  }

  /**
   * Every branch answers result exactly once, either with success, error or notImplemented. Any
   * exception thrown inside is turned into an error with code "Exception".
   */
  override fun onMethodCall(call: MethodCall, result: Result) {
    Log.d("onMethodCall",call.method)
    try {
      if (call.method == "startCore") {
        setup()
        result.success(true)
      }
      else if (call.method == "getPlatformVersion") {
        Log.d("getPlatformVersion","getPlatformVersion")
        result.success("Android ${Build.VERSION.RELEASE}")
      }
      else if (call.method == "startSale") {
        // Amount must arrive as a Double; an integer fails the cast to Double and is reported as
        // "Exception".
        val amount = call.argument<Double>("amount")
        if(amount !== null) {
          // Converts to minor units as a Long; for example 12.5 becomes 1250.
          val amountInMinorUnits = Math.round(amount * 100)
          Log.d("PaxPaymentsPlugin", "Starting sale with amount: $amountInMinorUnits")
          val params = HashMap<String, String>()
          val organizationId = call.argument<String>("organizationId")
          val userId = call.argument<String>("userId")
          val orderId = call.argument<String>("orderId")
          val appId = call.argument<String>("appId")
          val terminalId = call.argument<String>("terminalId")
          // All five strings are required for a sale; if any is missing, no transaction starts.
          if(organizationId != null && userId != null && orderId != null && appId != null && terminalId != null) {
            // The arguments are positional, with appId placed before orderId, which differs from
            // the order in which they were read above.
            val ref = Reference(
              organizationId,
              userId,
              appId,
              orderId,
              terminalId
            )
            val refString = gson.toJson(ref)
            val refBytes = refString.toByteArray(Charsets.UTF_8)
            // NO_WRAP keeps the Base64 text on one line, so the correlation value contains no line
            // breaks.
            val refBase64 = Base64.encodeToString(refBytes, Base64.NO_WRAP)
            params["CORRELATION_ID"] = refBase64
            params["DISABLE_PRINTING"] = "true"
            Api.startTransaction(
              amountInMinorUnits,
              TransactionType.SALE,
              params,
              flutterBinding.applicationContext
            )
            // Success here means only that the transaction was handed to Api; the result comes
            // later through onTransactionResult.
            result.success(true)
          }else {
            Log.e("PaxPaymentsPlugin","Invalid reference values received")
            result.error("INVALID_REFERENCE", "Invalid reference values received", null)
          }
        } else {
          Log.e("PaxPaymentsPlugin","Invalid amount value received")
          result.error("INVALID_AMOUNT", "Invalid amount value received", null)
        }

      }
      else if (call.method == "refund") {
        // Unlike startSale, a refund takes no terminalId and passes null in its place.
        val amount = call.argument<Double>("amount")
        if(amount !== null) {
          val amountInMinorUnits = Math.round(amount * 100)
          Log.d("PaxPaymentsPlugin", "Starting refund with amount: $amountInMinorUnits")
          val params = HashMap<String, String>()
          val organizationId = call.argument<String>("organizationId")
          val userId = call.argument<String>("userId")
          val orderId = call.argument<String>("orderId")
          val appId = call.argument<String>("appId")
          // origin is not checked, so it may reach Reference as null.
          val origin = call.argument<String>("origin")
          // Unlike the sale branch, terminalId is not required here.
          if(organizationId != null && userId != null && orderId != null && appId != null) {
            val ref = Reference(
              organizationId,
              userId,
              appId,
              orderId,
              null,
              origin
            )
            val refString = gson.toJson(ref)
            val refBytes = refString.toByteArray(Charsets.UTF_8)
            val refBase64 = Base64.encodeToString(refBytes, Base64.NO_WRAP)
            params["CORRELATION_ID"] = refBase64
            params["DISABLE_PRINTING"] = "true"
            Api.startTransaction(
              amountInMinorUnits,
              TransactionType.REFUND,
              params,
              flutterBinding.applicationContext
            )
            result.success(true)
          }else {
            Log.e("PaxPaymentsPlugin","Invalid reference values received")
            result.error("INVALID_REFERENCE", "Invalid reference values received", null)
          }
        } else {
          Log.e("PaxPaymentsPlugin","Invalid amount value received")
          result.error("INVALID_AMOUNT", "Invalid amount value received", null)
        }

      }
      else if (call.method == "print") {
        val uti = call.argument<String>("uti")
        if(uti !== null) {
          Toast.makeText(flutterBinding.applicationContext, "Printing...", Toast.LENGTH_LONG).show()
          // The uti string identifies the receipt to print and is passed through unchanged, with
          // the flag fixed to true.
          Api.printReceipt(flutterBinding.applicationContext, uti, true)
          result.success(true)
        } else {
          Log.e("PaxPaymentsPlugin","Invalid uti value received")
          result.error("INVALID_UTI", "Invalid uti value received", null)
        }

      }
      else if (call.method == "printOnCommand") {
        val message = call.argument<String>("message")
        if(message !== null) {
          Toast.makeText(flutterBinding.applicationContext, "Printing...", Toast.LENGTH_LONG).show()
          Api.printOnCommand(flutterBinding.applicationContext, message)
          result.success(true)
        } else {
          Log.e("PaxPaymentsPlugin","Invalid message value received")
          result.error("INVALID_MESSAGE", "Invalid message value received", null)
        }

      }
      else if (call.method == "cycleKeys") {
        // Takes no arguments and always answers true unless Api throws.
        Api.cycleKeys(flutterBinding.applicationContext)
        result.success(true)
      }
      else {
        Log.e("onMethodCall","notImplemented")
        // Unknown method names get notImplemented rather than an error.
        result.notImplemented()
      }
    }catch (e: Exception) {
      Log.e("onMethodCall","Exception: $e")
      result.error("Exception","Exception: $e",null)
    }

  }

  /**
   * Clears the handler and the shared instance, so the next attach builds a fresh object and
   * channel.
   */
  override fun onDetachedFromEngine(flutterPluginBinding: FlutterPluginBinding) {
    // Unregister the MethodChannel to free up resources
    instance?.channel?.setMethodCallHandler(null)
    instance = null
    Log.d("onDetachedFromEngine","Plugin detached from engine.")
  }

  /**
   * Forwards the result string to Dart unchanged; if the plugin has been detached, the result is
   * dropped.
   */
  override fun onTransactionResult(result: String) {
    Log.d("onTransactionResult","onTransactionResult")
    instance?.channel?.invokeMethod("onTransactionResult", result)
  }

  /**
   * Signals a cancellation to Dart with no payload.
   */
  override fun onTransactionCancelled() {
    Log.d("onTransactionCancelled","onTransactionCancelled")
    instance?.channel?.invokeMethod("onTransactionCancelled", null)
  }

  /**
   * Serializes with the plugin's shared Gson instance.
   */
  fun TransactionResult.toJson(): String {
    return gson.toJson(this)
  }

}
