/*
 * Accepts any ScreenState and does nothing with it, since accept has an empty body.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Consumer

object NoOpStateConsumer : Consumer<ScreenState> {

    override fun accept(o: ScreenState) {

    }

}
