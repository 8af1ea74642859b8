/*
 * Request body of user profile fields, any of which may be null because no argument is checked.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BodyUserDetails {
    @Expose
    private final Date dateOfBirth;
    /**
     * A boxed Boolean, so three states are possible: true, false or absent.
     */
    @Expose
    private final Boolean discoverable;
    @Expose
    private final String email;
    @Expose
    private final String firstName;
    @Expose
    private final String lastName;
    @Expose
    private final String referralCode;

    // Applies default values for the parameters flagged in mask.
    public BodyUserDetails(String firstName, String lastName, Date dateOfBirth, String referralCode, String email, Boolean discoverable, int mask, DefaultConstructorMarker marker) {
        // 32 is bit 5, the sixth parameter, so only discoverable can be defaulted, and it becomes
        // null. The other five must still be passed, for example as null.
        this(firstName, lastName, dateOfBirth, referralCode, email, (mask & 32) != 0 ? null : discoverable);
    }

    /**
     * Argument order differs from the field order: firstName, lastName, dateOfBirth, referralCode,
     * email, discoverable. Under Gson's default of skipping nulls, unset values are left out of
     * the JSON.
     */
    public BodyUserDetails(String firstName, String lastName, Date dateOfBirth, String referralCode, String email, Boolean discoverable) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.referralCode = referralCode;
        this.email = email;
        this.discoverable = discoverable;
    }

    public final Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final Boolean getDiscoverable() {
        return this.discoverable;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getReferralCode() {
        return this.referralCode;
    }
}
