/*
 * Presenter contract for the card-link screen, bound to a CardLinkView.
 */
package com.norrarex.norrarex.mvp.cardlink;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface CardLinkPresenter extends BasePresenter2<CardLinkView> {

    void finish();
}
