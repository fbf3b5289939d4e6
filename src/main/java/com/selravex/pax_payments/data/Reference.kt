/*
 * Mutable holder for four required identifier strings, an optional TerminalId, and Origin
 * defaulting to "PWA".
 */
package com.selravex.pax_payments.data

data class Reference(
    var OrganizationId: String,
    var UserId: String,
    var AppId: String,
    var CustomerOrderId: String,
    var TerminalId: String? = null,
    var Origin: String? = "PWA"
)
