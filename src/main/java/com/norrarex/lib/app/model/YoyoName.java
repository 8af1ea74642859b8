package com.norrarex.lib.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Immutable pair of first and last name. Validity, equality, hashing and the parcel layout all
 * depend on both fields, in this order.
 */
public final class YoyoName implements Validatable, Parcelable {
    public static final Creator<YoyoName> CREATOR = new NameCreator();
    private final String firstName;
    private final String lastName;

    public YoyoName(String firstName, String lastName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.firstName = firstName;
        this.lastName = lastName;
        StringBuilder sb = new StringBuilder();
        sb.append(firstName);
        sb.append(' ');
        sb.append(lastName);
        String fullName = sb.toString();
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    @Override
    public boolean isValid() {
        // Valid only when StringsKt.i returns false for both parts. One failing part makes the whole
        // name invalid.
        return !StringsKt.isBlank(this.firstName) && !StringsKt.isBlank(this.lastName);
    }

    @Override
    public String toString() {
        return "YoyoName(firstName=" + this.firstName + ", lastName=" + this.lastName + ")";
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
        // firstName is written before lastName, and NameCreator reads them back in the same order.
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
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
        // Identity returns true at once. A null or non-YoyoName argument gives false. Otherwise
        // both parts must match, each compared with its counterpart only.
        if (this != o) {
            if (o instanceof YoyoName) {
                YoyoName yoyoName = (YoyoName) o;
                if (Intrinsics.areEqual(this.firstName, yoyoName.firstName) && Intrinsics.areEqual(this.lastName, yoyoName.lastName)) {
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
        String firstName = this.firstName;
        int lastNameHash = 0;
        // The hash is 31 * hash(firstName) + hash(lastName), with a null part counting as 0. For
        // "a" and "b" it is 97 * 31 + 98 = 3105. Swapping the parts gives a different value, just
        // as equals treats the swapped name as different. Overflow wraps silently, which does no
        // harm to hashing.
        int hashCode = (firstName != null ? firstName.hashCode() : 0) * 31;
        String lastName = this.lastName;
        if (lastName != null) {
            lastNameHash = lastName.hashCode();
        }
        return hashCode + lastNameHash;
    }

    /**
     * Rebuilds a YoyoName from the two strings that writeToParcel wrote.
     */
    public static final class NameCreator implements Parcelable.Creator<YoyoName> {
        /**
         * @param in a Parcel to read the object's data from.
         * @return a new instance of the Parcelable class.
         */
        
        @Override
        public final YoyoName createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the first readString yields firstName and
            // the second yields lastName, matching writeToParcel. Reordering the writes without
            // also reordering these reads would swap the names.
            return new YoyoName(in.readString(), in.readString());
        }

        /**
         * @param size the number of elements in the array to create.
         * @return an array of the Parcelable class, with every entry
         * initialized to null.
         */
        
        @Override
        public final YoyoName[] newArray(int size) {
            return new YoyoName[size];
        }
    }
}
