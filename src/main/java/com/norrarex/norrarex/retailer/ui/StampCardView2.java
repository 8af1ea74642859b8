/*
 * Callbacks for a stamp-card screen: loading on and off, the stamp card list and a stamp count.
 */
package com.norrarex.norrarex.retailer.ui;

import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.List;

public interface StampCardView2 {
   void hideLoading();

   void showLoading();

   void showStampCards(List<StampCard> stampCards);

   void showStampCount(int count);
}
