/*
 * Turns place-screen actions into results by sending each LoadSpacesAction through
 * loadTransformer. That transformer fetches the spaces from PlacesService and builds one live
 * element per space from three AppDataCache totals. It then merges all the elements into a single
 * SpacesLoaded list, re-emitted whenever any total changes. SpacesLoading comes first, a failure
 * becomes SpacesErrorResult, and results are delivered on the main thread.
 */
package com.norrarex.norrarex.places2

import com.norrarex.lib.cache.AppDataCache
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.retailerspaces.PlacesService
import com.norrarex.norrarex.placesFragment.mvi.LoadSpacesAction
import com.norrarex.norrarex.placesFragment.mvi.PlacesFeature
import com.norrarex.norrarex.placesFragment.mvi.SpacesAction
import com.norrarex.norrarex.placesFragment.mvi.SpacesErrorResult
import com.norrarex.norrarex.placesFragment.mvi.SpacesLoaded
import com.norrarex.norrarex.placesFragment.mvi.SpacesLoading
import com.norrarex.norrarex.placesFragment.mvi.SpacesResult
import com.norrarex.norrarex.retailer.RetailerSwitcherElement
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

class PlacesController(private val placesService: PlacesService) : PlacesFeature {
    // Loads the retailer spaces and combines each with its live voucher, points and stamp totals
    private val loadTransformer = ObservableTransformer<LoadSpacesAction, SpacesResult> { actions ->
        actions.subscribeOn(Schedulers.io())
                .switchMap {
                    placesService.getSpaces()
                            .map { spaces -> spaces.map { createRetailerSpace(it) } }
                            .flatMap { spaces -> Observable.combineLatest(spaces) { zippedArray -> zippedArray.map { it as RetailerSwitcherElement }.toLoadedState() } }
                }
                .onErrorReturn { SpacesErrorResult(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(SpacesLoading)
    }

    override fun getSpacesTransformer(): ObservableTransformer<SpacesAction, SpacesResult> = ObservableTransformer {
        actions ->
        actions.publish {
            // publish shares one subscription to the actions, and ofType passes on only load
            // actions.
            it.ofType(LoadSpacesAction::class.java).compose(loadTransformer)
        }
    }

    private fun createRetailerSpace(space: RetailerSpace): Observable<RetailerSwitcherElement> {
        // combineLatest emits whenever any total updates, once all three have emitted at least
        // once. For example, two voucher updates with one points update and one stamps update
        // give an element for each update after the first of each.
        return Observable.combineLatest(
                getVouchersTotal(space.retailerId),
                getPointsTotal(space.retailerId),
                getStampsTotal(space.retailerId),
                Function3 { vouchers, points, stamps -> RetailerSwitcherElement(space, vouchers, points, stamps) })
    }

    /**
     * Each total is recomputed for every list the cache emits, so the element tracks cache changes
     * for that retailer.
     */
    private fun getPointsTotal(retailerId: Int): Observable<Int> =
            AppDataCache.INSTANCE
                    .points
                    .map(PointsSumByRetailer(retailerId))

    private fun getStampsTotal(retailerId: Int): Observable<Int> =
            AppDataCache.INSTANCE
                    .stampCards
                    .map(StampsSumByRetailer(retailerId))

    private fun getVouchersTotal(retailerId: Int): Observable<Int> =
            AppDataCache.INSTANCE
                    .vouchers
                    .map(VouchersSumByRetailer(retailerId))

    private fun List<RetailerSwitcherElement>.toLoadedState(): SpacesResult = SpacesLoaded(this)
}
