/*
 * View contract for stamp cards: it can show an empty state, a list of cards or a stamp count, and
 * it also extends ErrorView.
 */
package com.norrarex.norrarex.homebackground;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.mvp.ErrorView;

import java.util.List;

public interface StampCardView2 extends ErrorView {
    void showEmptyState();
    void showStampCards(List<StampCard> cards);
    void showStampCount(int id);
}
