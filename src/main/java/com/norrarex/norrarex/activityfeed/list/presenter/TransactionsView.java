/*
 * View contract for the transactions list: loading and error display, a callback that takes only a
 * list of activities, and a static bridge to ErrorView's default error display.
 */
package com.norrarex.norrarex.activityfeed.list.presenter;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

public interface TransactionsView extends LoadingView2, ErrorView {
    void showActivities(List<Activity> activities);

    final class TransactionsViewDefaults {

        public static void displayErrorMessage(TransactionsView view, Throwable error) {
            ErrorView.DefaultImpls.displayErrorMessage(view, error);
        }
    }
}
