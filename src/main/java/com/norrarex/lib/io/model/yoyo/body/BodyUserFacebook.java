/*
 * Registration body for sign-up with an access token, optionally adding a card barcode,
 * verification code, birth date and registration sources. It inherits deviceId, deviceToken,
 * referralCode, uuid and timestamp from BodyRegistration. The constructors set only this class's
 * fields, so deviceId must be set through its setter before getDeviceId is read.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BodyUserFacebook extends BodyRegistration {
    /**
     * Sent as access_token. Besides registrationSources, it is the only field that cannot be null.
     */
    @Expose
    @SerializedName("access_token")
    private final String accessToken;
    @Expose
    @SerializedName("card_barcode")
    private final String cardBarcode;
    /**
     * The field name already matches its JSON key.
     */
    @Expose
    @SerializedName("card_verification_code")
    private final String card_verification_code;
    @Expose
    private final Date dateOfBirth;
    @Expose
    private final String[] registrationSources;

    // Applies default values for the parameters flagged in mask.
    public BodyUserFacebook(String accessToken, String cardBarcode, String card_verification_code, Date dateOfBirth, String[] registrationSources, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4, 8 and 16 flag the second to fifth parameters, while accessToken has no bit
        // and must always be given. For example, mask 24 keeps the barcode and code but nulls
        // dateOfBirth. It also sends an empty array, not null, for registrationSources, which the
        // main constructor requires to be non-null.
        this(accessToken,
                (mask & 2) != 0 ? null : cardBarcode,
                (mask & 4) != 0 ? null : card_verification_code,
                (mask & 8) != 0 ? null : dateOfBirth,
                (mask & 16) != 0 ? new String[0] : registrationSources);
    }

    public BodyUserFacebook(String accessToken, String cardBarcode, String card_verification_code, Date dateOfBirth, String[] registrationSources) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(registrationSources, "registrationSources");
        this.accessToken = accessToken;
        this.cardBarcode = cardBarcode;
        this.card_verification_code = card_verification_code;
        this.dateOfBirth = dateOfBirth;
        this.registrationSources = registrationSources;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getCardBarcode() {
        return this.cardBarcode;
    }

    public final String getCard_verification_code() {
        return this.card_verification_code;
    }

    public final Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String[] getRegistrationSources() {
        return this.registrationSources;
    }
}
