/*
 * Adds to the base presenter the two calls the fragment makes once its view exists.
 */
package com.norrarex.norrarex.homebackground;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface HomeBackgroundPresenter extends BasePresenter2<StampCardView2> {
    void loadStampCards();

    void setupLogo();
}
