/*
 * Carries only the id string of a card.
 */
package com.norrarex.lib.io.model.yoyo.data

data class ThreeDsValidatedCard(val id: String)
