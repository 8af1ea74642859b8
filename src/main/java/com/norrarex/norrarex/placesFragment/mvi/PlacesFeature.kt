package com.norrarex.norrarex.placesFragment.mvi

import com.norrarex.norrarex.retailer.ErrorViewState
import com.norrarex.norrarex.retailer.RetailerSwitcherElement
import com.norrarex.norrarex.retailer.ViewTypeItem
import io.reactivex.ObservableTransformer

/** The places load as an MVI feature: load actions in, load results out (PlacesController). */
interface PlacesFeature {
    fun getSpacesTransformer(): ObservableTransformer<SpacesAction, SpacesResult>
}

sealed class SpacesAction

/** Loads the favourite retailer spaces with their voucher, points and stamp totals. */
object LoadSpacesAction : SpacesAction()

sealed class SpacesResult

object SpacesLoading : SpacesResult()

data class SpacesLoaded(val retailers: List<RetailerSwitcherElement>) : SpacesResult()

data class SpacesErrorResult(val error: Throwable) : SpacesResult()

/** The retailer switcher's rows (retailers, then the add-a-store row) and its error. */
data class RetailerSwitcherViewState @JvmOverloads constructor(
    val items: List<ViewTypeItem> = emptyList(),
    val error: ErrorViewState = ErrorViewState(),
)
