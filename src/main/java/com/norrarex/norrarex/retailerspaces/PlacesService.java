/*
 * Contract for retailer spaces. It offers fetches of all, nearby, favourite, selected or
 * id-filtered spaces as Observables. It also exposes two BehaviorSubjects holding the lists of
 * spaces and favourite spaces.
 */
package com.norrarex.norrarex.retailerspaces;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.List;

public interface PlacesService {
    Observable<List<RetailerSpace>> getSpaces();

    Observable<List<RetailerSpace>> getSpacesByIds(Integer[] ids);

    Observable<List<RetailerSpace>> getNearbySpaces();

    Observable<List<RetailerSpace>> getAllSpaces();

    /**
     * As a BehaviorSubject, this lets callers read the latest list or push a new one.
     */
    BehaviorSubject<List<RetailerSpace>> getSpacesSubject();

    BehaviorSubject<List<RetailerSpace>> getFavouriteSpacesSubject();

    Observable<List<RetailerSpace>> getSpacesObservable();

    Observable<List<RetailerSpace>> getSpacesByIdsObservable(Integer[] ids);

    Observable<List<RetailerSpace>> getFavouriteSpaces();

    Observable<List<RetailerSpace>> getSelectedSpaces();
}
