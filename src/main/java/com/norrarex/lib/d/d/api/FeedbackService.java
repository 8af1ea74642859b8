/*
 * Declares feedback calls: listing feedback as an Observable, and deleting or submitting by id as
 * Completables that signal only success or failure.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.lib.io.model.yoyo.body.BodyUserFeedback;

import java.util.List;

public interface FeedbackService {
    io.reactivex.Completable deleteFeedback(int feedbackId);

    io.reactivex.Observable<List<UserFeedback>> getUserFeedback();

    io.reactivex.Completable submitFeedback(BodyUserFeedback bodyUserFeedback, int feedbackId);
}
