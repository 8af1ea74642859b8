/*
 * Takes the feedback list out of a getUserFeedback response. It runs after the error handler in
 * that chain, so an exception here, such as one from null data, reaches the subscriber without
 * passing through FeedbackListErrorFallback.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.lib.io.model.yoyo.data.DataUserFeedback;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class FeedbackListMapper<T, R> implements Function<
        Response<
                DataUserFeedback>,
        List<? extends UserFeedback>> {

    public static final FeedbackListMapper INSTANCE = new FeedbackListMapper<>();


    @Override
    public final List<UserFeedback> apply(Response<DataUserFeedback> it) {
        return it.getData().getUserFeedbacks();

    }
}
