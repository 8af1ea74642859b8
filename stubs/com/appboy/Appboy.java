// Stand-in for the Braze (Appboy) SDK's client: no Braze service here; it keeps what it is told.
package com.appboy;

import android.content.Context;

/**
 * Plain stand-in: the current user and the push token are only remembered, nothing is sent.
 */
public final class Appboy {
    private static Appboy instance;

    private String currentUserId;
    private String pushRegistrationId;

    private Appboy() {
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public void changeUser(String userId) {
        this.currentUserId = userId;
    }

    public void registerAppboyPushMessages(String registrationId) {
        this.pushRegistrationId = registrationId;
    }

    public String getCurrentUserId() {
        return this.currentUserId;
    }

    public String getPushRegistrationId() {
        return this.pushRegistrationId;
    }
}
