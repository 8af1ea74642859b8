/*
 * Immutable value holding the five text fields of a partner referral card: title, description,
 * button title, button action URL and logo URL. Any field may be null. Equality, hashing and
 * toString all compare or print these five fields in the same fixed order.
 */
package com.norrarex.norrarex.partnerLink;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Final with only final fields, so a built instance never changes and is safe to use as a map key.
 */
public final class PartnerLinkDetails {
    private final String partnerReferralTitle;
    private final String partnerReferralDescription;
    private final String partnerReferralButtonTitle;
    private final String partnerReferralButtonActionUrl;
    private final String partnerReferralLogoUrl;

    /**
     * Stores each argument as given, with no null checks or trimming.
     */
    public PartnerLinkDetails(String partnerReferralTitle, String partnerReferralDescription,
                              String partnerReferralButtonTitle, String partnerReferralButtonActionUrl,
                              String partnerReferralLogoUrl) {
        this.partnerReferralTitle = partnerReferralTitle;
        this.partnerReferralDescription = partnerReferralDescription;
        this.partnerReferralButtonTitle = partnerReferralButtonTitle;
        this.partnerReferralButtonActionUrl = partnerReferralButtonActionUrl;
        this.partnerReferralLogoUrl = partnerReferralLogoUrl;
    }

    public final String getButtonActionUrl() {
        return this.partnerReferralButtonActionUrl;
    }

    public final String getButtonTitle() {
        return this.partnerReferralButtonTitle;
    }

    public final String getDescription() {
        return this.partnerReferralDescription;
    }

    public final String getLogoUrl() {
        return this.partnerReferralLogoUrl;
    }

    public final String getTitle() {
        return this.partnerReferralTitle;
    }

    // Each set bit of mask replaces the matching argument with null
    public PartnerLinkDetails(String partnerReferralTitle, String partnerReferralDescription, String partnerReferralButtonTitle, String partnerReferralButtonActionUrl, String partnerReferralLogoUrl, int mask,
                              DefaultConstructorMarker marker) {
        // Bit 1 nulls the title, 2 the description, 4 the button title, 8 the action URL and 16
        // the logo URL; mask 9 (1+8) keeps only the description, button title and logo URL.
        this((mask & 1) != 0 ? null : partnerReferralTitle, (mask & 2) != 0 ? null : partnerReferralDescription, (mask & 4) != 0 ? null : partnerReferralButtonTitle, (mask & 8) != 0 ? null : partnerReferralButtonActionUrl, (mask & 16) != 0 ? null : partnerReferralLogoUrl);
    }

    /**
     * Mask 31 is 1+2+4+8+16, which sets all five bits, so every field starts null whatever
     * arguments were passed.
     */
    public PartnerLinkDetails() {
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public boolean equals(Object other) {
        // Same reference returns true at once; otherwise the object must be this type with all
        // five fields matching.
        if (this != other) {
            if (other instanceof PartnerLinkDetails) {
                PartnerLinkDetails partnerLinkDetails = (PartnerLinkDetails) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise defers to
                // String.equals, so a null field never throws.
                if (Intrinsics.areEqual(this.partnerReferralTitle, partnerLinkDetails.partnerReferralTitle) && Intrinsics.areEqual(this.partnerReferralDescription, partnerLinkDetails.partnerReferralDescription) && Intrinsics.areEqual(this.partnerReferralButtonTitle, partnerLinkDetails.partnerReferralButtonTitle) && Intrinsics.areEqual(this.partnerReferralButtonActionUrl, partnerLinkDetails.partnerReferralButtonActionUrl) && Intrinsics.areEqual(this.partnerReferralLogoUrl, partnerLinkDetails.partnerReferralLogoUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five fields with multiplier 31, each null counting as 0, giving
        // ((((t*31+d)*31+b)*31+a)*31+l) with int overflow wrapping silently.
        int titleHash;
        int descriptionHash;
        String title = this.partnerReferralTitle;
        int logoUrlHash = 0;
        if (title != null) {
            titleHash = title.hashCode();
        } else {
            titleHash = 0;
        }
        // Example: a title hashing to 1 with all other fields null yields 1*31^4 = 923521; the
        // no-arg instance hashes to 0.
        int titlePart = titleHash * 31;
        String description = this.partnerReferralDescription;
        if (description != null) {
            descriptionHash = description.hashCode();
        } else {
            descriptionHash = 0;
        }
        int descriptionPart = (titlePart + descriptionHash) * 31;
        String buttonTitle = this.partnerReferralButtonTitle;
        int buttonTitleHash = buttonTitle != null ? buttonTitle.hashCode() : 0;
        int buttonTitlePart = (descriptionPart + buttonTitleHash) * 31;
        String buttonActionUrl = this.partnerReferralButtonActionUrl;
        int buttonActionUrlHash = buttonActionUrl != null ? buttonActionUrl.hashCode() : 0;
        int buttonActionUrlPart = (buttonTitlePart + buttonActionUrlHash) * 31;
        String logoUrl = this.partnerReferralLogoUrl;
        if (logoUrl != null) {
            logoUrlHash = logoUrl.hashCode();
        }
        // The logo URL is added last without a multiply, matching its place as the final term.
        return buttonActionUrlPart + logoUrlHash;
    }

    @Override
    public String toString() {
        // Prints raw field values, so a null field shows as the text "null".
        return "PartnerLinkDetails(partnerReferralTitle=" + this.partnerReferralTitle + ", partnerReferralDescription=" + this.partnerReferralDescription + ", partnerReferralButtonTitle=" + this.partnerReferralButtonTitle + ", partnerReferralButtonActionUrl=" + this.partnerReferralButtonActionUrl + ", partnerReferralLogoUrl=" + this.partnerReferralLogoUrl + ")";
    }
}
