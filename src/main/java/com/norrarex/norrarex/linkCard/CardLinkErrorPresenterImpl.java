/*
 * Decides what the card-link error screen shows and how it closes. showError stores the error and
 * pushes the title, body and action label from the ErrorTextProvider to the view. The click
 * handlers later read the stored error to choose between finishWithRetry and finishWithDismiss.
 * showError must run before onActionClicked; otherwise the field is still null and the action
 * retries.
 */
package com.norrarex.norrarex.linkCard;

import io.reactivex.Observable;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class CardLinkErrorPresenterImpl implements CardLinkErrorPresenter {
    /**
     * Kept so onActionClicked can branch on it. It is null when no error was passed or showError
     * has not run yet.
     */
    private ThreeDsError error;

    private final ErrorTextProvider resourceProvider;

    private final CardLinkErrorView view;

    @Inject
    public CardLinkErrorPresenterImpl(CardLinkErrorView view2, Observable<LifecycleEvent> lifecycle,
            ErrorTextProvider resourceProvider2) {
        Intrinsics.checkNotNullParameter(view2, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(resourceProvider2, "resourceProvider");
        this.view = view2;
        this.resourceProvider = resourceProvider2;
    }

    public CardLinkErrorView getView() {
        return this.view;
    }

    /**
     * Pushes the texts in title, body, label order. The different-card link is hidden only for an
     * auth error, so a null error or any other code leaves it visible.
     */
    private final void renderError(ThreeDsError error2) {
        ErrorTextProvider errorTextProvider = this.resourceProvider;
        CardLinkErrorView view2 = getView();
        String title = errorTextProvider.getTitle(error2);
        view2.showTitle(title);
        CardLinkErrorView view3 = getView();
        String body = errorTextProvider.getBody(error2);
        view3.showBody(body);
        CardLinkErrorView view4 = getView();
        String actionLabel = errorTextProvider.getActionLabel(error2);
        view4.showActionLabel(actionLabel);
        if (error2 != null && ThreeDsErrorKt.isThreeDsAuthError(error2)) {
            getView().hideDifferentCardLink();
        }
    }

    @Override
    public void showError(ThreeDsError threeDsError) {
        this.error = threeDsError;
        renderError(threeDsError);
    }

    /**
     * Dismisses whatever the stored error is.
     */
    @Override
    public void onDifferentCardClicked() {
        getView().finishWithDismiss();
    }

    /**
     * A null or auth error retries (result 501). A card-not-enrolled or session-verification error
     * dismisses (result 502). Any other code does nothing and leaves the screen open. The
     * non-short-circuit | runs both checks, which only read the code.
     */
    @Override
    public void onActionClicked() {
        ThreeDsError threeDsError = this.error;
        if (threeDsError == null) {
            getView().finishWithRetry();
        } else if (ThreeDsErrorKt.isThreeDsAuthError(threeDsError)) {
            getView().finishWithRetry();
        } else if (ThreeDsErrorKt.isThreeDsCardNotEnrolledError(threeDsError) | ThreeDsErrorKt.isThreeDsSessionVerificationError(threeDsError)) {
            getView().finishWithDismiss();
        }
    }
}
