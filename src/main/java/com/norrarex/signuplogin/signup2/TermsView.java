/*
 * Presenter contract for the terms screen: progress, retry, continue, and (id, accepted) term
 * state changes.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.List;

import kotlin.Pair;

public interface TermsView extends BasePresenter2<TermsViewContract> {
    void setProgressVisible(boolean visible);

    void showRetry();

    void showContinue();

    void onTermsStateChanged(List<Pair<Integer, Boolean>> termsNewStates);
}
