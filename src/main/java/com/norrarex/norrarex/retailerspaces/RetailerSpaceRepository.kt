package com.norrarex.norrarex.retailerspaces

import com.norrarex.lib.cache.AppDataCache
import com.norrarex.lib.d.d.api.RetailerService
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

class RetailerSpaceRepository(private val retailerRequester: RetailerService) : PlacesService {

    override fun getSpaces(): l<List<RetailerSpace>> {
        return AppDataCache.retailerSpaces
    }

    override fun getSpacesByIds(arrayIds: Array<Int>): l<List<RetailerSpace>> {
        return retailerRequester.getRetailerSpacesByIds(arrayIds)
    }

    /**
     * Maps every emission of the cache, so subscribers get a newly filtered list on each update.
     * An empty cache yields an empty list.
     */
    override fun getNearbySpaces(): l<List<RetailerSpace>> {
        // Keeps only visible high street retailers
        return AppDataCache.retailerSpacesCache.map { spaces -> spaces.filter { space -> space.type.contains("High St Retailer") && !space.invisible } }
    }

    override fun getAllSpaces(): l<List<RetailerSpace>> {
        return retailerRequester.getAllRetailerSpaces()
    }

    override fun getSpacesSubject(): a<List<RetailerSpace>> {
        return AppDataCache.retailerSpacesCache
    }

    override fun getFavouriteSpacesSubject(): a<List<RetailerSpace>> {
        return AppDataCache.retailerSpaces
    }

    override fun getSpacesObservable(): l<List<RetailerSpace>> {
        return retailerRequester.getRetailerSpaces()
    }

    override fun getSpacesByIdsObservable(arrayIds: Array<Int>): l<List<RetailerSpace>> {
        return retailerRequester.getRetailerSpacesByIdList(arrayIds)
    }

    override fun getFavouriteSpaces(): l<List<RetailerSpace>> {
        return AppDataCache.retailerSpacesCache
    }

    override fun getSelectedSpaces(): l<List<RetailerSpace>> {
        // Non high street retailers first, then by name ignoring case
        return getSpaces().take(1)
            .map { it.sortedWith(NameComparator(HighStreetComparator())) }
    }
}
