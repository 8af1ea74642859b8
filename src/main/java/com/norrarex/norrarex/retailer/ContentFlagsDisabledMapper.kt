/*
 * Ignores the content flags it receives and yields RetailerOnboardingResult(false), so any flag
 * list, empty or not, maps to the same result.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.norrarex.retailer.events.RetailerOnboardingResult
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

object ContentFlagsDisabledMapper : Function<List<ContentFlag>, ScreenState> {

    override fun apply(it: List<ContentFlag>): ScreenState {
        return RetailerOnboardingResult(false)
    }
}
