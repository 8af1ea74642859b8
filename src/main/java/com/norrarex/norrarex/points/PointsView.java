/*
 * Combines loading and error display with every PointsNavigator destination, so one implementation
 * both renders the states listed here, such as empty, retry, stamps and referrals, and handles
 * each navigation target.
 */
package com.norrarex.norrarex.points;

import com.norrarex.norrarex.nav.destination.OrderReturnSource;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface PointsView extends LoadingView2, ErrorView, LoadingView, PointsNavigator {

    void showSuccess();

    void showTitle(String title);

    void showMessage(String message);

    void showEmpty();

    void showRetry();

    void showStamps();

    void showReferrals();

    void showVoucherBeaten();

    void showReferralInvited();

    void finishDeeplinkLock();

    void forwardErrorMessage(String errorMessage);

    void showDetails(String id, OrderReturnSource source);
}
