/*
 * Pairs a numeric tutorial kind with the EntryPoint that opened it and carries the pair through a
 * Parcel. The nested Factory is the Parcelable CREATOR and also has one builder for each kind from
 * 0 to 3. The isType methods test the stored int. The entry point is parcelled after the int by
 * its name() and looked up again with EntryPoint.valueOf.
 */
package com.norrarex.norrarex.app_tutorial;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrarex.norrarex.utils.EntryPoint;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TutorialType implements Parcelable {
    /**
     * Factory only produces 0 to 3, but the public constructor takes any int, and any other value
     * makes each isType method return false.
     */
    private final int type;
    @NotNull
    private final EntryPoint source;

    public static final Factory CREATOR = new Factory(null);


    @NotNull
    public final EntryPoint getSource() {
        return this.source;
    }

    public final boolean isTypeTwo() {
        return this.type == 2;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeInt(this.type);
        // Stores the name, which the parcel constructor passes to EntryPoint.valueOf after reading
        // the int written just before it.
        parcel.writeString(this.source.name());
    }


    public static final class Factory implements Parcelable.Creator<TutorialType> {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        @NotNull
        public TutorialType createFromParcel(@NotNull Parcel parcel) {
            return new TutorialType(parcel);
        }

        @Override
        @NotNull
        public TutorialType[] newArray(int size) {
            return new TutorialType[size];
        }

        @NotNull
        public final TutorialType createTypeZero(@NotNull EntryPoint entryPoint) {
            return new TutorialType(0, entryPoint);
        }

        @NotNull
        public final TutorialType createTypeOne(@NotNull EntryPoint entryPoint) {
            return new TutorialType(1, entryPoint);
        }

        @NotNull
        public final TutorialType createTypeTwo(@NotNull EntryPoint entryPoint) {
            return new TutorialType(2, entryPoint);
        }

        @NotNull
        public final TutorialType createTypeThree(@NotNull EntryPoint entryPoint) {
            return new TutorialType(3, entryPoint);
        }
    }

    public final boolean isTypeOne() {
        return this.type == 1;
    }

    public final boolean isTypeThree() {
        return this.type == 3;
    }

    public final boolean isTypeZero() {
        return this.type == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TutorialType)) {
            return false;
        }
        TutorialType tutorialType = (TutorialType) other;
        // Equal only when both the kind and the entry point match.
        return this.type == tutorialType.type && Intrinsics.areEqual(this.source, tutorialType.source);
    }

    @Override
    public int hashCode() {
        // The null check on source adds 0 for a null, even though the constructor's parameter is
        // marked NotNull.
        return this.type * 31 + (this.source != null ? this.source.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TutorialType(type=" + type + ", source=" + source + ")";
    }


    public TutorialType(int type, @NotNull EntryPoint entryPoint) {
        this.type = type;
        this.source = entryPoint;
    }

    public TutorialType(Parcel parcel) {
        // Reads the int first and then the name, matching writeToParcel; a missing name becomes an
        // empty string before the lookup.
        this(parcel.readInt(), EntryPoint.valueOf(emptyIfNull(parcel.readString())));
    }

    // Returns an empty string in place of null.
    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
