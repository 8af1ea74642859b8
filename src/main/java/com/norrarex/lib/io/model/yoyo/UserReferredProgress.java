/*
 * Immutable pair of reward counts, locked and earned, marked for Gson through @Expose and
 * Parcelable. writeToParcel writes lockedRewards and then earnedRewards, and Creator reads two
 * ints back in the same order.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class UserReferredProgress implements Parcelable {
  @Expose
  private final int earnedRewards;

  @Expose
  private final int lockedRewards;

  public static final Parcelable.Creator<UserReferredProgress> CREATOR = new UserReferredProgress.Creator();

  /**
   * Locked comes first, matching the order in which the two ints are written to the Parcel.
   */
  public UserReferredProgress(int lockedRewards, int earnedRewards) {
    this.lockedRewards = lockedRewards;
    this.earnedRewards = earnedRewards;
  }

  public final int getLockedRewards() {
    return this.lockedRewards;
  }

  public final int getEarnedRewards() {
    return this.earnedRewards;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeInt(this.lockedRewards);
    parcel.writeInt(this.earnedRewards);
  }

  public static final class Creator implements Parcelable.Creator<UserReferredProgress> {
    public UserReferredProgress createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // Java evaluates arguments left to right, so the first readInt fills lockedRewards and the
      // second earnedRewards, matching the write order.
      return new UserReferredProgress(in.readInt(), in.readInt());
    }

    public UserReferredProgress[] newArray(int size) {
      return new UserReferredProgress[size];
    }
  }
}
