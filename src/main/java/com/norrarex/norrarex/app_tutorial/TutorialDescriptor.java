/*
 * Immutable value describing one tutorial page: string resource ids for the title and subtitle, an
 * optional animation file name, a link string id that is 0 when absent, an optional retailer name
 * and an optional drawable id. The nested Presets object is both the Parcelable CREATOR and the
 * source of the fixed pages, which it builds through the mask constructor. writeToParcel and the
 * Parcel constructor must keep the same field order, because a parcel holds values without names.
 * equals, hashCode and toString cover all six fields.
 */
package com.norrarex.norrarex.app_tutorial;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrarex.norrarex.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TutorialDescriptor implements Parcelable {

    private final int title;
    private final int subTitle;
    @Nullable
    private final String animationResource;
    /**
     * String resource id for a link text, or 0 for none; among the presets only
     * getRewardedTutorial sets one.
     */
    private final int link;
    @Nullable
    private final String retailerName;
    /**
     * Drawable resource id; among the presets only the loyalty pages set it, and they leave the
     * animation name null.
     */
    @Nullable
    private final Integer imageResource;

    /**
     * Android reads a Parcelable's public static CREATOR field to rebuild instances, and this
     * object also carries the preset builders.
     */
    public static final Presets CREATOR = new Presets(null);

    public TutorialDescriptor(int title, int subTitle, @Nullable String animationResource, int link, @Nullable String retailerName, @Nullable Integer imageResource) {
        this.title = title;
        this.subTitle = subTitle;
        this.animationResource = animationResource;
        this.link = link;
        this.retailerName = retailerName;
        this.imageResource = imageResource;
    }

    @Nullable
    public final String getAnimationResource() {
        return this.animationResource;
    }

    @Nullable
    public final Integer getImageResource() {
        return imageResource;
    }

    public final int getLink() {
        return this.link;
    }

    @Nullable
    public final String getRetailerName() {
        return this.retailerName;
    }

    public final int getSubTitle() {
        return this.subTitle;
    }

    public final int getTitle() {
        return this.title;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeInt(title);
        parcel.writeInt(subTitle);
        // writeString accepts null, so a page with no animation name can still be parcelled, but
        // it reads back as an empty string.
        parcel.writeString(animationResource);
        parcel.writeInt(link);
        parcel.writeString(retailerName);
        // writeValue records a type tag with the value, so a null image resource survives the
        // round trip, which writeInt could not carry.
        parcel.writeValue(imageResource);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    // Each bit set in mask replaces the matching parameter with its default value.
    public TutorialDescriptor(int title, int subTitle, String animationResource, int link, String retailerName, Integer imageResource, int mask, DefaultConstructorMarker marker) {
        // Bit 4 selects animationResource, 8 selects link, 16 selects retailerName and 32 selects
        // imageResource. Bits 1 and 2 do nothing, so title and subTitle always pass through. Each
        // default is null, except link, which defaults to 0. The marker only sets this signature
        // apart and is not read.
        this(title, subTitle, (mask & 4) != 0 ? null : animationResource, (mask & 8) != 0 ? 0 : link, (mask & 16) != 0 ? null : retailerName, (mask & 32) != 0 ? null : imageResource);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TutorialDescriptor)) {
            return false;
        }
        TutorialDescriptor descriptor = (TutorialDescriptor) other;
        // Intrinsics.areEqual treats two nulls as equal, so two pages that both lack an animation,
        // a retailer or an image still compare equal.
        return this.title == descriptor.title
                && this.subTitle == descriptor.subTitle
                && Intrinsics.areEqual(this.animationResource, descriptor.animationResource)
                && this.link == descriptor.link
                && Intrinsics.areEqual(this.retailerName, descriptor.retailerName)
                && Intrinsics.areEqual(this.imageResource, descriptor.imageResource);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null adds 0, so equal
        // descriptors hash alike. For title 1 and subTitle 2, this first step gives 33.
        int result = this.title * 31 + this.subTitle;
        result = result * 31 + (this.animationResource != null ? this.animationResource.hashCode() : 0);
        result = result * 31 + this.link;
        result = result * 31 + (this.retailerName != null ? this.retailerName.hashCode() : 0);
        result = result * 31 + (this.imageResource != null ? this.imageResource.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TutorialDescriptor(title=" + title + ", subTitle=" + subTitle + ", animationResource=" + animationResource
                + ", link=" + link + ", retailerName=" + retailerName + ", imageResource=" + imageResource + ")";
    }

    public static final class Presets implements Parcelable.Creator<TutorialDescriptor> {
        private Presets() {
        }

        /**
         * The marker is ignored; CREATOR passes null.
         */
        public Presets(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        @NotNull
        public TutorialDescriptor createFromParcel(@NotNull Parcel parcel) {
            return new TutorialDescriptor(parcel);
        }

        @Override
        @NotNull
        public TutorialDescriptor[] newArray(int size) {
            return new TutorialDescriptor[size];
        }

        @NotNull
        public final TutorialDescriptor activityTutorial() {
            // Mask 56 is 8 + 16 + 32, so link becomes 0 and retailer and image become null, while
            // the animation name is kept. The other animation-only presets use the same mask.
            return new TutorialDescriptor(R.string.onboarding_activity_title, R.string.onboarding_activity_subtitle, "activity.json", 0, null, null, 56, null);
        }

        @NotNull
        public final TutorialDescriptor claimTutorial() {
            return new TutorialDescriptor(R.string.onboarding_claim_title, R.string.onboarding_claim_subtitle, "claim-rewards.json", 0, null, null, 56, null);
        }

        @NotNull
        public final TutorialDescriptor collectTutorial() {
            return new TutorialDescriptor(R.string.onboarding_collect_title, R.string.onboarding_collect_subtitle, "stamp-cards.json", 0, null, null, 56, null);
        }

        @NotNull
        public final TutorialDescriptor completeChallengesTutorial() {
            return new TutorialDescriptor(R.string.onboarding_complete_challenges_title, R.string.onboarding_complete_challenges_description, "present.json", 0, null, null, 56, null);
        }

        @NotNull
        public final TutorialDescriptor promotionTutorial() {
            return new TutorialDescriptor(R.string.onboarding_promotion_title, R.string.onboarding_promotion_subtitle, "exclusive-treats.json", 0, null, null, 56, null);
        }

        @NotNull
        public final TutorialDescriptor earnPointsTutorial() {
            return new TutorialDescriptor(R.string.onboarding_earn_points_title, R.string.onboarding_earn_points_description, "present.json", 0, null, null, 56, null);
        }

        @NotNull
        public final TutorialDescriptor getRewardedTutorial() {
            // Mask 48 is 16 + 32, so unlike the other animation presets this one keeps the link id
            // rather than resetting it to 0.
            return new TutorialDescriptor(R.string.onboarding_get_rewarded_title, R.string.onboarding_get_rewarded_description, "present.json", R.string.onboarding_more_info_challenges, null, null, 48, null);
        }

        @NotNull
        public final TutorialDescriptor homeTutorial() {
            return new TutorialDescriptor(R.string.onboarding_home_title, R.string.onboarding_home_subtitle, "welcome-home.json", 0, null, null, 56, null);
        }

        @NotNull
        public final TutorialDescriptor loyaltyCollectTutorial() {
            // Mask 28 is 4 + 8 + 16: the animation becomes null, link 0 and retailer null, and
            // only the drawable id is kept. The next two loyalty pages do the same.
            return new TutorialDescriptor(R.string.onboarding_loyalty_collect_loyalty, R.string.onboarding_loyalty_collect_loyalty_description, null, 0, null, Integer.valueOf(R.drawable.ic_loyalty_tutorial_collect), 28, null);
        }

        @NotNull
        public final TutorialDescriptor loyaltyEarnRewardTutorial() {
            return new TutorialDescriptor(R.string.onboarding_loyalty_earn_reward, R.string.onboarding_loyalty_earn_reward_description, null, 0, null, Integer.valueOf(R.drawable.ic_loyalty_tutorial_earn_rewards), 28, null);
        }

        @NotNull
        public final TutorialDescriptor loyaltyLinkCardTutorial() {
            return new TutorialDescriptor(R.string.onboarding_loyalty_link_card, R.string.onboarding_loyalty_link_card_description, null, 0, null, Integer.valueOf(R.drawable.ic_loyalty_tutorial_link_card), 28, null);
        }

        @NotNull
        public final TutorialDescriptor walletTutorial() {
            return new TutorialDescriptor(R.string.onboarding_wallet_title, R.string.onboarding_wallet_subtitle, "pay-and-collect.json", 0, null, null, 56, null);
        }

        @NotNull
        public final TutorialDescriptor payForItemsTutorial() {
            return new TutorialDescriptor(R.string.onboarding_pay_for_items_title, R.string.onboarding_pay_for_items_subtitle, "pay-and-collect.json", 0, null, null, 56, null);
        }

        @NotNull
        public final TutorialDescriptor introducingChallengesTutorial(@NotNull String newRetailerName) {
            // Mask 40 is 8 + 32, so the retailer name passed in is kept while link becomes 0 and
            // image null.
            return new TutorialDescriptor(R.string.onboarding_introducing_challenges_title, R.string.onboarding_introducing_challenges_description, "present.json", 0, newRetailerName, null, 40, null);
        }
    }

    // The image resource is written last to the parcel and read back last.
    public TutorialDescriptor(Parcel parcel) {
        // Reads in write order: title, subTitle, animation name, link, retailer name, image resource. A null
        // animation name comes back as an empty string, not null.
        this(parcel.readInt(), parcel.readInt(), emptyIfNull(parcel.readString()), parcel.readInt(), parcel.readString(), (Integer) parcel.readValue(Integer.class.getClassLoader()));
    }

    // Returns an empty string in place of null.
    private static String emptyIfNull(String value) {
        // Applied only to the animation name, so a retailer name written as null stays null after
        // the parcel round trip.
        return value == null ? "" : value;
    }
}
