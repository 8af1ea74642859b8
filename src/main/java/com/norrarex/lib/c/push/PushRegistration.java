/*
 * Pairs a User with a push token string; both fields are final, set only by the constructor, and
 * the class is visible only inside this package.
 */
package com.norrarex.lib.c.push;

import com.norrarex.lib.io.model.yoyo.User;

final class PushRegistration {

    private final String pushToken;
    private final User user;

    public PushRegistration(User user, String pushToken) {
        this.user = user;
        this.pushToken = pushToken;
    }

    public final String getPushToken() {
        return pushToken;
    }

    public final User getUser() {
        return user;
    }

}
