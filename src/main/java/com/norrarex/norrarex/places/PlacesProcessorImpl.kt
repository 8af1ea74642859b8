/*
 * Turns a stream of place actions into screen states. Only PlacesIdleAction items are handled:
 * each one loads the saved spaces together with nearby spaces when useSaved is true, or all spaces
 * otherwise. Whenever either source emits, the two lists are merged and turned into a
 * PlacesSuccessState. An empty state comes first, an error ends the stream with a
 * PlacesErrorState, and results are delivered on the Android main thread.
 */
package com.norrarex.norrarex.places

import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.places.presenter.PlacesAction
import com.norrarex.norrarex.places.presenter.PlacesEmptyState
import com.norrarex.norrarex.places.presenter.PlacesErrorState
import com.norrarex.norrarex.places.presenter.PlacesEventSource
import com.norrarex.norrarex.places.presenter.PlacesIdleAction
import com.norrarex.norrarex.places.presenter.PlacesResult
import com.norrarex.norrarex.places.presenter.PlacesSuccessState
import com.norrarex.norrarex.retailerspaces.PlacesService
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Comparator

class PlacesProcessorImpl(private val placesService: PlacesService, private val useSaved: Boolean) : PlacesEventSource {

    /**
     * Work starts on the io scheduler, and switchMap drops the load of an earlier idle action once
     * a new one arrives. Because onErrorReturn sits after switchMap, an error from either service
     * emits one PlacesErrorState and then completes, so later actions get no result. startWith
     * puts PlacesEmptyState ahead of every loaded result.
     */
    private val stateTransformer = ObservableTransformer<PlacesIdleAction, PlacesResult> { action ->
        action.subscribeOn(Schedulers.io())
                .switchMap {
                    if (useSaved) {
                        // combineLatest waits until both sources have emitted once, then rebuilds
                        // the state each time either emits again.
                        Observable.combineLatest(placesService.getSpaces(),
                                placesService.getNearbySpaces(),
                                BiFunction<List<RetailerSpace>, List<RetailerSpace>, PlacesResult> { saved, all ->
                                    val fullList = mergeSpaces(all, saved)
                                    buildState(saved, fullList)

                                })
                    } else {
                        Observable.combineLatest(placesService.getSpaces(),
                                placesService.getAllSpaces(),
                                BiFunction<List<RetailerSpace>, List<RetailerSpace>, PlacesResult> { saved, all ->
                                    val fullList = mergeSpaces(all, saved)
                                    buildState(saved, fullList)
                                })
                    }
                }
                .onErrorReturn { ErrorToStateMapper.apply(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(PlacesEmptyState.Instance)
    }

    override fun observeEvents(): ObservableTransformer<PlacesAction, PlacesResult> {
        // publish shares one subscription to the incoming actions, and ofType passes only idle
        // actions, so any other action type yields no result.
        return ObservableTransformer { actions ->
            actions.publish { shared ->
                shared.ofType(PlacesIdleAction::class.java).compose(stateTransformer)
            }
        }
    }

    // Saved spaces first, then the remaining ones sorted by name.
    private fun mergeSpaces(all: List<RetailerSpace>, saved: List<RetailerSpace>): List<RetailerSpace> {
        // Example: saved [B] and all [c, A, B]; the filter drops B, sorting ignores case and gives
        // [A, c], and the result is [B, A, c]. Saved spaces keep their given order and are never
        // sorted.
        val predicate = NotInListPredicate(saved)
        val list = all.asSequence()
                .filter { predicate.test(it) }
                .sortedWith(RetailerSpaceNameComparator())
                .toList()
        return saved + list
    }

    private fun buildState(saved: List<RetailerSpace>, all: List<RetailerSpace>): PlacesSuccessState {
        // Both flags use exact string equality on the type, so a different case or spelling counts
        // as no match.
        val hasUni = all.any { space -> space.type == "Education" }
        val hasWork = all.any { space -> space.type == "Business & Industry 2" }
        // Yields one flag per entry of the merged list, lined up by index; for [B, A, c] with
        // saved [B] it gives [true, false, false].
        val favToShow = all.map { retailer ->
            saved.any { it.retailerId == retailer.retailerId }
        }
        return PlacesSuccessState(all, hasUni, hasWork, favToShow)
    }

    private object ErrorToStateMapper : Function<Throwable, PlacesResult> {
        override fun apply(it: Throwable): PlacesResult {
            return PlacesErrorState(it)
        }
    }

    private class RetailerSpaceNameComparator : Comparator<RetailerSpace> {
        override fun compare(o1: RetailerSpace, o2: RetailerSpace): Int {
            // toLowerCase uses the default locale, and compareValues orders a null name before any
            // non-null one.
            val name1 = o1.name?.toLowerCase()
            val name2 = o2.name?.toLowerCase()
            return compareValues(name1, name2)
        }
    }

    private class NotInListPredicate(private val list: List<RetailerSpace>) {
        fun test(retailer: RetailerSpace): Boolean {
            // A space passes only when no saved space has an equal retailerId; an empty saved list
            // lets every space through.
            return list.none { retailer.retailerId.equals(it.retailerId) }
        }
    }
}
