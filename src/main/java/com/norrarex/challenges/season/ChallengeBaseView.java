/*
 * View contract with no methods, used as the type bound of ChallengeBasePresenter.
 */
package com.norrarex.challenges.season;

public interface ChallengeBaseView {
}
