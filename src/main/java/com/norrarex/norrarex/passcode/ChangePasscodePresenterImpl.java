/*
 * Runs a two-step passcode entry: the first submitted value is held as pending and the view shows
 * a set or change prompt, and the second submission must equal it before the interactor saves it.
 * After saving, the request code from setAction decides the exit: 11 fetches the user from the
 * repository and picks between the success and passcode-done screens, and any other code shows
 * success at once. The awaitingConfirmation flag is the shared state that switches both
 * submitPasscode and onBackPressed between their two behaviours.
 */
package com.norrarex.norrarex.passcode;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.passcode2.PassCodeInteractor;
import com.norrarex.norrarex.user.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasscodePresenterImpl extends BasePresenter implements  ChangePasscodePresenter {
    /**
     * Lifecycle stream passed to RxUtils so that the user fetch is tied to the screen's lifecycle.
     */
    private final Observable<LifecycleEvent> lifecycle;
    private final ChangePasscodeView view;
    private final PassCodeInteractor passcodeInteractor;
    private final UserRepository userRepository;
    private final MessageBuilder messageBuilder;
    /**
     * Only "change" alters the prompt shown after the first entry; every other value gives the set
     * prompt.
     */
    private String action;
    /**
     * First entry waiting to be confirmed; it is empty until the first submission.
     */
    private String pendingPasscode;
    /**
     * False means the next submission is a first entry, and true means it is the confirmation.
     */
    private boolean awaitingConfirmation;
    /**
     * Stays 0 until setAction runs, and 0 sends handleResult down the success path.
     */
    private int requestCode;

    private void confirmNewPasscode(String passcode) {
        this.pendingPasscode = passcode;
        if (Intrinsics.areEqual(this.action, "change")) {
            this.getView().showChangePrompt();
        } else {
            this.getView().showSetPrompt();
        }

        this.awaitingConfirmation = true;
    }

    private void verifyPasscode(String passcode) {
        if (Intrinsics.areEqual(passcode, this.pendingPasscode)) {
            this.passcodeInteractor.savePasscode(this.pendingPasscode);
            // Hands the exit step the code that setAction stored.
            this.handleResult(this.requestCode);
        } else {
            // Clearing the flag makes the next submission a new first entry, which replaces the
            // pending value.
            this.awaitingConfirmation = false;
            this.getView().showError();
        }

    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public void handleResult(int requestCode) {
        if (requestCode == 11) {
            this.loadUserData();
        } else {
            this.getView().showSuccess();
        }

    }

    private void loadUserData() {
        // The fetch is bound to the lifecycle stream, and the subscription is also kept in the
        // presenter's disposables.
        Observable userObservable = RxUtils.bindToLifecycle(this.userRepository.fetchDemSubjectUser(), this.getLifecycle());
        Function1<User, Unit> userDataFunction = user -> {
            receiveUserData(user);
            return Unit.INSTANCE;
        };
        // The Kotlin lambdas are wrapped in KotlinConsumer so they can be passed to subscribe as
        // RxJava consumers.
        KotlinConsumer userOnSuccess = new KotlinConsumer(userDataFunction);
        Function1<Throwable, Unit> errorFunction = error -> {
            somethingWentWrong(error);
            return Unit.INSTANCE;
        };
        KotlinConsumer userOnError = new KotlinConsumer(errorFunction);
        io.reactivex.disposables.Disposable disposable = userObservable.subscribe(userOnSuccess, userOnError);
        this.getDisposables().add(disposable);
    }

    @Override
    public void setAction(String action, int requestCode) {
        this.action = action;
        this.requestCode = requestCode;
        // Any other action string is stored but leaves the view untouched.
        if (Intrinsics.areEqual(action, "set")) {
            this.getView().setTitle(this.messageBuilder.getSetTitle());
        } else if (Intrinsics.areEqual(action, "change")) {
            this.getView().showMessage(this.messageBuilder.getChangeMessage());
        }

    }

    public ChangePasscodeView getView() {
        return this.view;
    }

    public final void receiveUserData(User userData) {
        // Confirmed details lead to success; otherwise the view shows the passcode-done screen.
        if (userData.getDetailsConfirmed()) {
            this.getView().showSuccess();
        } else {
            this.getView().showPasscodeDone();
        }
    }

    public final void somethingWentWrong(Throwable error) {
        String message = error.getMessage();
        // Falls back to the builder's default text when the exception carries no message.
        getView().showErrorMessage(message != null ? message : messageBuilder.getDefaultErrorMessage());
    }

    @Override
    public void onBackPressed() {
        // During confirmation, back shows the mismatch screen and returns to first-entry mode;
        // otherwise back ends with success.
        if (this.awaitingConfirmation) {
            this.getView().showMismatch();
            this.awaitingConfirmation = false;
        } else {
            this.getView().showSuccess();
        }

    }

    @Override
    public void submitPasscode(String passcode) {
        if (!this.awaitingConfirmation) {
            this.confirmNewPasscode(passcode);
        } else {
            this.verifyPasscode(passcode);
        }

    }

    /**
     * Action starts as "set" and the pending passcode as empty, so a first submission made before
     * setAction uses the set prompt.
     */
    @Inject
    public ChangePasscodePresenterImpl(Observable<LifecycleEvent> lifecycle, ChangePasscodeView view, PassCodeInteractor passcodeInteractor, UserRepository userRepository, MessageBuilder messageBuilder) {
        this.lifecycle = lifecycle;
        this.view = view;
        this.passcodeInteractor = passcodeInteractor;
        this.userRepository = userRepository;
        this.messageBuilder = messageBuilder;
        this.action = "set";
        this.pendingPasscode = "";
    }
}
