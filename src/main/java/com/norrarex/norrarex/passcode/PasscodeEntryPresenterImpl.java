/*
 * Drives a passcode entry screen from two stored integers, a mode and a request code, which
 * setAttemptLimits sets together. The mode picks what submitPasscode does. The request code
 * matters only in the finishing modes, where 11 adds a passcode-done screen before the flow ends.
 * Passcode state comes from the interactor, which also resets fingerprint attempts and clears the
 * stored passcode on cancel.
 */
package com.norrarex.norrarex.passcode;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.passcode2.PassCodeInteractor;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class PasscodeEntryPresenterImpl extends BasePresenter implements PasscodeEntryPresenter {
    private final PassCodeInteractor passcodeInteractor;
    private final PasscodeEntryView view;
    /**
     * Defaults to 1, so submitPasscode finishes the flow if setAttemptLimits never ran.
     */
    private int mode;
    /**
     * Request code; 11 triggers showPasscodeDone in modes 1 and 4.
     */
    private int code;

    @Inject
    public PasscodeEntryPresenterImpl(Observable<LifecycleEvent> lifecycle, PasscodeEntryView view, PassCodeInteractor passcodeInteractor) {
        this.view = view;
        this.passcodeInteractor = passcodeInteractor;
        this.mode = 1;
    }

    public PasscodeEntryView getView() {
        return this.view;
    }

    @Override
    public void setAttemptLimits(int mode, int code) {
        this.mode = mode;
        this.code = code;
        boolean isSet = passcodeInteractor.hasPasscode();

        // With a stored passcode the view shows creation; otherwise it shows failure.
        if (isSet) {
            getView().showPasscodeCreate();
        } else {
            getView().showPasscodeFailure();
        }

    }

    @Override
    public void checkPasscode() {
        boolean isSet = passcodeInteractor.hasPasscode();

        if (isSet) {
            getView().showPasscodeSet();
        } else {
            // Without a stored passcode both failure and entry are shown, in this order.
            getView().showPasscodeFailure();
            getView().showPasscodeEntry();
        }

    }

    @Override
    public void submitPasscode(String passcode) {
        // Modes 1 and 4 run the same steps, and mode values outside 1 to 4 do nothing. Example:
        // mode 4 with code 11 clears the field, resets attempts to 3, shows done and finishes.
        switch(this.mode) {
            case 1:
                this.getView().clearPasscode();
                this.passcodeInteractor.setFingerprintAttempts(3);
                if (this.code == 11) {
                    this.getView().showPasscodeDone();
                }

                this.getView().finishPasscodeFlow();
                break;
            case 2:
                this.getView().showPasscodeError("change");
                break;
            case 3:
                this.getView().showPasscodeChange();
                break;
            case 4:
                this.getView().clearPasscode();
                this.passcodeInteractor.setFingerprintAttempts(3);
                if (this.code == 11) {
                    this.getView().showPasscodeDone();
                }

                this.getView().finishPasscodeFlow();
        }

    }

    @Override
    public void cancelPasscode() {
        // The stored passcode is cleared before the view ends the flow.
        this.passcodeInteractor.clearPasscode();
        this.getView().finishPasscodeFlow();
    }
}
