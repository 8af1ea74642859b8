/*
 * Immutable carrier for one push notification's id, title, message and sender.
 */
package com.norrarex.bottomnavigation;

import kotlin.jvm.internal.Intrinsics;

public final class PushData {
    private final Integer notificationId;
    private final String message;
    private final String pushFrom;
    private final String title;

    public PushData(Integer notificationId, String title, String message, String pushFrom) {
        // Only pushFrom is checked for null; the id, title and message may each be null, so
        // readers of those getters must handle null.
        Intrinsics.checkNotNullParameter(pushFrom, "pushFrom");
        this.notificationId = notificationId;
        this.title = title;
        this.message = message;
        this.pushFrom = pushFrom;
    }

    public final String getPushFrom() {
        return this.pushFrom;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getNotificationId() {
        return this.notificationId;
    }

    public final String getTitle() {
        return this.title;
    }
}
