/*
 * Presenter contract bound to ChallengeBaseView; it adds no methods beyond BasePresenter2.
 */
package com.norrarex.challenges.season;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ChallengeBasePresenter extends BasePresenter2<ChallengeBaseView> {
}
