/*
 * Carries a list of UserFeedback entries as a Data payload.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.UserFeedback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataUserFeedback implements Data {

    @Expose
    private final List<UserFeedback> userFeedbacks;

    public DataUserFeedback(List<UserFeedback> userFeedbacks) {
        // Throws for a null list. An empty list is allowed, and getUserFeedbacks returns exactly
        // the list passed here.
        Intrinsics.checkNotNullParameter(userFeedbacks, "userFeedbacks");
        this.userFeedbacks = userFeedbacks;
    }

    public final List<UserFeedback> getUserFeedbacks() {
        return userFeedbacks;
    }
}
