package com.norrarex.lib.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Password value. Validity is a length check only. Equality and hashing use the exact code string.
 */
public final class YoyoPassword implements Validatable, Parcelable {
    public static final Creator<YoyoPassword> CREATOR = new PasswordCreator();
    /**
     * Minimum accepted length in chars. "abcdefgh" (8) is valid, "abcdefg" (7) is not, and the
     * empty string is not.
     */
    final private int minLength = 8;
    private final String code;

    public YoyoPassword(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    @Override
    public boolean isValid() {
        // length() counts UTF-16 code units, so a character outside the Basic Multilingual Plane
        // counts as two toward the minimum. Which characters are used is not checked.
        return this.code.length() >= minLength;
    }

    public boolean isInvalid() {
        // Always the exact negation of isValid.
        return Validatable.ValidatableHelper.isInvalid(this);
    }

    @Override
    public String toString() {
        return "YoyoPassword(code=***)";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        // The single string written here is what PasswordCreator reads back.
        dest.writeString(this.code);
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * <p>
     * The {@code equals} method implements an equivalence relation
     * on non-null object references:
     * <ul>
     * <li>It is <i>reflexive</i>: for any non-null reference value
     * {@code x}, {@code x.equals(x)} should return
     * {@code true}.
     * </ul>
     * <ul>
     * <li>It is <i>symmetric</i>: for any non-null reference values
     * {@code x} and {@code y}, {@code x.equals(y)}
     * should return {@code true} if and only if
     * {@code y.equals(x)} returns {@code true}.
     * </ul>
     * <ul>
     * <li>It is <i>transitive</i>: for any non-null reference values
     * {@code x}, {@code y}, and {@code z}, if
     * {@code x.equals(y)} returns {@code true} and
     * {@code y.equals(z)} returns {@code true}, then
     * {@code x.equals(z)} should return {@code true}.
     * </ul>
     * <ul>
     * <li>It is <i>consistent</i>: for any non-null reference values
     * {@code x} and {@code y}, multiple invocations of
     * {@code x.equals(y)} consistently return {@code true}
     * or consistently return {@code false}, provided no
     * information used in {@code equals} comparisons on the
     * objects is modified.
     * </ul>
     * <ul>
     * <li>For any non-null reference value {@code x},
     * {@code x.equals(null)} should return {@code false}.
     * </ul>
     * <p>
     * An equivalence relation partitions the elements it operates on
     * into <i>equivalence classes</i>; all the members of an
     * equivalence class are equal to each other. Members of an
     * equivalence class are substitutable for each other, at least
     * for some purposes.
     *
     * @param o the reference object with which to compare.
     * @return {@code true} if this object is the same as the obj
     * argument; {@code false} otherwise.
     * @see #hashCode()
     * @see HashMap
     */
    @Override
    public boolean equals(Object o) {
        // Identity returns true at once. A null or non-YoyoPassword argument gives false.
        if (this != o) {
            if (o instanceof YoyoPassword) {
                YoyoPassword yoyoPassword = (YoyoPassword) o;
                if (Intrinsics.areEqual(this.code, yoyoPassword.code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns a hash code value for the object. This method is
     * supported for the benefit of hash tables such as those provided by
     * {@link HashMap}.
     * <p>
     * The general contract of {@code hashCode} is:
     * <ul>
     * <li>Whenever it is invoked on the same object more than once during
     * an execution of a Java application, the {@code hashCode} method
     * must consistently return the same integer, provided no information
     * used in {@code equals} comparisons on the object is modified.
     * This integer need not remain consistent from one execution of an
     * application to another execution of the same application.
     * <li>If two objects are equal according to the {@link #equals(Object)}
     * method, then calling the {@code hashCode} method on each of
     * the two objects must produce the same integer result.
     * <li>It is <em>not</em> required that if two objects are unequal
     * according to the {@link #equals(Object)}
     * method, then calling the {@code hashCode} method on each of the
     * two objects must produce distinct integer results.  However, the
     * programmer should be aware that producing distinct integer results
     * for unequal objects may improve the performance of hash tables.
     * </ul>
     *
     * @see #equals(Object)
     * @see System#identityHashCode
     */
    @Override
    public int hashCode() {
        String code = this.code;
        // Equal codes give equal hashes, and a null code hashes to 0.
        return code != null ? code.hashCode() : 0;
    }

    /**
     * Rebuilds a YoyoPassword from the one string that writeToParcel wrote.
     */
    public static final class PasswordCreator implements Parcelable.Creator<YoyoPassword> {
        /**
         * @param in a Parcel to read the object's data from.
         * @return a new instance of the Parcelable class.
         */
        
        @Override
        public final YoyoPassword createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new YoyoPassword(in.readString());
        }

        /**
         * @param size the number of elements in the array to create.
         * @return an array of the Parcelable class, with every entry
         * initialized to null.
         */
        
        @Override
        public final YoyoPassword[] newArray(int size) {
            return new YoyoPassword[size];
        }
    }
}
