/*
 * Presenter contract for linking a gift card by its code.
 */
package com.norrarex.norrarex.mvp.giftcard;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface GiftCardPresenter extends BasePresenter2<GiftCardView> {

    void linkCode(String code);
}
