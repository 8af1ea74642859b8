/*
 * Confirms a student verification token and then reports whether the member belongs to the
 * students group. verifyToken sends the token; on completion fetchMemberships subscribes to the
 * membership stream, shows verified or not verified for each list it emits, and then restarts the
 * membership and content flag requests. Confirmation errors map to an invalid-token screen, the
 * error's own message for an already verified account, or a generic error. Subscriptions with
 * callbacks are bound to the lifecycle observable and kept in getDisposables().
 */
package com.norrarex.norrarex.student2;

import com.norrarex.lib.cache.YoyoErrorChecks;
import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.norrarex.feed.contentflags.ContentFlagInteractor;
import com.norrarex.norrarex.student.StudentVerificationService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableUtil;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StudentVerificationPresenterImpl extends BasePresenter implements StudentVerificationPresenter {
    private final StudentVerificationView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final StudentVerificationService studentVerificationInteractor;
    private final ContentFlagInteractor contentFlagInteractor;

    @Inject
    public StudentVerificationPresenterImpl(Observable<LifecycleEvent> lifecycle, StudentVerificationView view, StudentVerificationService studentVerificationInteractor, ContentFlagInteractor contentFlagInteractor) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(studentVerificationInteractor, "studentVerificationInteractor");
        Intrinsics.checkNotNullParameter(contentFlagInteractor, "contentFlagInteractor");
        this.lifecycle = lifecycle;
        this.view = view;
        this.studentVerificationInteractor = studentVerificationInteractor;
        this.contentFlagInteractor = contentFlagInteractor;

    }

    public void fetchMemberships() {
        io.reactivex.disposables.Disposable it = RxUtils.bindToLifecycle(studentVerificationInteractor.observeMemberships(), getLifecycle()).subscribe(new Consumer<List<Membership>>() {
            @Override
            public final void accept(List<Membership> memberships) {
                Intrinsics.checkNotNullExpressionValue(memberships, "it");
                // Decided again for every list the stream emits, so a later emission can switch
                // the view between verified and not verified.
                if (containsStudentGroup(memberships)) {
                    StudentVerificationPresenterImpl.this.getView().showStudentVerified();
                } else {
                    StudentVerificationPresenterImpl.this.getView().showNotVerified();
                }
                // Runs after each emission whichever state was shown.
                StudentVerificationPresenterImpl.this.clearStudentFlags();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                StudentVerificationPresenterImpl.this.getView().showGenericError();
            }
        });
        getDisposables().add(it);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public StudentVerificationView getView() {
        return this.view;
    }

    /**
     * For groups ["Staff", "STUDENTS"] the second matches, since case is ignored, and true is
     * returned; an empty list or null groups give false.
     */
    private final boolean containsStudentGroup(List<Membership> memberships) {
        for (Membership next : memberships) {
            if (StringsKt.equals(next.getGroup(), "students", true)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public  void verifyToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        io.reactivex.disposables.Disposable it = CompletableUtil.bindToLifecycle(studentVerificationInteractor.confirmStudentVerification(token), getLifecycle()).subscribe(new io.reactivex.functions.Action()  {
            @Override
            public final void run() {
                // The membership check starts only after the confirmation completes without error.
                fetchMemberships();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Expiry is tested first, so an error matching both checks shows the invalid-token
                // screen.
                if (YoyoErrorChecks.isEmailTokenExpired(it)) {
                    getView().showTokenInvalid();
                } else if (YoyoErrorChecks.isAlreadyVerified(it)) {
                    getView().showErrorMessage(it.getMessage());
                } else {
                    getView().showGenericError();
                }
            }
        });
        getDisposables().add(it);
    }

    private final void clearStudentFlags() {
        // Starts both requests with false and attaches no callbacks to their results here.
        RxUtils.subscribeQuietly(studentVerificationInteractor.getMemberships(false));
        RxUtils.subscribeQuietly(contentFlagInteractor.getContentFlags(false));
    }

}
