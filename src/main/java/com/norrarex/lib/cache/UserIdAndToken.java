/*
 * Immutable pair of a user id and a session token, emitted by SessionRepository's user session;
 * ContentRepository reads only the token. It behaves as a value: equality and hashing cover both
 * fields, and component1 and component2 allow destructuring.
 */
package com.norrarex.lib.cache;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdAndToken {

    private final String userId;

    private final String userToken;

    public UserIdAndToken(String userId, String userToken) {
        super();
        this.userId = userId;
        this.userToken = userToken;
    }

    /**
     * A numeric id is stored as its decimal string, so 42L and "42" build equal objects.
     */
    public UserIdAndToken(long userId, String userToken) {
        this(String.valueOf(userId), userToken);
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserToken() {
        return this.userToken;
    }

    public final String component1() {
        return this.userId;
    }

    public final String component2() {
        return this.userToken;
    }

    public String toString() {
        // The text begins with the label ZipUserIdAndToken rather than the class name, so that is
        // what logs show.
        return "ZipUserIdAndToken(userId=" + this.userId + ", userToken=" + this.userToken + ")";
    }

    public int hashCode() {
        String userId = this.userId;
        int tokenHash = 0;
        // The hash is 31 times the id hash plus the token hash, with a null field counting as 0;
        // for example, id "a" (hash 97) with a null token gives 3007.
        int idHash = (userId != null ? userId.hashCode() : 0) * 31;
        String userToken = this.userToken;
        if (userToken != null) {
            tokenHash = userToken.hashCode();
        }
        return idHash + tokenHash;
    }

    public boolean equals(Object obj) {
        // The same reference returns true at once.
        if (this != obj) {
            if (obj instanceof UserIdAndToken) {
                UserIdAndToken other = (UserIdAndToken) obj;
                // Intrinsics.areEqual treats two nulls as equal, so two pairs whose fields are
                // both null compare equal.
                if (Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.userToken, other.userToken)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
