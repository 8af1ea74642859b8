/*
 * Injected presenter for ChallengeBaseView that holds the view it is given and starts no work of
 * its own.
 */
package com.norrarex.challenges.season;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class ChallengeBasePresenterImpl extends BasePresenter implements ChallengeBasePresenter {
    private final ChallengeBaseView view;

    @Inject
    public ChallengeBasePresenterImpl(ChallengeBaseView view, Observable<LifecycleEvent> lifecycle) {
        this.view = view;
    }
}
