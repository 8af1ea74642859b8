/*
 * Routes a passcode setup screen by asking the interactor whether a passcode is stored and then
 * calling one of two view methods.
 */
package com.norrarex.norrarex.passcode;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.passcode2.PassCodeInteractor;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class PasscodeCheckPresenterImpl extends BasePresenter implements PasscodeCheckPresenter {
    private final PasscodeSetupView view;
    private final PassCodeInteractor passcodeInteractor;

    @Inject
    public PasscodeCheckPresenterImpl(Observable<LifecycleEvent> lifecycle, final PasscodeSetupView view, PassCodeInteractor passcodeInteractor) {
        this.view = view;
        this.passcodeInteractor = passcodeInteractor;
    }

    @Override
    public void checkPasscodeSet() {
        // A stored passcode leads to showPasscodeSetup; with no stored passcode the view gets
        // showPasscodeEnter.
        if (this.passcodeInteractor.hasPasscode()) {
            this.getView().showPasscodeSetup();
        } else {
            this.getView().showPasscodeEnter();
        }
    }

    public PasscodeSetupView getView() {
        return this.view;
    }
}
