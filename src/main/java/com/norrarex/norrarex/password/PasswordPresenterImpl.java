/*
 * Runs a two-step password flow driven by the confirming flag and the stored currentPassword. The
 * first submitPassword call sends the password to UserService.verifyPassword; on success it
 * remembers that password and sets confirming. Later calls then require a non-blank, matching
 * password and confirmation, and call changePassword with the remembered value as the first
 * argument and the new one as the second. Results and errors are reported to the PasswordView,
 * with MessageBuilder supplying fallback texts. Every subscription is added to the base
 * presenter's disposables list.
 */
package com.norrarex.norrarex.password;

import com.norrarex.lib.cache.YoyoErrorChecks;
import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableUtil;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PasswordPresenterImpl extends BasePresenter implements PasswordPresenter {
    private final PasswordView view;
    private final UserService userRequester;
    private final MessageBuilder messageBuilder;
    private final Observable<LifecycleEvent> lifecycle;
    /**
     * Starts as the empty string and is set only by a successful verifyPassword call or the
     * setter; it becomes the first argument to changePassword.
     */
    private String currentPassword;
    /**
     * False until verifyPassword succeeds and set back to false when it fails; it stays true after
     * a change succeeds, so further submissions keep taking the confirmation path.
     */
    private boolean confirming;

    @Inject
    public PasswordPresenterImpl(Observable<LifecycleEvent> lifecycle,
                                 PasswordView view,
                                 UserService userRequester,
                                 MessageBuilder messageBuilder) {
        this.lifecycle = lifecycle;
        this.view = view;
        this.userRequester = userRequester;
        this.messageBuilder = messageBuilder;
        this.currentPassword = "";
    }

    @Override
    public void submitPassword(String password, String confirmation) {
        // In the first step the confirmation argument is ignored; a password that isBlank treats
        // as blank (empty or whitespace only, e.g. "  ") makes the view ask for a password.
        if (!confirming) {
            if (!StringsKt.isBlank(password)) {
                changePassword(password);
            } else {
                view.showPasswordRequired();
            }
        } else if (confirmation != null) {
            // Both values must be non-blank before equality is checked; otherwise the
            // empty-password message is shown.
            if (!StringsKt.isBlank(password) && !StringsKt.isBlank(confirmation)) {
                verifyConfirmation(password, confirmation);
            } else {
                view.showError(messageBuilder.getEmptyPasswordMessage());
            }
        }
    }

    private void verifyConfirmation(final String password, final String confirmation) {
        Observable<Pair<String, String>> passwordVerifier = Observable.create(new ObservableOnSubscribe<Pair<String, String>>() {
            @Override
            public final void subscribe(ObservableEmitter<Pair<String, String>> emitter) {
                // areEqual is null-safe equality, so "abc" and "abc" pass while "abc" and "abd"
                // emit InvalidPasswordException without calling the service.
                if(Intrinsics.areEqual(confirmation, password)) {
                    emitter.onNext(new Pair<>(currentPassword, password));
                    emitter.onComplete();
                } else {
                    emitter.onError(new InvalidPasswordException());
                }
            }
        });
        // flatMap runs only after a match, so a mismatch goes straight to the error handler.
        Observable<User> users = passwordVerifier.flatMap(new Function<Pair<String, String>, ObservableSource<? extends User>>() {
            @Override
            public final ObservableSource<? extends User> apply(Pair<String, String> it) {
                return userRequester.changePassword(it.getFirst(), it.getSecond());
            }
        });

        Disposable subscription = RxUtils.bindToLifecycleAndView(users, getLifecycle(), getView())
                .subscribe(new Consumer<User>() {
                    @Override
                    public final void accept(User user) {
                        view.onPasswordVerified();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // The mismatch signal is told apart from service failures by its type.
                        if (it instanceof InvalidPasswordException) {
                            view.showIncorrectPassword();
                        } else {
                            // Only errors that YoyoErrorChecks classes as unmet security
                            // requirements show the server message, and a null message there shows
                            // nothing; every other failure shows the default message.
                            if (YoyoErrorChecks.isPasswordNotMeetingSecurityRequirements(it)) {
                                String message = it.getMessage();
                                if (message != null) {
                                    view.showError(message);
                                }
                            } else {
                                view.showError(messageBuilder.getDefaultErrorMessage());
                            }
                        }
                    }
                });
        List<Disposable> list = getDisposables();
        list.add(subscription);
    }

    private void changePassword(final String password) {
        // The Completable from verifyPassword must complete before currentPassword and confirming
        // change, so a failed check leaves the flow in its first step.
        Disposable subscription = CompletableUtil.bindToLifecycleAndView(userRequester.verifyPassword(password), getLifecycle(), getView())
                .subscribe(new Action() {
                    @Override
                    public final void run() {
                        currentPassword = password;
                        confirming = true;
                        view.onPasswordChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        confirming = false;
                        // The throwable is null-checked before reading its message, and a missing
                        // message falls back to the default.
                        String message = it != null ? it.getMessage() : null;
                        view.showError(message != null ? message : messageBuilder.getDefaultErrorMessage());
                    }
                });
        List<Disposable> list = getDisposables();
        list.add(subscription);
    }

    /**
     * Public accessors let callers read or preset the two-step state, e.g. setConfirming(true)
     * makes the next submit skip verification.
     */
    public final String getCurrentPassword() {
        return currentPassword;
    }

    public final void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public final void setConfirming(boolean confirming) {
        this.confirming = confirming;
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public PasswordView getView() {
        return view;
    }
}
