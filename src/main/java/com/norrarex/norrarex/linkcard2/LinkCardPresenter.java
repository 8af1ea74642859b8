/*
 * Presenter contract for the link-card screen, adding refresh to the base presenter contract.
 */
package com.norrarex.norrarex.linkcard2;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface LinkCardPresenter extends BasePresenter2<LinkCardView> {

    void refresh();
}
