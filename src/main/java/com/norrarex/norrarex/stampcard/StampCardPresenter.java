/*
 * Presenter contract for the stamp card screen; loadStampCard receives the card to display.
 */
package com.norrarex.norrarex.stampcard;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface StampCardPresenter extends BasePresenter2<StampCardScreen> {
    void loadStampCard(StampCard stampCard);
}
