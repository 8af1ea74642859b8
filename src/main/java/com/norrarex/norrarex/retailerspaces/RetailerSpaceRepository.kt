/*
 * Supplies retailer spaces for PlacesService, either from the shared AppDataCache singleton or by
 * delegating to RetailerService, and keeps no state beyond the requester. The cached getters
 * expose two BehaviorSubjects, retailerSpaces and retailerSpacesCache, which hand new subscribers
 * the latest list if one exists. getSelectedSpaces sorts one snapshot taken from getSpaces.
 */
package com.norrarex.norrarex.retailerspaces

import com.norrarex.lib.cache.AppDataCache
import com.norrarex.lib.d.d.api.RetailerService
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

class RetailerSpaceRepository(private val retailerRequester: RetailerService) : PlacesService {

    override fun getSpaces(): Observable<List<RetailerSpace>> {
        // This is the same subject that getFavouriteSpacesSubject returns, so both getters see the
        // same emissions.
        return AppDataCache.INSTANCE.retailerSpaces
    }

    override fun getSpacesByIds(arrayIds: Array<Int>): Observable<List<RetailerSpace>> {
        return retailerRequester.getRetailerSpacesByIds(arrayIds)
    }

    /**
     * The filter runs on each emission of retailerSpacesCache, so the result follows cache
     * updates; a null type never matches.
     */
    override fun getNearbySpaces(): Observable<List<RetailerSpace>> {
        // Keeps only visible high street retailers
        return AppDataCache.INSTANCE.retailerSpacesCache.map { spaces -> spaces.filter { space -> space.type.orEmpty().contains("High St Retailer") && !space.invisible } }
    }

    override fun getAllSpaces(): Observable<List<RetailerSpace>> {
        return retailerRequester.getAllRetailerSpaces(true, null, null)
    }

    override fun getSpacesSubject(): BehaviorSubject<List<RetailerSpace>> {
        return AppDataCache.INSTANCE.retailerSpacesCache
    }

    override fun getFavouriteSpacesSubject(): BehaviorSubject<List<RetailerSpace>> {
        return AppDataCache.INSTANCE.retailerSpaces
    }

    override fun getSpacesObservable(): Observable<List<RetailerSpace>> {
        return retailerRequester.getRetailerSpaces()
    }

    override fun getSpacesByIdsObservable(arrayIds: Array<Int>): Observable<List<RetailerSpace>> {
        return retailerRequester.getRetailerSpacesByIdList(arrayIds)
    }

    override fun getFavouriteSpaces(): Observable<List<RetailerSpace>> {
        return AppDataCache.INSTANCE.retailerSpacesCache
    }

    /**
     * take(1) sorts only the first cached list and then completes, so later cache updates are not
     * re-sorted.
     */
    override fun getSelectedSpaces(): Observable<List<RetailerSpace>> {
        // Non high street retailers first, then by name ignoring case
        return getSpaces().take(1)
            .map { it.sortedWith(NameComparator(HighStreetComparator())) }
    }
}
