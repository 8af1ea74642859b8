package com.norrarex.norrarex.stampcards;

import com.norrarex.lib.io.model.yoyo.StampCard;

import h.b.l_2;

import java.util.List;

/**
 * Stamp card access by retailer, as a stream, or as a snapshot list.
 */
public interface StampCardRepository {

    List<StampCard> getStampCardsByRetailer(Long retailerId);

    l_2<List<StampCard>> observeStampCards();

    List<StampCard> getStampCardList();

}
