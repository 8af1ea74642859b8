// Stand-in for the Facebook SDK's CallbackManager (sign-in service not available here).
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a sign-in result that comes back to the activity (onActivityResult) to the callback
 * registered for its request code. A result carries the token in the extra EXTRA_ACCESS_TOKEN;
 * RESULT_CANCELED means the user cancelled, any other result without a token is an error.
 */
public interface CallbackManager {
    int LOGIN_REQUEST_CODE = 0xface;
    String EXTRA_ACCESS_TOKEN = "com.facebook.access_token";
    String EXTRA_ERROR = "com.facebook.error";

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void registerCallback(int requestCode, FacebookCallback<LoginResult> callback);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new Impl();
        }
    }

    final class Impl implements CallbackManager {
        private final Map<Integer, FacebookCallback<LoginResult>> callbacks = new HashMap<>();

        @Override
        public void registerCallback(int requestCode, FacebookCallback<LoginResult> callback) {
            callbacks.put(requestCode, callback);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            FacebookCallback<LoginResult> callback = callbacks.get(requestCode);
            if (callback == null) {
                return false;
            }
            String token = data != null ? data.getStringExtra(EXTRA_ACCESS_TOKEN) : null;
            if (resultCode == Activity.RESULT_OK && token != null) {
                callback.onSuccess(new LoginResult(new AccessToken(token)));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
                callback.onError(new FacebookException(error != null ? error : "Facebook login failed"));
            }
            return true;
        }
    }
}
