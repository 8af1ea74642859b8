/*
 * The contract the activity calls: render an error once at start, then route the two button
 * clicks.
 */
package com.norrarex.norrarex.linkCard;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface CardLinkErrorPresenter extends BasePresenter2<CardLinkErrorView> {
    void onActionClicked();

    void onDifferentCardClicked();

    void showError(ThreeDsError threeDsError);
}
