/*
 * Builds an ItemSummaryState from an ActionStub by passing only the stub's item property to the
 * new state.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.ActionStub
import com.norrarex.norrarex.retailer.events.ItemSummaryState
import io.reactivex.functions.Function

object ItemSummaryMapper : Function<ActionStub, ItemSummaryState> {
    override fun apply(it: ActionStub): ItemSummaryState {
        return ItemSummaryState(it.item)
    }
}
