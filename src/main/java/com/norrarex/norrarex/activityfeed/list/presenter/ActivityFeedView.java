/*
 * View contract for the activity feed. It combines two loading interfaces and error display with
 * callbacks for feed items, a Term, a balance with its currency, and an account refresh.
 */
package com.norrarex.norrarex.activityfeed.list.presenter;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

import kotlin.Pair;

public interface ActivityFeedView extends LoadingView2, ErrorView, LoadingView {

    /**
     * Activities and competition entries arrive together as one Pair: first the activity list,
     * then the entry list.
     */
    void showActivityItems(Pair<? extends List<Activity>, ? extends List<CompetitionEntry>> pair);

    void showTerm(Term terms);

    void showBalance(double balance, String currency);

    void refreshAccount();

    final class ActivityFeedViewDefaults {

        /**
         * Static bridge so Java code can reuse ErrorView's default error display for this view.
         */
        public static void displayErrorMessage(ActivityFeedView view, Throwable error) {
            ErrorView.DefaultImpls.displayErrorMessage(view, error);
        }
    }
}
