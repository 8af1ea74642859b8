/*
 * Breaks ties left by a wrapped comparator with a case-insensitive name comparison, so the wrapped
 * ordering always decides first.
 */
package com.norrarex.norrarex.retailerspaces

import com.norrarex.lib.io.model.yoyo.RetailerSpace
import java.util.Locale

internal class NameComparator(private val comparator: Comparator<RetailerSpace>) : Comparator<RetailerSpace> {

    override fun compare(first: RetailerSpace, second: RetailerSpace): Int {
        var comparisonResult = comparator.compare(first, second)

        if (comparisonResult == 0) {
            // Names are lowercased with the default locale, and compareValues puts a null name
            // before any non-null one.
            comparisonResult = compareValues(
                first.name?.lowercase(Locale.getDefault()),
                second.name?.lowercase(Locale.getDefault())
            )
        }

        return comparisonResult
    }
}
