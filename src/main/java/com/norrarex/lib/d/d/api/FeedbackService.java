package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.lib.io.model.yoyo.body.BodyUserFeedback;

import java.util.List;

public interface FeedbackService {
    h.b.b deleteFeedback(int i);

    h.b.l_2<List<UserFeedback>> getUserFeedback();

    /**
     * Both the body and the int are required; neither method here defaults.
     */
    h.b.b submitFeedback(BodyUserFeedback bodyUserFeedback, int i);
}
