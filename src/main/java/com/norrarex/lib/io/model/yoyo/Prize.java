/*
 * Prize data with four nullable strings (name, description, type, image), marked for Gson through
 * @Expose and carried across Android Parcels. writeToParcel and CREATOR must agree on the order
 * name, description, type, image. Changing one without the other shifts every field on read. The
 * mask constructor fills in default arguments, and the no-argument constructor uses it to produce
 * a prize with all four fields null. All fields stay mutable through their setters.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Prize implements Parcelable {
  @Expose
  private String description;

  @Expose
  private String image;

  @Expose
  private String name;

  @Expose
  private String type;

  /**
   * Rebuilds a Prize from a Parcel written by writeToParcel; readString returns whatever string or
   * null was written in each slot.
   */
  public static final Parcelable.Creator<Prize> CREATOR = new Parcelable.Creator<Prize>() {
    @Override
    public Prize createFromParcel(Parcel source) {
      Intrinsics.checkNotNullParameter(source, "source");
      // Reads in write order: name, description, type, image, as the constructor takes them.
      String name = source.readString();
      String description = source.readString();
      String type = source.readString();
      String image = source.readString();
      return new Prize(name, description, type, image);
    }

    @Override
    public Prize[] newArray(int size) {
      return new Prize[size];
    }
  };

  public static final Companion Companion = new Companion(null);

  public Prize(String name, String description, String type, String image) {
    this.name = name;
    this.description = description;
    this.type = type;
    this.image = image;
  }

  // Default-arguments constructor: each set bit in mask replaces that argument with null
  public Prize(String name, String description, String type, String image, int mask, DefaultConstructorMarker marker) {
    // Example: mask 15 (1|2|4|8) nulls all four arguments, while mask 6 (2|4) nulls only
    // description and type and keeps the given name and image.
    this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : description, (mask & 4) != 0 ? null : type, (mask & 8) != 0 ? null : image);
  }

  public Prize() {
    // Mask 15 discards the four null arguments anyway, so every field starts null.
    this(null, null, null, null, 15, null);
  }

  public final String getName() {
    return this.name;
  }

  public final void setName(String str) {
    this.name = str;
  }

  public final String getDescription() {
    return this.description;
  }

  public final void setDescription(String str) {
    this.description = str;
  }

  public final String getType() {
    return this.type;
  }

  public final void setType(String str) {
    this.type = str;
  }

  public final String getImage() {
    return this.image;
  }

  public final void setImage(String str) {
    this.image = str;
  }

  /**
   * Returning 0 declares that the parcel holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Write order must stay identical to the read order in CREATOR, because Parcel slots are read by
   * position, not by name.
   */
  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "dest");
    dest.writeString(this.name);
    dest.writeString(this.description);
    dest.writeString(this.type);
    dest.writeString(this.image);
  }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
