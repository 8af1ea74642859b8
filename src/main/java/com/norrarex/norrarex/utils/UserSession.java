/*
 * Holds user identity details, an access token and session ids in process-wide static fields
 * behind one INSTANCE. It also holds five RxJava BehaviorSubjects that other code can emit to and
 * observe. Getters and setters read and write the static fields directly, so every caller shares
 * one copy. clear wipes the stored values without touching the subjects.
 */
package com.norrarex.norrarex.utils;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

public final class UserSession {
   private static String accessToken;
   private static Boolean biometricEnabled;
   /**
    * Sole instance: the private constructor prevents others, and because the fields are static the
    * instance carries no state of its own.
    */
   public static final UserSession INSTANCE = new UserSession();
   private static String customerId;
   private static String emailAddress;
   private static String firstName;
   private static String lastName;
   private static String memberId;
   private static String phoneNumber;
   private static String avatarUrl;
   private static ReferralType profile;
   /**
    * Each subject is created once in the static block and never replaced, so a subscription taken
    * at any time stays attached. A BehaviorSubject replays its latest value, if it has one, to
    * each new subscriber.
    */
   private static final BehaviorSubject<String> balanceSubject;
   private static final BehaviorSubject<String> profileSubject;
   private static final BehaviorSubject<String> sessionSubject;
   private static final BehaviorSubject<String> statusSubject;
   private static final BehaviorSubject<String> tokenSubject;
   private static String sessionId;
   private static String username;

   static {
      // Runs once when the class loads; the null checks only guard the results of create.
      BehaviorSubject<String> subject = BehaviorSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<String>()");
      tokenSubject = subject;
      subject = BehaviorSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<String>()");
      profileSubject = subject;
      subject = BehaviorSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<String>()");
      sessionSubject = subject;
      subject = BehaviorSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<String>()");
      statusSubject = subject;
      subject = BehaviorSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<String>()");
      balanceSubject = subject;
   }

   private UserSession() {
   }

   /**
    * Sets every String field and the biometric flag back to null. The subjects are left alone, so
    * subscribers keep their last emitted value and are not told about the reset.
    */
   public final void clear() {
      customerId = null;
      accessToken = null;
      username = null;
      phoneNumber = null;
      firstName = null;
      lastName = null;
      emailAddress = null;
      biometricEnabled = null;
      sessionId = null;
      avatarUrl = null;
      memberId = null;
   }

   public final String getAccessToken() {
      return accessToken;
   }

   public final String getAvatarUrl() {
      return avatarUrl;
   }

   /**
    * Returns the shared subject itself, so emitting on it reaches every subscriber of that
    * subject.
    */
   public final BehaviorSubject<String> getBalanceSubject() {
      return balanceSubject;
   }

   /**
    * Null means the flag was never set or has been cleared, which is distinct from false.
    */
   public final Boolean getBiometricEnabled() {
      return biometricEnabled;
   }

   public final String getCustomerId() {
      return customerId;
   }

   public final String getEmailAddress() {
      return emailAddress;
   }

   public final String getFirstName() {
      return firstName;
   }

   public final String getLastName() {
      return lastName;
   }

   public final String getMemberId() {
      return memberId;
   }

   public final String getPhoneNumber() {
      return phoneNumber;
   }

   public final ReferralType getProfile() {
      return profile;
   }

   public final BehaviorSubject<String> getProfileSubject() {
      return profileSubject;
   }

   public final BehaviorSubject<String> getSessionSubject() {
      return sessionSubject;
   }

   public final String getSessionId() {
      return sessionId;
   }

   public final BehaviorSubject<String> getStatusSubject() {
      return statusSubject;
   }

   public final BehaviorSubject<String> getTokenSubject() {
      return tokenSubject;
   }

   public final String getUsername() {
      return username;
   }

   /**
    * Setters only store the value and nothing here emits on tokenSubject or the other subjects, so
    * observers learn of a change only if the caller emits too.
    */
   public final void setAccessToken(String value) {
      accessToken = value;
   }

   public final void setAvatarUrl(String value) {
      avatarUrl = value;
   }

   public final void setBiometricEnabled(Boolean value) {
      biometricEnabled = value;
   }

   public final void setCustomerId(String value) {
      customerId = value;
   }

   public final void setEmailAddress(String value) {
      emailAddress = value;
   }

   public final void setFirstName(String value) {
      firstName = value;
   }

   public final void setLastName(String value) {
      lastName = value;
   }

   public final void setMemberId(String value) {
      memberId = value;
   }

   public final void setPhoneNumber(String value) {
      phoneNumber = value;
   }

   public final void setProfile(ReferralType value) {
      profile = value;
   }

   public final void setSessionId(String value) {
      sessionId = value;
   }

   public final void setUsername(String value) {
      username = value;
   }
}
