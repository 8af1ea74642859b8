package com.norrarex.norrarex.student2;

import com.norrarex.lib.cache.YoyoErrorChecks;
import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.norrarex.interactor.feed.ContentFlagInteractor;
import com.norrarex.norrarex.student.StudentVerificationService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableUtil;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import h.b.b0.f_2;
import h.b.l_2;

import java.util.List;

import javax.inject.Inject;

import kotlin.a0.d.k_2;
import kotlin.f0.g_2;

/**
 * Verifies a student token, then reloads memberships to decide whether the verified or
 * not-verified state is shown.
 */
public final class StudentVerificationPresenterImpl extends BasePresenter implements StudentVerificationPresenter {
    private final StudentVerificationView view;
    private final l_2<LifecycleEvent> lifecycle;
    private final StudentVerificationService studentVerificationInteractor;
    private final ContentFlagInteractor contentFlagInteractor;

    @Inject
    public StudentVerificationPresenterImpl(l_2<LifecycleEvent> lifecycle, StudentVerificationView view, StudentVerificationService studentVerificationInteractor, ContentFlagInteractor contentFlagInteractor) {
        k_2.f(lifecycle, "lifecycle");
        k_2.f(view, "view");
        k_2.f(studentVerificationInteractor, "studentVerificationInteractor");
        k_2.f(contentFlagInteractor, "contentFlagInteractor");
        this.lifecycle = lifecycle;
        this.view = view;
        this.studentVerificationInteractor = studentVerificationInteractor;
        this.contentFlagInteractor = contentFlagInteractor;

    }

    public void fetchMemberships() {
        h.b.a0.b it = RxUtils.bindToLifecycle(studentVerificationInteractor.observeMemberships(), getLifecycle()).subscribe(new f_2<List<Membership>>() {
            @Override
            public final void accept(List<Membership> memberships) {
                k_2.e(memberships, "it");
                // Counts as verified as soon as one membership's group matches "students"; an
                // empty list shows not verified.
                if (containsStudentGroup(memberships)) {
                    StudentVerificationPresenterImpl.this.getView().showStudentVerified();
                } else {
                    StudentVerificationPresenterImpl.this.getView().showNotVerified();
                }
                // Flags are cleared after either outcome, not only when the user is verified.
                StudentVerificationPresenterImpl.this.clearStudentFlags();
            }
        }, new f_2<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                StudentVerificationPresenterImpl.this.getView().showGenericError();
            }
        });
        getDisposables().add(it);
    }

    public l_2<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public StudentVerificationView getView() {
        return this.view;
    }

    private final boolean containsStudentGroup(List<Membership> memberships) {
        for (Membership next : memberships) {
            if (g_2.g(next.getGroup(), "students", true)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public  void verifyToken(String token) {
        k_2.f(token, "token");
        // Memberships are fetched only after token verification completes without error.
        h.b.a0.b it = CompletableUtil.bindToLifecycle(studentVerificationInteractor.verifyToken(token), getLifecycle()).p(new h.b.b0.a()  {
            @Override
            public final void run() {
                fetchMemberships();
            }
        }, new f_2<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                k_2.e(it, "it");
                // An expired token gets its own screen, and an already-verified error shows the
                // error's own message. Any other failure falls back to the generic error.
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
        // Neither result is handled here; both calls are started and left to run.
        RxUtils.subscribeQuietly(studentVerificationInteractor.getMemberships(false));
        RxUtils.subscribeQuietly(contentFlagInteractor.setFlag(false));
    }

}
