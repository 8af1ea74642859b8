/*
 * Declares access to stamp cards: a snapshot filtered by retailer, the full current list, and a
 * stream of updates.
 */
package com.norrarex.norrarex.stampcards;

import com.norrarex.lib.io.model.yoyo.StampCard;

import io.reactivex.Observable;

import java.util.List;

public interface StampCardRepository {

    List<StampCard> getStampCardsByRetailer(Long retailerId);

    Observable<List<StampCard>> observeStampCards();

    List<StampCard> getStampCardList();

}
