/*
 * Drives the student verification screen. It combines the current user with their memberships,
 * shows either a verified student state or an email entry state, and sends verification emails.
 * The view shows a verified state only when the first membership whose group is "students"
 * (ignoring case) has a future expiry and an email in its extras. Both subscriptions are tied to
 * the injected lifecycle and added to the base presenter's disposables. A successful email send
 * also starts a background content-flag refresh.
 */
package com.norrarex.norrarex.studentverification;

import com.norrarex.lib.cache.YoyoErrorChecks;
import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.MembershipExtra;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.feed.contentflags.ContentFlagInteractor;
import com.norrarex.norrarex.student.StudentVerificationService;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableUtil;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StudentVerificationPresenterImpl extends BasePresenter implements StudentVerificationPresenter {
    private final AnalyticsTracker analyticsService;
    private final ContentFlagInteractor contentFlagInteractor;
    private final Observable<LifecycleEvent> lifecycle;
    private final StudentVerificationView view;
    private final StudentVerificationService studentVerificationInteractor;
    private final UserRepository userRepository;

    @Inject
    public StudentVerificationPresenterImpl(StudentVerificationView studentVerificationView, Observable<LifecycleEvent> observableLifecycle, StudentVerificationService studentVerificationInteractor, UserRepository userRepository, AnalyticsTracker analyticsService, ContentFlagInteractor contentFlagInteractor) {
        super();
        this.view = studentVerificationView;
        this.lifecycle = observableLifecycle;
        this.studentVerificationInteractor = studentVerificationInteractor;
        this.userRepository = userRepository;
        this.analyticsService = analyticsService;
        this.contentFlagInteractor = contentFlagInteractor;
    }

    /**
     * Static forwarder used by the subscriber in loadStudentStatus to reach updateStudentStatus.
     */
    public static final void access$handleMemberships(StudentVerificationPresenterImpl studentVerificationPresenterImpl, User user, List list) {
        studentVerificationPresenterImpl.updateStudentStatus(user, list);
    }

    /**
     * Static forwarder used by the verifyEmail success action to reach loadContentFlags.
     */
    public static final void access$reloadContentFlags(StudentVerificationPresenterImpl studentVerificationPresenterImpl) {
        studentVerificationPresenterImpl.loadContentFlags();
    }

    private final void updateStudentStatus(User user, List<Membership> list) {
        String email;
        if (hasValidStudentMembership(list)) {
            String findStudentEmail = findStudentEmail(list);
            if (findStudentEmail != null) {
                StudentVerificationView view = getView();
                Date findStudentExpiry = findStudentExpiry(list);
                // The expiry comes from the same first "students" membership that passed the
                // validity check. checkNotNull throws if that expiry is null.
                Intrinsics.checkNotNull(findStudentExpiry);
                view.showStudentVerified(findStudentEmail, findStudentExpiry);
                return;
            }
            return;
        }
        // A null user, for example before any user has been emitted as null, gives a null email
        // rather than failing.
        if (user == null || !user.getHasStudentEmail()) {
            email = null;
        } else {
            email = user.getEmail();
        }
        getView().showStudentEmail(email);
    }

    // Expiry of the first membership in the "students" group (case-insensitive).
    private final Date findStudentExpiry(List<Membership> list) {
        Membership membership;
        Iterator<Membership> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                membership = null;
                break;
            }
            Membership candidate = it.next();
            // The comparison ignores case, so "STUDENTS" matches. A membership with a null group
            // never matches.
            if (StringsKt.equals(candidate.getGroup(), "students", true)) {
                membership = candidate;
                break;
            }
        }
        Membership studentMembership = membership;
        if (studentMembership != null) {
            return studentMembership.getExpiresAt();
        }
        return null;
    }

    // Email stored in the extras of the first "students" membership.
    private final String findStudentEmail(List<Membership> list) {
        Membership membership;
        Iterator<Membership> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                membership = null;
                break;
            }
            Membership candidate = it.next();
            if (StringsKt.equals(candidate.getGroup(), "students", true)) {
                membership = candidate;
                break;
            }
        }
        if (membership != null) {
            MembershipExtra extra = membership.getExtra();
            if (extra != null) {
                return extra.getEmail();
            }
        }
        return null;
    }

    /**
     * Only the first "students" membership is examined. A later entry with a different expiry has
     * no effect.
     */
    private final boolean hasValidStudentMembership(List<Membership> list) {
        Membership membership;
        Iterator<Membership> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                membership = null;
                break;
            }
            Membership candidate = it.next();
            if (StringsKt.equals(candidate.getGroup(), "students", true)) {
                membership = candidate;
                break;
            }
        }
        Membership studentMembership = membership;
        // When no student membership exists, null is passed to isInFuture, and that call alone
        // decides the result.
        return DateUtilsKt.isInFuture(studentMembership != null ? studentMembership.getExpiresAt() : null);
    }

    /**
     * Starts a content-flag fetch in the background. Its subscription is not added to this
     * presenter's disposables.
     */
    private final void loadContentFlags() {
        RxUtils.subscribeInBackground(this.contentFlagInteractor.getContentFlags(false));
    }

    @Override
    public void loadStudentStatus() {
        // combineLatest emits only after both the user and the memberships have emitted at least
        // once. After that, it re-runs updateStudentStatus whenever either source emits. Errors go
        // to NoOpErrorHandler, so a failure ends the updates without any visible message.
        Disposable it = RxUtils.bindLifecycle(Observable.combineLatest(this.userRepository.observeUser(), this.studentVerificationInteractor.observeMemberships(), UserMembershipsCombiner.INSTANCE), getLifecycle()).subscribe(new Consumer<Pair<User, List<Membership>>>() {
            @Override
            public void accept(Pair<User, List<Membership>> pair) {
                access$handleMemberships(StudentVerificationPresenterImpl.this, pair.getFirst(), pair.getSecond());
            }
        }, NoOpErrorHandler.INSTANCE);
        // Adding the disposable to the base list lets the presenter dispose of it together with
        // its other subscriptions.
        List<Disposable> disposables = getDisposables();
        disposables.add(it);
    }

    @Override
    public void verifyEmail(String email) {
        // On completion the view shows the submitted email, and then content flags are reloaded.
        // Failures that YoyoErrorChecks classifies as network errors get the dedicated network
        // message. All other failures go to the view's generic handleError.
        Disposable it = CompletableUtil.bindLifecycleView(this.studentVerificationInteractor.sendVerificationEmail(email), getLifecycle(), getView()).subscribe(new Action() {
            @Override
            public final void run() {
                StudentVerificationPresenterImpl.this.getView().showVerifiedEmail(email);
                StudentVerificationPresenterImpl.access$reloadContentFlags(StudentVerificationPresenterImpl.this);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                if (YoyoErrorChecks.isNetworkError(error)) {
                    StudentVerificationPresenterImpl.this.getView().showNetworkError();
                } else {
                    StudentVerificationPresenterImpl.this.getView().handleError(error);
                }
            }
        });
        List<Disposable> disposables = getDisposables();
        disposables.add(it);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public StudentVerificationView getView() {
        return this.view;
    }

    @Override
    public void trackScreen(String screenName) {
        this.analyticsService.logScreen(screenName);
    }

    @Override
    public void trackButtonClick(String buttonName) {
        // Button clicks are recorded as message events, not as a separate click event type.
        this.analyticsService.logMessageEvent(buttonName);
    }
}
