/*
 * Swallows every throwable it receives, because accept has an empty body.
 */
package com.norrarex.norrarex.retailer

import io.reactivex.functions.Consumer

object NoOpErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {

    }

}
