/*
 * Holds an optional referrer campaign and an optional referee campaign, built from JSON or carried
 * in a Parcel. The Companion's fromJson takes the "referrer" and "referee" sub-objects and passes
 * each to RewardReferralCampaign's own fromJson. It passes null when the input JSON itself is
 * null. Parceling writes the referrer and then the referee. Each one is preceded by an int flag, 1
 * when it is present and 0 when absent, and Creator reads the flags and campaigns back in that
 * same order.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.norrarex.lib.io.webservice.gson.adapters.JsonObjectUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralActivityRewards implements Parcelable {
  private final RewardReferralCampaign referee;

  private final RewardReferralCampaign referrer;

  public static final Parcelable.Creator<ReferralActivityRewards> CREATOR = new ReferralActivityRewards.Creator();

  public static final Companion Companion = new Companion(null);

  /**
   * Arguments are referrer first and referee second, matching the order used by both writeToParcel
   * and createFromParcel.
   */
  public ReferralActivityRewards(RewardReferralCampaign referrer, RewardReferralCampaign referee) {
    this.referrer = referrer;
    this.referee = referee;
  }

  public final RewardReferralCampaign getReferrer() {
    return this.referrer;
  }

  public final RewardReferralCampaign getReferee() {
    return this.referee;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    RewardReferralCampaign rewardReferralCampaign = this.referrer;
    // The presence flag lets the reader know whether a nested campaign follows; without it a null
    // referrer could not be told apart from the referee's data.
    if (rewardReferralCampaign != null)
    { parcel.writeInt(1);
      rewardReferralCampaign.writeToParcel(parcel, 0); }
    else
    { parcel.writeInt(0); }
    // The referee goes after the referrer's flag and, if present, its nested campaign.
    RewardReferralCampaign rewardReferralCampaign1 = this.referee;
    if (rewardReferralCampaign1 != null)
    { parcel.writeInt(1);
      rewardReferralCampaign1.writeToParcel(parcel, 0); }
    else
    { parcel.writeInt(0); }
  }

  public static final class Creator implements Parcelable.Creator<ReferralActivityRewards> {
    public ReferralActivityRewards createFromParcel(Parcel parcel) {
      RewardReferralCampaign rewardReferralCampaign;
      Intrinsics.checkNotNullParameter(parcel, "in");
      // A non-zero flag means the next bytes are a parcelled campaign, so it must be read here
      // before the referee's flag.
      if (parcel.readInt() != 0)
      { rewardReferralCampaign = RewardReferralCampaign.CREATOR.createFromParcel(parcel); }
      else
      { rewardReferralCampaign = null; }
      // Example: the flags and campaigns 1, [campaign], 0 give a present referrer and a null
      // referee.
      RewardReferralCampaign rewardReferralCampaign1 = parcel.readInt() != 0 ? RewardReferralCampaign.CREATOR.createFromParcel(parcel) : null;
      return new ReferralActivityRewards(rewardReferralCampaign, rewardReferralCampaign1);
    }

    public ReferralActivityRewards[] newArray(int size) {
      return new ReferralActivityRewards[size];
    }
  }

  public static final class Companion {
    public final ReferralActivityRewards fromJson$lib_yoyogoProductionRelease(JsonObject json) {
      RewardReferralCampaign.Companion companion = RewardReferralCampaign.Companion;
      // When json is null both sub-objects become null without any lookup, but
      // RewardReferralCampaign's fromJson is still called with them.
      JsonObject jsonObject1 = (json != null) ? JsonObjectUtilsKt.getJsonObjectOrNull(json, "referrer") : null;
      JsonObject jsonObject2 = (json != null) ? JsonObjectUtilsKt.getJsonObjectOrNull(json, "referee") : null;
      return new ReferralActivityRewards(companion.fromJson$lib_yoyogoProductionRelease(jsonObject1), companion
          .fromJson$lib_yoyogoProductionRelease(jsonObject2));
    }

    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
