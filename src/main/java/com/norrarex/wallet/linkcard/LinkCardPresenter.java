/*
 * Gets the two screen actions; targeted decides whether the loyalty flag is loaded.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface LinkCardPresenter extends BasePresenter2<LinkCardView> {

    void onLinkCardClicked(boolean targeted);

    void onLoyaltySwitchChanged(boolean targeted);
}
