package com.norrarex.lib.app.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registration request. Only name, email, password and dateOfBirth take part in validation,
 * equality and hashing. The fields filled in by setters never do.
 */
public final class RegisterUser implements Validatable {
    private final YoyoName name;
    private final YoyoEmail email;
    private final YoyoPassword password;
    private final Date dateOfBirth;

    private String addressLine;
    private String mobileNumber;
    private String countryCode;
    private String middleName;
    private String gender;
    private String title;

    private String referralCode;
    private String campaignCode;

    private String[] interests;

    public RegisterUser(YoyoName name, YoyoEmail email, YoyoPassword password, Date dateOfBirth) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        this.name = name;
        this.email = email;
        // password and dateOfBirth are stored as given and may be null. isValid, equals, hashCode
        // and toString all accept a null in either.
        this.password = password;
        this.dateOfBirth = dateOfBirth;
    }

    public final String getAddressLine() {
        return this.addressLine;
    }

    public final String getMobileNumber() {
        return mobileNumber;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final YoyoEmail getEmail() {
        return this.email;
    }

    public final String getMiddleName() {
        return middleName;
    }

    public final YoyoName getName() {
        return this.name;
    }

    public final String getGender() {
        return gender;
    }

    public final YoyoPassword getPassword() {
        return this.password;
    }

    public final String getCampaignCode() {
        return this.campaignCode;
    }

    public final String getReferralCode() {
        return this.referralCode;
    }

    /**
     * Returns the same array that setInterests stored, not a copy, so element changes made on
     * either side are seen by the other.
     */
    public final String[] getInterests() {
        return this.interests;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAddressLine(String string) {
        this.addressLine = string;
    }

    public final void setMobileNumber(String string) {
        this.mobileNumber = string;
    }

    public final void setCountryCode(String string) {
        this.countryCode = string;
    }

    public final void setMiddleName(String string) {
        this.middleName = string;
    }

    public final void setGender(String string) {
        this.gender = string;
    }

    public final void setCampaignCode(String string) {
        this.campaignCode = string;
    }

    public final void setReferralCode(String string) {
        this.referralCode = string;
    }

    /**
     * Stores the caller's array reference as given.
     */
    public final void setInterests(String[] array) {
        this.interests = array;
    }

    public final void setTitle(String string) {
        this.title = string;
    }

    @Override
    public boolean isValid() {
        // A null password counts as valid. A password that is present must reach the minimum
        // length. dateOfBirth and the setter fields are never checked here.
        if (name.isValid() && email.isValid()
                && (this.password != null && password.isValid() || this.password == null)) return true;
        return false;
    }


    /**
     * Indicates whether some other object is "equal to" this one.
     * <p>
     * The {@code equals} method implements an equivalence relation on non-null object references:
     * <ul>
     * <li>It is <i>reflexive</i>: for any non-null reference value {@code x}, {@code x.equals(x)}
     * should return {@code true}.
     * <li>It is <i>symmetric</i>: for any non-null reference values {@code x} and {@code y},
     * {@code x.equals(y)} should return {@code true} if and only if {@code y.equals(x)} returns
     * {@code true}.
     * <li>It is <i>transitive</i>: for any non-null reference values {@code x}, {@code y}, and {@code z},
     * if {@code x.equals(y)} returns {@code true} and {@code y.equals(z)} returns {@code true}, then
     * {@code x.equals(z)} should return {@code true}.
     * <li>It is <i>consistent</i>: for any non-null reference values {@code x} and {@code y}, multiple
     * invocations of {@code x.equals(y)} consistently return {@code true} or consistently return
     * {@code false}, provided no information used in {@code equals} comparisons on the objects is
     * modified.
     * <li>For any non-null reference value {@code x}, {@code x.equals(null)} should return {@code false}.
     * </ul>
     * <p>
     * An equivalence relation partitions the elements it operates on into <i>equivalence classes</i>;
     * all the members of an equivalence class are equal to each other. Members of an equivalence class are
     * substitutable for each other, at least for some purposes.
     *
     * @param obj
     *         the reference object with which to compare.
     * @return {@code true} if this object is the same as the obj argument; {@code false} otherwise.
     * @see #hashCode()
     * @see HashMap
     */
    
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RegisterUser) {
                RegisterUser yoyoRegisterUser = (RegisterUser) obj;
                // Compares only the four constructor values. Two users that differ only in setter
                // fields, such as mobileNumber, are equal.
                if (Intrinsics.areEqual(this.name, yoyoRegisterUser.name)
                        && Intrinsics.areEqual(this.email, yoyoRegisterUser.email)
                        && Intrinsics.areEqual(this.password, yoyoRegisterUser.password)
                        && Intrinsics.areEqual(this.dateOfBirth, yoyoRegisterUser.dateOfBirth))
                    return true;
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns a hash code value for the object. This method is supported for the benefit of hash tables
     * such as those provided by {@link HashMap}.
     * <p>
     * The general contract of {@code hashCode} is:
     * <ul>
     * <li>Whenever it is invoked on the same object more than once during an execution of a Java
     * application, the {@code hashCode} method must consistently return the same integer, provided no
     * information used in {@code equals} comparisons on the object is modified. This integer need not
     * remain consistent from one execution of an application to another execution of the same application.
     * <li>If two objects are equal according to the {@link #equals(Object)} method, then calling the
     * {@code hashCode} method on each of the two objects must produce the same integer result.
     * <li>It is <em>not</em> required that if two objects are unequal according to the
     * {@link Object#equals(Object)} method, then calling the {@code hashCode} method on each of the two
     * objects must produce distinct integer results. However, the programmer should be aware that producing
     * distinct integer results for unequal objects may improve the performance of hash tables.
     * </ul>
     *
     * @return a hash code value for this object.
     * @see Object#equals(Object)
     * @see java.lang.System#identityHashCode
     */
    @Override
    public int hashCode() {
        YoyoName yoyoName = this.name;
        // The hash is ((h(name) * 31 + h(email)) * 31 + h(password)) * 31 + h(dateOfBirth), with
        // each null counting as 0 and overflow wrapping. It covers the same four fields as equals,
        // so equal objects hash alike.
        int result = (yoyoName != null ? yoyoName.hashCode() : 0) * 31;
        YoyoEmail yoyoEmail = this.email;
        result = (result + (yoyoEmail != null ? yoyoEmail.hashCode() : 0)) * 31;
        YoyoPassword yoyoPassword = this.password;
        result = (result + (yoyoPassword != null ? yoyoPassword.hashCode() : 0)) * 31;
        Date date = this.dateOfBirth;
        result = result + (date != null ? date.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "YoyoRegisterUser(name=" + this.name + ", email=" + this.email + ", password=" + this.password + ", dateOfBirth=" + this.dateOfBirth + ")";
    }
}
