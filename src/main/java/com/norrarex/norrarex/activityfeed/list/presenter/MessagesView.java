/*
 * View contract for the messages list: loading and error display, plus one callback that receives
 * activities and competition entries together as a Pair.
 */
package com.norrarex.norrarex.activityfeed.list.presenter;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

import kotlin.Pair;

public interface MessagesView extends LoadingView2, ErrorView {

    void showMessages(Pair<? extends List<Activity>, ? extends List<CompetitionEntry>> pair);

    final class MessagesViewDefaults {

        /**
         * Static bridge to ErrorView's default error display.
         */
        public static void displayErrorMessage(MessagesView messagesView, Throwable error) {
            ErrorView.DefaultImpls.displayErrorMessage(messagesView, error);
        }
    }
}
