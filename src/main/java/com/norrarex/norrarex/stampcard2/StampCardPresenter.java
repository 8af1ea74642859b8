/*
 * Presenter contract for the stamp card screen: it resets the card view and fills it from a stamp
 * card.
 */
package com.norrarex.norrarex.stampcard2;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface StampCardPresenter extends BasePresenter2<StampCardView2> {
   void showStampCard(StampCard card);

   void prepareCardView();
}
