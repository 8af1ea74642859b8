/*
 * Actions the fragment asks of its presenter: refreshing the view state and opening gift cards.
 */
package com.norrarex.norrarex.choosecardtype;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ChooseCardTypePresenter extends BasePresenter2<ChooseCardTypeView> {
    void openGiftCards();
    void updateViewState();
}
