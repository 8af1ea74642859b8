/*
 * Presenter contract for the landing screen, bound to LandingView and adding no calls.
 */
package com.norrarex.signuplogin.landing;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface LandingPresenter extends BasePresenter2<LandingView> {
}
