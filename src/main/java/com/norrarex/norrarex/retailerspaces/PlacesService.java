package com.norrarex.norrarex.retailerspaces;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import h.b.h0.a;
import h.b.l_2;

import java.util.List;

/**
 * Looks up retailer spaces by ids, nearness, favourites or the current selection.
 */
public interface PlacesService {
    l_2<List<RetailerSpace>> getSpaces();

    l_2<List<RetailerSpace>> getSpacesByIds(Integer[] ids);

    l_2<List<RetailerSpace>> getNearbySpaces();

    l_2<List<RetailerSpace>> getAllSpaces();

    a<List<RetailerSpace>> getSpacesSubject();

    a<List<RetailerSpace>> getFavouriteSpacesSubject();

    l_2<List<RetailerSpace>> getSpacesObservable();

    l_2<List<RetailerSpace>> getSpacesByIdsObservable(Integer[] ids);

    l_2<List<RetailerSpace>> getFavouriteSpaces();

    l_2<List<RetailerSpace>> getSelectedSpaces();
}
