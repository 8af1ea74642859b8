/*
 * Pairs a charge id with a gateway id as plain strings.
 */
package com.norrarex.lib.io.model.yoyo

data class SwitchGatewayGroup(
    val chargeId: String,
    val gatewayId: String
)
